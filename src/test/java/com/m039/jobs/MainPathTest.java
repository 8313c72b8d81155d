package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.JsonReader;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.m039.base.library.R;
import com.m039.base.library.activity.SettingsActivity;
import com.m039.base.library.fragment.BaseCategoryDrawerFragment;
import com.m039.base.library.fragment.PageFragment;
import com.m039.base.library.item.CategoryUtils;
import com.m039.base.library.item.CoverUtils;
import com.m039.base.library.manager.ContentManager;
import com.m039.base.library.manager.VersionManager;
import com.m039.base.library.net.request.server.ServerNetRequest;
import com.m039.base.library.net.response.payload.CoverResponse;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.base.library.widget.preview.PreviewView;
import com.m039.brand.activity.BrandArticleActivity;
import com.m039.brand.activity.BrandCategoryActivity;
import com.m039.brand.activity.BrandCoverActivity;
import com.m039.brand.activity.BrandHeadActivity;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;
import com.m039.stubs.server.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The main path from the app's start (zero, cover, head) against the server stand-in. */
@RunWith(HostRunner.class)
public class MainPathTest {

    private final ContentServer server = AppHost.server();
    private final AppHost host = new AppHost();

    private Activity cover() {
        return host.follow(host.start());
    }

    /** The user's path to the head screen: a tap on the cover. */
    private Activity head(Activity cover) {
        cover.findViewById(R.id.cover).performClick();
        host.pump();
        return host.follow(cover);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        host.pump();
    }

    private static PageFragment pages(Activity head) {
        return (PageFragment) head.getFragmentManager().findFragmentById(R.id.page);
    }

    /**
     * A tap as the user's finger gives it (the previews take single taps only), on the view's lower
     * part, below the filter and search panels that lie over the top of the head screen.
     */
    private void tap(Activity activity, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() * 3 / 4f;
        long t = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(500);
    }

    /** The text of the app's own toast (ToastUtils: a custom view). */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private int calls(String route) {
        return server.calls(route).size();
    }

    /** J1: GET_INIT, GET_SECTIONS, GET_COVERS; all stored; the cover screen opens with the covers. */
    @Test
    public void startUpSyncStoresTheDataAndOpensTheCovers() {
        // the sections and covers cached by an earlier start count as out of date
        ServerNetRequest.create(host.app, ServerNetRequest.sectionsPath).clearUpdates(host.app);
        ServerNetRequest.create(host.app, ServerNetRequest.coversPath).clearUpdates(host.app);
        int init = calls("/init"), sections = calls("/sections/get"), covers = calls("/covers");
        Activity zero = host.start();
        assertEquals(init + 1, calls("/init"));
        assertEquals(sections + 1, calls("/sections/get"));
        assertEquals(covers + 1, calls("/covers"));
        assertNotNull(ContentManager.getInstance(host.app).getResourceByName("kula"));
        assertTrue(CoverUtils.hasCovers(host.app));
        assertTrue(CategoryUtils.hasSections(host.app));

        Activity cover = host.follow(zero);
        assertTrue(cover instanceof BrandCoverActivity);
        assertEquals(3, cover.getIntent().getParcelableArrayListExtra("covers").size());
    }

    /** J1 errors: success 0 or no server: the zero screen's error dialog; dismissing it closes the screen. */
    @Test
    public void startUpFailureShowsTheErrorDialogAndDismissClosesTheScreen() {
        // a first start: no covers cached
        ServerNetRequest covers = ServerNetRequest.create(host.app, ServerNetRequest.coversPath);
        covers.clearUpdates(host.app);
        covers.getCache().clear(ServerDbHandler.getInstance(host.app));
        server.failNext("/covers", "Service unavailable", "500");
        Activity zero = host.start();
        assertNull(shadowOf(zero).getNextStartedActivity());
        DialogFragment dialog = (DialogFragment) zero.getFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        TextView message = (TextView) dialog.getDialog().findViewById(R.id.title);
        assertEquals(zero.getString(R.string.e_unknown_server_response), message.getText().toString());

        dialog.getDialog().cancel();
        host.pump();
        assertTrue(zero.isFinishing());
    }

    /** J2: covers with titles and flips; a tap loads the content and opens the head screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void coverTapLoadsTheContentAndOpensTheHeadScreen() {
        int content = calls("/content/rss");
        Activity zero = host.start();
        host.screenshot(zero);
        Activity cover = host.follow(zero);
        String shown = host.screenshot(cover);
        assertTrue(shown, shown.contains("The summer issue"));
        idle(cover.getResources().getInteger(R.integer.cover__flip_interval) + 1000);
        String flipped = host.screenshot(cover);
        assertNotEquals(shown, flipped);

        Activity head = head(cover);
        assertTrue(head instanceof BrandHeadActivity);
        assertTrue(calls("/content/rss") > content);
        assertTrue(pages(head).getPageCount() > 0);
        String text = host.screenshot(head);
        assertTrue(text, text.contains(host.storedTitles().get(0)));
    }

    /** J2: the settings button; the update prompt when the server's version is newer than the app's. */
    @Test
    public void coverOpensSettingsAndPromptsAnUpdate() {
        server.setVersion("99");
        try {
            Activity cover = cover();
            cover.findViewById(R.id.settings).performClick();
            Intent settings = shadowOf(cover).getNextStartedActivity();
            assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

            DialogFragment prompt = (DialogFragment) cover.getFragmentManager().findFragmentByTag("version-dialog");
            assertNotNull(prompt);
            prompt.getDialog().findViewById(R.id.positive).performClick();
            Intent store = shadowOf(cover).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString(), store.getDataString().contains(host.app.getPackageName()));
        } finally {
            server.setVersion("1.0");
            VersionManager.getInstance(host.app).withVersion("-1").save(host.app);
        }
    }

    /** J3: previews of each type on the pages, the paging bar, flipping; a preview tap opens the article. */
    @Test
    public void headShowsThePagesFlipsAndOpensAnArticle() {
        Activity head = head(cover());
        ViewPager pager = (ViewPager) head.findViewById(R.id.pager);
        assertTrue(pager.getAdapter().getCount() > 1);
        pager.setCurrentItem(1, false);
        host.pump();
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(head.findViewById(R.id.seek_paging_bar));

        tap(head, previewOnScreen(pager));
        Intent article = shadowOf(head).getNextStartedActivity();
        assertEquals(BrandArticleActivity.class.getName(), article.getComponent().getClassName());
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    private static PreviewView previewOnScreen(View v) {
        if (v instanceof PreviewView && ((PreviewView) v).getArticleEntity() != null && v.isShown()) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (at[0] >= 0 && at[0] < v.getRootView().getWidth()) {
                return (PreviewView) v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PreviewView p = previewOnScreen(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** J4: refresh and a filter replace the pages; a failed filter request turns its toggle back. */
    @Test
    public void refreshAndFiltersReplaceThePagesAndAFailedFilterTurnsBack() {
        Activity head = head(cover());
        int content = calls("/content/rss");
        head.findViewById(R.id.refresh).performClick();
        host.pump();
        assertEquals(content + 1, calls("/content/rss"));
        List<String> all = host.storedTitles();

        // the filter panel opens by a finger's tap on its handle (below the drawer's Menu handle),
        // which brings its toggles down on the screen
        View filter = head.getFragmentManager().findFragmentById(R.id.filter_menu_fragment).getView();
        View photo = filter.findViewById(R.id.photo);
        assertTrue(top(photo) < top(filter));
        tap(head, filter.findViewById(R.id.panelHandle));
        idle(1000);
        assertTrue(top(photo) >= top(filter));
        tap(head, photo);
        host.pump();
        List<Map<String, String>> rss = server.calls("/content/rss");
        assertEquals("image", rss.get(rss.size() - 1).get("types"));
        assertTrue(photo.isSelected());
        assertNotEquals(all, host.storedTitles());
        assertTrue(host.storedTitles().contains("Lantern night in the old harbour"));

        server.failNext("/content/rss", "Service unavailable", "500");
        View video = filter.findViewById(R.id.video);
        video.performClick();
        host.pump();
        assertFalse(video.isSelected());
        assertTrue(photo.isSelected());
    }

    /** J5: the last page sends one at-end request whose pages are appended. */
    @Test
    public void lastPageAppendsOneMoreSetOfPages() {
        Activity head = head(cover());
        ViewPager pager = (ViewPager) head.findViewById(R.id.pager);
        int count = pager.getAdapter().getCount();
        List<String> before = host.storedTitles();
        int content = calls("/content/rss");
        pager.setCurrentItem(count - 1);
        host.pump();
        assertEquals(content + 1, calls("/content/rss"));
        assertTrue(pager.getAdapter().getCount() > count);
        assertEquals(before, host.storedTitles().subList(0, before.size()));
    }

    /** J6: the drawer and the picker select sections whose content replaces the pages; back closes the drawer. */
    @Test
    public void drawerAndPickerSelectSectionsAndBackClosesTheDrawer() {
        Activity head = head(cover());
        BaseCategoryDrawerFragment drawer =
                (BaseCategoryDrawerFragment) head.getFragmentManager().findFragmentById(R.id.category);
        head.findViewById(R.id.handler).performClick();
        idle(1000);
        assertTrue(drawer.isDrawerOpen());
        head.onBackPressed();
        idle(1000);
        assertFalse(drawer.isDrawerOpen());
        assertFalse(head.isFinishing());

        head.findViewById(R.id.handler).performClick();
        idle(1000);
        ListView list = (ListView) drawer.getView().findViewById(R.id.list);
        list.getChildAt(1).performClick();
        idle(1000);
        List<Map<String, String>> rss = server.calls("/content/rss");
        assertEquals("business", rss.get(rss.size() - 1).get("sources"));
        assertTrue(host.storedTitles().contains("Markets close higher on steady trade"));
        assertFalse(host.storedTitles().contains("Rivers rise across the Danube valley"));

        head.findViewById(R.id.right_slider_handle).performClick();
        // the picker over the head screen (the head stays bound, as it is again when the result comes)
        Intent request = shadowOf(head).getNextStartedActivity();
        Activity picker = host.launch(request);
        assertTrue(picker instanceof BrandCategoryActivity);
        ListView categories = (ListView) picker.findViewById(R.id.list);
        categories.getChildAt(categories.getCount() - 1).performClick();
        idle(1000);
        assertTrue(picker.isFinishing());
        shadowOf(head).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        host.pump();
        rss = server.calls("/content/rss");
        assertEquals("world", rss.get(rss.size() - 1).get("sources"));
        assertTrue(host.storedTitles().contains("Rivers rise across the Danube valley"));
    }

    /** J7: a query sends GET_SEARCH and shows the hits as pages; no hits: the "nothing found" toast. */
    @Test
    public void searchShowsTheHitsAndNoHitsShowNothingFound() {
        Activity head = head(cover());
        TextView edit = (TextView) head.findViewById(R.id.edit);
        // collapsed, the field leaves the page free; the button brings it
        assertFalse(edit.isShown());
        head.findViewById(R.id.search_button).performClick();
        assertTrue(edit.isShown());
        edit.setText("harbour");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.pump();
        List<Map<String, String>> search = server.calls("/search");
        assertEquals("harbour", search.get(search.size() - 1).get("q"));
        assertTrue(host.storedTitles().contains("Lantern night in the old harbour"));
        assertFalse(host.storedTitles().contains("Rivers rise across the Danube valley"));

        ShadowToast.reset();
        head.findViewById(R.id.search_button).performClick();
        edit.setText("zzzzqqq");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.pump();
        assertEquals(head.getString(R.string.head__nothing_found), toast());
    }
    /**
     * A preview's body reads as text, only a video preview carries the Play button, and
     * the head's picker handle and refresh button show their placeholder art.
     */
    @Test
    public void previewsShowTextAndOnlyVideosPlay() {
        Activity head = head(cover());
        for (int id : new int[] {R.id.right_slider_handle, R.id.refresh}) {
            View control = head.findViewById(id);
            assertTrue(control.isShown() && control.getWidth() > 0);
            assertTrue(control.getBackground().getCurrent() instanceof android.graphics.drawable.GradientDrawable);
        }
        List<View> previews = new ArrayList<>();
        shownPreviews(head.findViewById(R.id.pager), previews);
        List<String> types = new ArrayList<>();
        for (View p : previews) {
            String type = ((PreviewView) p).getArticleEntity().getContentTypeName();
            types.add(type);
            TextView body = (TextView) p.findViewById(R.id.body);
            if (type.equals("text")) {
                assertTrue(body.isShown() && body.getText().length() > 0);
            }
            assertFalse(body != null && body.getText().toString().contains("<"));
            View play = p.findViewById(R.id.video);
            assertEquals(type.equals("video"), play != null && play.isShown());
        }
        assertTrue(types.toString(), types.containsAll(List.of("text", "image", "video")));
    }

    private static void shownPreviews(View v, List<View> out) {
        if (v instanceof PreviewView && ((PreviewView) v).getArticleEntity() != null && v.isShown()) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (at[0] >= 0 && at[0] < v.getRootView().getWidth()) {
                out.add(v);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shownPreviews(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Keys typed on a hardware keyboard reach the expanded search field (the window gives
     * each key to the focused view before the input method, then to the activity), and Enter sends.
     */
    @Test
    public void searchTakesAQueryTypedOnAKeyboard() {
        Activity head = head(cover());
        TextView edit = (TextView) head.findViewById(R.id.edit);
        head.findViewById(R.id.search_button).performClick();
        idle(1000);
        assertTrue(edit.isShown() && edit.hasFocus());
        for (char c : "harbour".toCharArray()) {
            press(head, KeyEvent.KEYCODE_A + (c - 'a'));
        }
        assertEquals("harbour", edit.getText().toString());
        press(head, KeyEvent.KEYCODE_ENTER);
        host.pump();
        List<Map<String, String>> search = server.calls("/search");
        assertEquals("harbour", search.get(search.size() - 1).get("q"));
    }

    private static void press(Activity activity, int keyCode) {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, keyCode);
            if (!activity.getWindow().getDecorView().dispatchKeyEventPreIme(key)) {
                activity.dispatchKeyEvent(key);
            }
        }
    }

    /** The start-up covers reply, read by CoverResponse as CoversRequest does. */
    @Test
    public void aCoverFaceWithoutANumericMidPointIsDroppedAndTheCoversStillRead() throws Exception {
        CoverResponse r = new CoverResponse();
        JsonReader json = new JsonReader(new StringReader("{'success':1,'data':{'content':["
                + "{'id':'k1','title':'Harbour','img_info':{'width':600,'height':800,'faces':"
                + "[{'mid_point':[null,'0.4']},{'mid_point':['0.5','0.35']}]}},{'id':'k2','title':'Bay'}]}}"));
        json.setLenient(true);
        r.parse(json);
        assertEquals(2, r.getCovers().size());
        assertEquals(1, r.getCovers().get(0).getImageInfo().getFaces().size());
    }
}
