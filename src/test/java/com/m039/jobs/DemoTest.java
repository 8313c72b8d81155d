package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.m039.base.library.R;
import com.m039.base.library.Utils;
import com.m039.base.library.activity.CategoryActivity;
import com.m039.base.library.activity.CategoryDemoActivity;
import com.m039.base.library.activity.CategoryDrawerDemoActivity;
import com.m039.base.library.activity.CategoryRequestDemoActivity;
import com.m039.base.library.activity.CoverActivity;
import com.m039.base.library.activity.CoverDemoActivity;
import com.m039.base.library.activity.CoverRequestDemoActivity;
import com.m039.base.library.activity.PagerDemoActivity;
import com.m039.base.library.activity.PagerRequestDemoActivity;
import com.m039.base.library.activity.ShareDemoActivity;
import com.m039.base.library.fragment.PageFragment;
import com.m039.base.library.item.Category;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.fragment.ShareFragment;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;
import com.m039.kula.library.activity.SectionActivity;
import com.m039.kula.library.activity.SectionSearchActivity;
import com.m039.kula.library.fragment.SearchFragment;
import com.m039.stubs.server.ContentServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The kula section picker and the demo screens, each from its own start. */
@RunWith(HostRunner.class)
public class DemoTest {

    private final ContentServer server = AppHost.server();
    private final AppHost host = new AppHost();

    private Activity launch(Class<? extends Activity> cls) {
        return host.launch(new Intent(host.app, cls));
    }

    private void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        host.pump();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The colour of a shown tick's placeholder in its current state. */
    private static int colour(View tick) {
        assertTrue(tick.isShown() && tick.getWidth() > 0);
        return ((GradientDrawable) ((ImageView) tick).getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /** Idles the main looper for the given time (the apps' postDelayed steps). */
    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The titles that the section picker's list shows. */
    private static List<String> sections(Activity picker) {
        Adapter adapter = ((ListView) picker.findViewById(R.id.list)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getItem(i)));
        }
        return titles;
    }

    private static void pick(Activity picker, String title) {
        ListView list = (ListView) picker.findViewById(R.id.list);
        int position = sections(picker).indexOf(title);
        assertTrue(list.performItemClick(null, position, position));
    }

    /**
     * Section picker as the head screen opens it for a result (its slider handle without the
     * brand): the stored sections level by level, the bar's first view back to the top, the level
     * kept across recreation, and a chosen third-level section back on the head, which asks for its
     * content alone.
     */
    @Test
    public void sectionPickerListsTheSectionsAndReturnsTheChosenOne() {
        Activity cover = host.follow(host.start());
        cover.findViewById(R.id.cover).performClick();
        host.pump();
        Activity head = host.follow(cover);
        head.startActivityForResult(new Intent(head, SectionActivity.class), 0);
        Intent request = shadowOf(head).getNextStartedActivity();
        ActivityController<SectionActivity> c = Robolectric.buildActivity(SectionActivity.class, request).setup();
        List<String> top = sections(c.get());
        assertEquals(List.of("World", "Business", "Future", "Voices"), top);

        pick(c.get(), "World");
        assertEquals(List.of("Europe", "Asia"), sections(c.get()));
        TextView path = (TextView) ((ViewGroup) c.get().findViewById(R.id.paths)).getChildAt(0);
        assertEquals("World", path.getText().toString());
        c.recreate();
        assertEquals(List.of("Europe", "Asia"), sections(c.get()));
        assertTrue(c.get().findViewById(R.id.first).performClick());
        assertEquals(top, sections(c.get()));
        assertEquals(0, ((ViewGroup) c.get().findViewById(R.id.paths)).getChildCount());

        pick(c.get(), "World");
        pick(c.get(), "Europe");
        pick(c.get(), "Rivers");
        assertTrue(c.get().isFinishing());
        shadowOf(head).receiveResult(request, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        host.pump();
        List<Map<String, String>> rss = server.calls("/content/rss");
        assertEquals("world_europe_rivers", rss.get(rss.size() - 1).get("sources"));
    }

    /** Section picker: the three fragments come up; back first closes the search, then leaves. */
    @Test
    public void sectionPickerBackClosesSearchThenLeaves() {
        Activity a = launch(SectionActivity.class);
        SearchFragment search = (SearchFragment) a.getFragmentManager().findFragmentById(R.id.search);
        assertNotNull(a.getFragmentManager().findFragmentById(R.id.navigation_bar));
        assertNotNull(a.getFragmentManager().findFragmentById(R.id.section));
        assertTrue(search.isOpen());
        View list = search.getView().findViewById(R.id.list);
        int bottom = a.getWindow().getDecorView().getHeight();
        assertTrue(top(list) < bottom);

        a.onBackPressed();
        wait(400);
        assertFalse(search.isOpen());
        // closed, the panel leaves only its field on screen: its list is below the bottom edge
        assertTrue(top(list) >= bottom);
        assertFalse(a.isFinishing());

        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNotNull(launch(SectionSearchActivity.class).findViewById(android.R.id.content));
    }

    /** CoverDemoActivity opens two covers in CoverActivity, whose settings and pin buttons answer. */
    @Test
    public void coverDemoOpensCoversWhoseButtonsAnswer() {
        Activity cover = host.follow(launch(CoverDemoActivity.class));
        assertTrue(cover instanceof CoverActivity);
        assertEquals(2, cover.getIntent().getParcelableArrayListExtra("covers").size());
        click(cover, R.id.settings);
        assertEquals("onSettingsClick", ShadowToast.getTextOfLatestToast());
        // the pins button is a PinView: without an account it asks for one
        click(cover, R.id.pin);
        assertEquals(cover.getString(R.string.pin__not_authorized),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
    }

    /** The request demos run their request against the server and report it; next opens on. */
    @Test
    public void requestDemosReportTheServerReplyAndOpenTheNextScreen() {
        Object[][] demos = {
                {CoverRequestDemoActivity.class, "/covers", "The summer issue", CoverActivity.class},
                {CategoryRequestDemoActivity.class, "/sections/get", "World", CategoryDrawerDemoActivity.class},
                {PagerRequestDemoActivity.class, "/content/rss", "Rivers rise", PagerDemoActivity.class},
        };
        for (Object[] demo : demos) {
            @SuppressWarnings("unchecked")
            Activity a = launch((Class<? extends Activity>) demo[0]);
            int before = server.calls((String) demo[1]).size();
            click(a, R.id.request);
            for (int i = 0; i < 20 && text(a, R.id.text).equals("Loading..."); i++) {
                host.pump();
            }
            assertEquals(demo[0] + " calls " + demo[1], before + 1, server.calls((String) demo[1]).size());
            assertTrue(text(a, R.id.text), text(a, R.id.text).contains((String) demo[2]));
            if (findEnabled(a, R.id.invalidate)) {
                click(a, R.id.invalidate);
            }
            click(a, R.id.go_to_next_activity);
            Activity next = host.follow(a);
            assertNotNull(demo[0] + " opens the next screen", next);
            assertEquals(demo[3], next.getClass());
        }
    }

    private static boolean findEnabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }

    /** Error case: "next" before any request shows the demo's toast and opens nothing. */
    @Test
    public void pagerRequestDemoNextWithNothingLoadedShowsToast() {
        Activity a = launch(PagerRequestDemoActivity.class);
        click(a, R.id.go_to_next_activity);
        assertEquals("What a looser, forgot to request data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * CategoryDemoActivity: the picker's row tap comes back as the result and is shown; on a short
     * screen, the list scrolled to its end, a recycled row gives the category it shows.
     */
    @Test
    @Config(qualifiers = "h240dp")
    public void categoryDemoShowsThePickersResult() {
        Activity demo = launch(CategoryDemoActivity.class);
        Intent started = shadowOf(demo).peekNextStartedActivity();
        Activity picker = host.follow(demo);
        assertTrue(picker instanceof CategoryActivity);
        ListView list = (ListView) picker.findViewById(R.id.list);
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight() / 2);
        }
        int last = list.getChildCount() - 1;
        Category shown = (Category) list.getItemAtPosition(list.getFirstVisiblePosition() + last);
        assertTrue(list.getChildAt(last).performClick());
        wait(400);
        assertTrue(picker.isFinishing());
        shadowOf(demo).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String toast = ShadowToast.getTextOfLatestToast().toString();
        assertEquals("Mines selected categories [" + shown + "]", toast);
    }

    /**
     * The category picker as the head screen opens it with the current selection: a category
     * ticked on top of it stays ticked across recreation and comes back with it.
     */
    @Test
    public void categoryPickerKeepsTheTickedCategoriesAcrossRecreation() {
        Category[] current = Category.newCategories(host.app, new String[] {"world"});
        ActivityController<CategoryActivity> c = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(host.app, CategoryActivity.class)
                        .putExtra("com.m039.base.library.activity.extra.categories", current)).setup();
        ListView list = (ListView) c.get().findViewById(R.id.list);
        Category business = (Category) list.getItemAtPosition(1);
        int unticked = colour(list.getChildAt(1).findViewById(R.id.tick));
        assertTrue(list.getChildAt(1).findViewById(R.id.tick).performClick());
        wait(400);
        assertNotEquals(unticked, colour(list.getChildAt(1).findViewById(R.id.tick)));
        c.recreate();
        wait(400);
        View read = c.get().findViewById(R.id.read);
        // the "Read" row shows, a finger high
        assertTrue(read.isShown() && read.getHeight() >= 48);
        assertTrue(read.findViewById(R.id.anchor).performClick());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        assertEquals(List.of(current[0], business), shadowOf(c.get()).getResultIntent()
                .getParcelableArrayListExtra("com.m039.base.library.activity.extra.categories"));
    }

    /** PagerDemoActivity shows the pages of its extra, or those of the raw content JSON. */
    @Test
    public void pagerDemoShowsPagesFromExtraOrRawContent() {
        Activity raw = launch(PagerDemoActivity.class);
        PageFragment pages = (PageFragment) raw.getFragmentManager().findFragmentById(R.id.page);
        assertEquals(3, pages.getPageCount());

        Activity request = launch(PagerRequestDemoActivity.class);
        click(request, R.id.request);
        click(request, R.id.go_to_next_activity);
        Activity fromExtra = host.follow(request);
        pages = (PageFragment) fromExtra.getFragmentManager().findFragmentById(R.id.page);
        assertEquals(3, pages.getPageCount());
    }

    /** A preview whose content the reply lacks is left out; its page and the later ones stay. */
    @Test
    public void aPreviewWithoutItsContentIsLeftOutAndThePagesStay() throws Exception {
        JSONObject data = new JSONObject(Utils.streamToString(host.app.getResources().openRawResource(R.raw.content)))
                .getJSONObject("data");
        data.getJSONArray("content").remove(0);
        ArrayList<PageEntity> pages = PageEntity.fromJson(data);
        assertEquals(3, pages.size());
        assertEquals(data.getJSONArray("pages").getJSONObject(0).getJSONArray("frames").length() - 1,
                pages.get(0).getPreviewCount());
    }

    /** ShareDemoActivity fills the share fragment with its sample values. */
    @Test
    public void shareDemoFillsTheShareFragment() {
        Activity a = launch(ShareDemoActivity.class);
        ShareFragment share = (ShareFragment) a.getFragmentManager().findFragmentById(R.id.share);
        assertNotNull(share);
        assertEquals(a.getString(R.string.article__share_text),
                ((EditText) share.getView().findViewById(R.id.edit)).getText().toString());
        assertEquals("info title\nsecond line", text(a, R.id.info_title));
    }

    /**
     * The category picker turned (recreated) right after a tick, before its "Read" row opens: the
     * new screen shows the row and returns the ticked category.
     */
    @Test
    public void categoryPickerTurnedRightAfterATickKeepsIt() {
        ActivityController<CategoryActivity> c = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(host.app, CategoryActivity.class)).setup();
        ListView list = (ListView) c.get().findViewById(R.id.list);
        Category business = (Category) list.getItemAtPosition(1);
        assertTrue(list.getChildAt(1).findViewById(R.id.tick).performClick());
        c.recreate();
        wait(400);
        View read = c.get().findViewById(R.id.read);
        assertTrue(read.isShown() && read.getHeight() >= 48);
        assertTrue(read.findViewById(R.id.anchor).performClick());
        assertEquals(List.of(business), shadowOf(c.get()).getResultIntent()
                .getParcelableArrayListExtra("com.m039.base.library.activity.extra.categories"));
    }
}
