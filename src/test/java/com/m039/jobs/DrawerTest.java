package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.JsonReader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.m039.base.library.R;
import com.m039.base.library.fragment.AnimatedTwoPanelCategoryDrawerFragment;
import com.m039.base.library.fragment.BaseCategoryDrawerFragment;
import com.m039.base.library.fragment.MultiPanelCategoryDrawerFragment;
import com.m039.base.library.fragment.MultiPanelPsyCategoryDrawerFragment;
import com.m039.base.library.fragment.OnePanelCategoryDrawerFragment;
import com.m039.base.library.fragment.ThreePanelCategoryDrawerFragment;
import com.m039.base.library.fragment.TwoPanelCategoryDrawerFragment;
import com.m039.base.library.fragment.custom.MarieClaireCategoryDrawerFragment;
import com.m039.base.library.fragment.custom.MaximCategoryDrawerFragment;
import com.m039.base.library.item.CategoryNode;
import com.m039.base.library.item.KSection;
import com.m039.base.library.net.request.server.ServerNetRequest;
import com.m039.base.library.net.response.payload.SectionsResponse;
import com.m039.base.library.operation.database.SectionsDbResponse;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;
import com.m039.stubs.server.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each mode of the category drawer, chosen by the app's resources under its qualifier
 * (README, "Build-configured modes"), on the head screen from the launcher: the drawer opens by a
 * tap on its handle, shows the tree of the stored sections, a picked category's content comes up
 * with its name, and the choice survives recreation. Native graphics, so that names are measured
 * as drawn.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {

    private final ContentServer server = AppHost.server();
    private final AppHost host = new AppHost();

    private void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        host.pump();
    }

    /** A finger's tap on the middle of the view. */
    private void tap(Activity activity, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v + " shows", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
    }

    private static BaseCategoryDrawerFragment drawer(Activity head) {
        return (BaseCategoryDrawerFragment) head.getFragmentManager().findFragmentById(R.id.category);
    }

    /** The drawer's list with that id (not a list nested in a row). */
    private static AdapterView<?> panel(View v, int id) {
        if (v.getId() == id) {
            return (AdapterView<?>) v;
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> l = panel(((ViewGroup) v).getChildAt(i), id);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows that title. */
    private static View row(AdapterView<?> list, String title) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            titles.add(item instanceof CategoryNode ? ((KSection) ((CategoryNode) item).getData()).getTitle()
                    : ((KSection) item).getTitle());
        }
        return list.getChildAt(titles.indexOf(title) - list.getFirstVisiblePosition());
    }

    /** Zero (which syncs the server's sections afresh) and cover: the user's path from the launcher. */
    private Activity cover() {
        new SectionsDbResponse().clear(ServerDbHandler.getInstance(host.app));
        ServerNetRequest.create(host.app, ServerNetRequest.sectionsPath).clearUpdates(host.app);
        return host.follow(host.start());
    }

    /** The head, by a tap on the cover. */
    private Activity head(Activity cover) {
        cover.findViewById(R.id.cover).performClick();
        host.pump();
        return host.follow(cover);
    }

    /**
     * On the head: the mode's fragment; a tap on the handle opens the drawer; the rows with these
     * titles, each on one line, are tapped, list by list (list id, title; 0 for the list in the
     * row tapped before); back closes a drawer that is still open. The head asks for the section
     * and shows its content, the drawer's label and the header its name, and so again after
     * recreation.
     */
    private void walk(Activity head, Class<?> mode, String section, String name, String content, Object... rows) {
        assertEquals(mode, drawer(head).getClass());
        assertFalse(drawer(head).isDrawerOpen());
        tap(head, head.findViewById(R.id.head_menu));
        assertTrue("opens", drawer(head).isDrawerOpen());

        View last = null;
        for (int i = 0; i < rows.length; i += 2) {
            int id = (Integer) rows[i];
            AdapterView<?> list = id != 0 ? panel(drawer(head).getView(), id) : (AdapterView<?>) last.findViewById(R.id.list_2);
            last = row(list, (String) rows[i + 1]);
            // the row's name reads on one line
            ArrayList<View> named = new ArrayList<>();
            last.findViewsWithText(named, (String) rows[i + 1], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, ((TextView) named.get(0)).getLineCount());
            tap(head, last);
        }
        if (drawer(head).isDrawerOpen()) {
            head.onBackPressed();
            idle(1000);
        }
        assertFalse(drawer(head).isDrawerOpen());

        for (int i = 0; i < 2; i++) {
            List<Map<String, String>> rss = server.calls("/content/rss");
            assertEquals(section, rss.get(rss.size() - 1).get("sources"));
            assertTrue(host.storedTitles().contains(content));
            assertEquals(name, ((TextView) head.findViewById(R.id.category_info)).getText().toString());
            assertEquals(name.toUpperCase(), ((TextView) head.findViewById(R.id.current_section)).getText().toString());
            if (i == 0) {
                head.recreate();
                idle(1000);
                assertNotSame(head, head = host.top());
            }
        }
    }

    @Test
    public void onePanel() {
        walk(head(cover()), OnePanelCategoryDrawerFragment.class, "business", "Business",
                "Markets close higher on steady trade", R.id.list, "Business");
    }

    @Test
    @Config(qualifiers = "mcc005")
    public void twoPanel() {
        walk(head(cover()), TwoPanelCategoryDrawerFragment.class, "business_markets", "Markets",
                "Markets close higher on steady trade", R.id.list, "Business", R.id.aux_list, "Markets");
    }

    @Test
    @Config(qualifiers = "mcc006")
    public void animatedTwoPanel() {
        walk(head(cover()), AnimatedTwoPanelCategoryDrawerFragment.class, "business_markets", "Markets",
                "Markets close higher on steady trade", R.id.list, "Business", R.id.aux_list, "Markets");
    }

    @Test
    @Config(qualifiers = "mcc007")
    public void threePanel() {
        walk(head(cover()), ThreePanelCategoryDrawerFragment.class, "world_europe_rivers", "Rivers",
                "Rivers rise across the Danube valley",
                R.id.list, "World", R.id.second_list, "Europe", R.id.third_list, "Rivers");
    }

    @Test
    @Config(qualifiers = "mcc008")
    public void multiPanel() {
        walk(head(cover()), MultiPanelCategoryDrawerFragment.class, "business_markets", "Markets",
                "Markets close higher on steady trade", R.id.list_1, "Business", R.id.list_2, "Markets");
    }

    @Test
    @Config(qualifiers = "mcc009")
    public void multiPanelPsychology() {
        walk(head(cover()), MultiPanelPsyCategoryDrawerFragment.class, "business_tech", "Technology",
                "Inside a small robot workshop", R.id.list_1, "Business", 0, "Technology");
    }

    /** Maxim's tree, as its server sends it: the node "sections" under the root, its list under it, then the rest. */
    private void storeSections(String rest) throws Exception {
        SectionsResponse r = new SectionsResponse();
        JsonReader json = new JsonReader(new StringReader("{'success':1,'data':{'sections':["
                + "{'id':'sections','parent_id':'root'},"
                + "{'id':'future','title':'Future','parent_id':'sections'}," + rest + "]}}"));
        json.setLenient(true);
        r.parse(json);
        assertTrue(new SectionsDbResponse().save(ServerDbHandler.getInstance(host.app), r));
    }

    /** Maxim's tree, as its server sends it: the node "sections" under the root, its list under it. */
    @Test
    @Config(qualifiers = "mcc003")
    public void maxim() throws Exception {
        Activity cover = cover();
        storeSections("{'id':'business_markets','title':'Markets','parent_id':'sections','position_place':1}");
        walk(head(cover), MaximCategoryDrawerFragment.class, "business_markets", "Markets",
                "Markets close higher on steady trade", R.id.list, "Markets");
    }

    @Test
    @Config(qualifiers = "mcc004")
    public void marieClaire() {
        walk(head(cover()), MarieClaireCategoryDrawerFragment.class, "business", "Business",
                "Markets close higher on steady trade", R.id.list, "Business");
    }

    /**
     * Maxim: a tick under "Sections", one under "Tags", back to "Sections": the read button sends
     * the sections' tick alone.
     */
    @Test
    @Config(qualifiers = "mcc003")
    public void maximReadsTheShownButtonsTicksAlone() throws Exception {
        Activity cover = cover();
        storeSections("{'id':'business_markets','title':'Markets','parent_id':'sections','position_place':1},"
                + "{'id':'tags','parent_id':'root'},"
                + "{'id':'people','title':'People','parent_id':'tags'}");
        Activity head = head(cover);
        tap(head, head.findViewById(R.id.head_menu));
        View drawer = drawer(head).getView();
        tap(head, row(panel(drawer, R.id.list), "Markets").findViewById(R.id.tick));
        tap(head, drawer.findViewById(R.id.category__tags));
        tap(head, row(panel(drawer, R.id.list), "People").findViewById(R.id.tick));
        tap(head, drawer.findViewById(R.id.category__menu));
        tap(head, drawer.findViewById(R.id.read));
        List<Map<String, String>> rss = server.calls("/content/rss");
        assertEquals("business_markets", rss.get(rss.size() - 1).get("sources"));
        assertEquals("Markets", ((TextView) head.findViewById(R.id.category_info)).getText().toString());
    }
}
