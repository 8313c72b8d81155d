package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.m039.base.library.R;
import com.m039.base.library.activity.SettingsActivity;
import com.m039.base.library.adapter.PinCursorAdapter;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.item.PinEntity;
import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.manager.PinManager;
import com.m039.base.library.provider.PinContentProvider;
import com.m039.base.library.service.AuthService;
import com.m039.base.library.service.BaseIntentService;
import com.m039.base.library.widget.PinView;
import com.m039.base.library.worker.Batman;
import com.m039.brand.activity.BrandArticleActivity;
import com.m039.brand.activity.BrandPinActivity;
import com.m039.host.AppHost;
import com.m039.kt.library.widget.ScrollSwipeView;
import com.m039.kt.library.widget.SwipeView;
import com.m039.host.HostRunner;
import com.m039.stubs.server.ContentServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Pin and unpin an article, the pins screen online (sets, no pins, error, read offline) and the
 * offline pins mode (pin__offline_mode true through the mcc001 resource qualifier).
 */
@RunWith(HostRunner.class)
public class PinsTest {

    static final String TITLE = "Markets close higher on steady trade";

    final ContentServer server = AppHost.server();
    final AppHost host = new AppHost();

    /**
     * A new user registered through auth/register and signed in to account 0 through AuthService,
     * with the values KulaAuthView hands over after its own register request.
     */
    String signIn() {
        String name = "pins" + System.nanoTime();
        Bundle params = BaseIntentService.createTokenBundle(host.app);
        params.putString("username", name);
        params.putString("email", name + "@example.org");
        params.putString("password", "secret");
        Batman batman = new Batman(host.app);
        assertTrue(batman.dispatch("auth/register", params));
        params.putString("token", batman.getData().token);
        params.putString("username", batman.getData().username);
        params.putParcelableArrayList("socialTokens", batman.getData().socialTokens);
        AuthService.createLoginIntent(host.app, false, 0, params);
        host.pump();
        return name;
    }

    /** A worker call without a route is refused as such. */
    @Test
    public void aCallWithoutARouteIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new Batman(host.app).dispatch(null, new Bundle()));
    }

    /** Pins kept on the server for the signed-in user, sent through the app's client. */
    void addPins(String... ids) {
        Bundle args = BaseIntentService.createTokenBundle(host.app);
        args.putStringArray("ids", ids);
        assertTrue(new Batman(host.app).dispatch("action/add/pin", args));
    }

    /** From the start: zero, cover, a tap on the cover, head. */
    Activity head() {
        Activity cover = host.follow(host.start());
        cover.findViewById(R.id.cover).performClick();
        host.pump();
        return host.follow(cover);
    }

    /**
     * The article screen as a preview tap opens it (BasePageFragment.onPreviewClick): the article
     * of the title, parsed from the server's search reply by the app's own PageEntity parser.
     */
    Activity article(String title) throws Exception {
        URL url = new URL(server.baseUrl() + "/search?q=" + URLEncoder.encode(title, "UTF-8"));
        try (InputStream in = url.openStream()) {
            JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (PageEntity page : PageEntity.fromJson(reply.getJSONObject("data"))) {
                for (PageEntity.PreviewEntity p : page.getPreviews()) {
                    ContentArticleEntity article = (ContentArticleEntity) p.mArticleEntity;
                    if (article.getKContent().mTitle.equals(title)) {
                        article.execute();
                        return host.launch(new Intent(host.app, BrandArticleActivity.class).putExtra("article-entity", article));
                    }
                }
            }
        }
        throw new AssertionError("no article " + title);
    }

    static <T> List<T> find(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v) && v.getVisibility() == View.VISIBLE) {
            out.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), cls, out);
            }
        }
        return out;
    }

    static List<String> keys(ListView list) {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof PinEntity) {
                keys.add(((PinEntity) item).getKey());
            }
        }
        return keys;
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pinAndUnpinAnArticle() throws Exception {
        String owner = "user:" + signIn();
        Activity article = article(TITLE);
        PinView pin = (PinView) article.findViewById(R.id.pin);
        PinEntity entity = pin.getPinEntity();
        // PinManager keeps the device's pins, so the first click may pin or unpin
        for (int i = 0; i < 2; i++) {
            boolean pinned = !pin.isSelected();
            pin.performClick();
            host.pump();
            assertEquals(pinned, pin.isSelected());
            assertTrue(pin.isClickable());
            assertEquals(pinned, server.pins(owner).contains(entity.getKey()));
            assertEquals(pinned, PinManager.getInstance(host.app).hasPin(entity));
            Intent result = shadowOf(article).getResultIntent();
            assertEquals(entity, result.getParcelableExtra(pinned ? "pin.added" : "pin.removed"));
            assertNull(result.getParcelableExtra(pinned ? "pin.removed" : "pin.added"));
        }
    }

    @Test
    public void pinWhenNotSignedInOpensTheAccountSettings() throws Exception {
        Activity article = article(TITLE);
        int sent = server.calls("/action/add/pin").size();
        article.findViewById(R.id.pin).performClick();
        host.pump();
        assertEquals(host.app.getString(R.string.pin__on_not_authorized), toast());
        Intent settings = shadowOf(article).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(SettingsNode.kulaId, settings.getIntExtra("com.appdev.kula.library.fragment.extra.id_to_open", -1));
        assertEquals(sent, server.calls("/action/add/pin").size());
    }

    /**
     * A set as long as the server's (20 rows, longer than the screen); an article opened from the
     * list and unpinned there leaves the list, and scrolling to the end loads every other pin.
     */
    @Test
    public void pinsScreenLoadsTheNextSetAtTheEndAndAnArticleUnpinnedLeavesIt() {
        signIn();
        // the latest pin comes first: c22 ... c1
        String[] ids = new String[22];
        List<String> pinned = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = "c" + (i + 1);
            pinned.add(0, ids[i]);
        }
        addPins(ids);
        Activity pins = host.launch(new Intent(host.app, BrandPinActivity.class));
        ListView list = (ListView) pins.findViewById(R.id.list);
        assertEquals(pinned.subList(0, 20), keys(list));

        list.performItemClick(list.getChildAt(0), 0, 0);
        host.pump();
        Activity article = host.follow(pins);
        assertEquals(BrandArticleActivity.class, article.getClass());
        PinView pin = (PinView) article.findViewById(R.id.pin);
        assertEquals("c22", pin.getPinEntity().getKey());

        // unpinned in the article: back on the pins screen the row is gone
        pin.performClick();
        host.pump();
        assertFalse(pin.isSelected());
        assertEquals(pins, host.back());
        assertEquals(pinned.subList(1, 21), keys(list));

        for (int count = 0; count != list.getCount(); ) {
            count = list.getCount();
            while (list.getLastVisiblePosition() < list.getCount() - 1) {
                list.scrollListBy(list.getHeight() / 2);
            }
            host.pump();
        }
        assertEquals(pinned.subList(1, 22), keys(list));
    }

    @Test
    public void pinsScreenFromTheHeadNoPinsErrorRetryAndReadOffline() {
        signIn();
        Activity head = head();
        PinView headPin = find(head.getWindow().getDecorView(), PinView.class, new ArrayList<PinView>()).get(0);
        // the head's Pins button carries its word
        assertEquals("Pins", ((TextView) ((ViewGroup) headPin.getParent()).getChildAt(1)).getText().toString());
        headPin.performClick();
        host.pump();
        Activity pins = host.follow(head);
        assertEquals(BrandPinActivity.class, pins.getClass());
        assertEquals(host.app.getString(R.string.pin__no_pins), text(pins, R.id.centered_text));
        assertEquals(View.GONE, pins.findViewById(R.id.read_offline).getVisibility());

        addPins("c5");
        server.failNext("/actions/my", "Server error", "500");
        // the cover's Pins button opens it too
        Activity cover = host.follow(host.start());
        PinView coverPin = find(cover.getWindow().getDecorView(), PinView.class, new ArrayList<PinView>()).get(0);
        assertTrue(coverPin.isShown() && coverPin.getWidth() > 0 && coverPin.getHeight() > 0);
        coverPin.performClick();
        host.pump();
        pins = host.follow(cover);
        Intent intent = pins.getIntent();
        assertEquals(host.app.getString(R.string.pin__try_again), text(pins, R.id.centered_text));
        assertEquals(View.VISIBLE, pins.findViewById(R.id.read_offline).getVisibility());
        ListView list = (ListView) pins.findViewById(R.id.list);
        assertEquals(View.INVISIBLE, list.getVisibility());

        pins.findViewById(R.id.centered_text).performClick();
        host.pump();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(List.of("c5"), keys(list));

        // the retry kept c5 on the device: read offline lists the device's pins
        server.failNext("/actions/my", "Server error", "500");
        pins = host.launch(intent);
        pins.findViewById(R.id.read_offline).performClick();
        host.pump();
        list = (ListView) pins.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, pins.findViewById(R.id.read_offline).getVisibility());
        assertTrue(keys(list).contains("c5"));
        assertEquals(PinManager.getInstance(host.app).pins.size(), keys(list).size());
    }

    /**
     * The other shipped mode: PinView keeps pins in PinContentProvider, without an account, and
     * the pins screen hosts PinFragment, whose swipe rows share and delete.
     */
    @Test
    @Config(qualifiers = "mcc001")
    public void offlineModeKeepsPinsOnTheDeviceAndSwipeRowsShareAndDelete() throws Exception {
        offlineMode(null);
        try {
            String[] titles = { TITLE, "Rivers rise across the Danube valley" };
            for (String title : titles) {
                Activity article = article(title);
                PinView pin = (PinView) article.findViewById(R.id.pin);
                pin.performClick();
                host.pump();
                assertEquals(host.app.getString(R.string.pin__send__offline__success), toast());
                assertTrue(pin.isSelected());
                assertTrue(PinContentProvider.itemHandler.contains(host.app, pin.getPinEntity().getKey()));
            }

            Activity pins = host.launch(new Intent(host.app, BrandPinActivity.class));
            ListView list = (ListView) pins.findViewById(R.id.pin).findViewById(R.id.list);
            assertEquals(2, list.getCount());
            View row = list.getChildAt(0);
            PinEntity first = new PinEntity();
            ((PinCursorAdapter) list.getAdapter()).readPinAt(0, first);

            SwipeView swipe = ((ScrollSwipeView) row).getSwipe();
            swipe(pins, row, swipe.getHorizontalScrollActions().getActionsWidth());
            assertTrue(swipe.isActionsVisible());

            action(row, R.id.share).performClick();
            Intent chooser = shadowOf(pins).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(first.getTitle() + " " + first.getContent().getUrl(), share.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("text/plain", share.getType());

            action(row, R.id.delete).performClick();
            settle();
            assertEquals(1, list.getCount());
            assertFalse(PinContentProvider.itemHandler.contains(host.app, first.getKey()));
        } finally {
            offlineMode(null);
        }
    }

    /** PinView reads the mode once per process; a new process (test) reads it again. */
    static void offlineMode(Boolean value) throws Exception {
        Field field = PinView.class.getDeclaredField("offlineMode");
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A finger drags the row to the right by dx and lifts; the row's animation runs to its end. */
    void swipe(Activity a, View row, int dx) {
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        float x = at[0] + 10;
        float y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + 30, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x + 30 + dx, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x + 30 + dx, y, 0));
        settle();
    }

    /** Lets the clock run for the swipe and delete animations. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.pump();
    }

    /** The share or delete button of a row (SwipeActionsView keeps their ids in a tag). */
    static View action(View row, int id) {
        for (View v : find(row, View.class, new ArrayList<View>())) {
            if (Integer.valueOf(id).equals(v.getTag(R.id.swipe_actions_tag))) {
                return v;
            }
        }
        throw new AssertionError("no action " + id);
    }

    /**
     * A later set that fails leaves the list as it is and hides the footer's spinner; scrolling to
     * the end again loads that set.
     */
    @Test
    public void pinsScreenLoadsAFailedLaterSetWhenScrolledToTheEndAgain() {
        signIn();
        String[] ids = new String[22];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = "c" + (i + 1);
        }
        addPins(ids);
        Activity pins = host.launch(new Intent(host.app, BrandPinActivity.class));
        ListView list = (ListView) pins.findViewById(R.id.list);
        Runnable scrollToTheEnd = () -> {
            while (list.getLastVisiblePosition() < list.getCount() - 1) {
                list.scrollListBy(list.getHeight() / 2);
            }
            host.pump();
        };
        server.failNext("/actions/my", "Server error", "500");
        scrollToTheEnd.run();
        assertEquals(20, keys(list).size());
        assertEquals(View.GONE, pins.findViewById(R.id.footer_pb).getVisibility());

        list.scrollListBy(-list.getHeight() / 2);
        scrollToTheEnd.run();
        assertEquals(22, keys(list).size());
    }
}
