/*
 * Robolectric tests that drive the app through AppHost against ContentServer and check what
 * reaches the server or the libraries' recorders. They cover ad view, click and after_view events,
 * crash reports through CrashUtil and ACRA, analytics hits, the version and reinstall prompts,
 * pages read back from offline storage, and the image caches. Tests build screens with cover() and
 * head() and pump the host so posted work finishes. waitFor pumps up to twenty times for work on
 * the app's own threads. Counts taken before an action let each assertion look only at records
 * added by that action. Tests that change AppInfo.debugFlag or the server version restore them in
 * finally blocks.
 */
package com.m039.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.g;
import com.m039.base.library.AppInfo;
import com.m039.base.library.R;
import com.m039.base.library.cache.BaseCache;
import com.m039.base.library.cache.BitmapCache;
import com.m039.base.library.cache.BitmapStorageCache;
import com.m039.base.library.item.KSection;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.manager.VersionManager;
import com.m039.base.library.net.response.payload.SectionsResponse;
import com.m039.base.library.operation.database.SectionsDbResponse;
import com.m039.base.library.report.AcraUtil;
import com.m039.base.library.report.CrashUtil;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.base.library.widget.AdView;
import com.m039.base.library.widget.preview.AdPreviewView;
import com.m039.base.library.widget.preview.PreviewView;
import com.m039.brand.activity.BrandHeadActivity;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;
import com.m039.kula.library.item.SectionEntity;
import com.m039.stubs.server.ContentServer;

import net.hockeyapp.android.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Ads, crash reports, analytics, the version prompt, the offline page and image caches.
 */
@RunWith(HostRunner.class)
public class ServicesTest {

    /**
     * Both fields are set up again for each test, because JUnit builds a new test instance per
     * test method.
     */
    private final ContentServer server = AppHost.server();
    private final AppHost host = new AppHost();

    /**
     * start launches the first screen and follow opens the screen it started, which is the cover.
     */
    private Activity cover() {
        return host.follow(host.start());
    }

    private Activity head(Activity cover) {
        // Clicking the cover view and pumping queues the head's start, and follow then launches it
        // from the cover.
        cover.findViewById(R.id.cover).performClick();
        host.pump();
        return host.follow(cover);
    }

    /** A shown view of the class under v, or null. */
    private static <T extends View> T find(View v, Class<T> cls) {
        // Depth-first, pre-order search. isShown is true only when the view and all its ancestors
        // are visible and attached, so a view on a hidden page does not match.
        if (cls.isInstance(v) && v.isShown()) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Whether a shown TextView under v holds the text. */
    private static boolean shows(View v, String text) {
        // The text is matched with contains, not equality, so a title inside a longer text still
        // counts.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A confirmed single tap on a preview's container (the view PageView listens on). */
    private void tap(View preview) {
        // The events are 10 ms apart. Idling past the double-tap timeout lets the single tap be
        // confirmed, and the pump then runs whatever the tap posted, such as a started screen or
        // an event request.
        View container = (View) preview.getParent();
        long t = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
        host.pump();
    }

    /** Pumps until the condition holds (work on the app's own threads) or time is up. */
    private boolean waitFor(BooleanSupplier condition) {
        // At most 20 pump rounds. The condition is checked before each round and once more at the
        // end, so the method returns true as soon as the condition holds and false if it still
        // fails after 20 rounds.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            host.pump();
        }
        return condition.getAsBoolean();
    }

    /** Taps a dialog's button as a user does: it shows, with size (not squeezed below its word's room). */
    private void press(DialogFragment dialog, int id) {
        // The cast means the id must name a TextView or a subclass such as Button. A button that
        // is hidden, zero-sized or narrower than its minimum width fails the assertion instead of
        // being clicked.
        View button = dialog.getDialog().findViewById(id);
        assertTrue(button.isShown() && button.getWidth() >= ((TextView) button).getMinWidth() && button.getHeight() > 0);
        button.performClick();
        host.pump();
    }

    private List<Map<String, String>> adEvents(int from) {
        // The list is read again on each call, so events that arrived since the last call are
        // included. subList throws if `from` is larger than the list's size.
        List<Map<String, String>> events = server.adEvents();
        return events.subList(from, events.size());
    }

    @Test
    public void adsShowAmongThePagesAndSendTheirEvents() {
        Activity head = head(cover());
        ViewPager pager = (ViewPager) head.findViewById(R.id.pager);
        // The count is taken before the pager moves, so the first ad event this test causes is at
        // index 0 of adEvents(from).
        int from = server.adEvents().size();
        // smoothScroll is false, so the pager jumps straight to pages 1 and then 2. Pumping after
        // each jump lets the pager build the page.
        pager.setCurrentItem(1, false);
        host.pump();
        pager.setCurrentItem(2, false);
        host.pump();

        AdPreviewView preview = find(pager, AdPreviewView.class);
        assertNotNull(preview);
        AdView ad = find(preview, AdView.class);
        ImageView image = (ImageView) ad.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        // A plain ColorDrawable fill does not count as the ad's loaded image.
        assertFalse(image.getDrawable() instanceof android.graphics.drawable.ColorDrawable);
        // The message shows the events received so far. Exactly one event, the view, is expected
        // before any tap.
        assertTrue(adEvents(from).toString(), waitFor(() -> adEvents(from).size() == 1));
        assertEquals("view", adEvents(from).get(0).get("kind"));
        assertEquals("camp1", adEvents(from).get(0).get("campaign_id"));
        // The device id sent with the event must equal the secure ANDROID_ID setting.
        assertEquals(Settings.Secure.getString(host.app.getContentResolver(), Settings.Secure.ANDROID_ID),
                adEvents(from).get(0).get("device_uid"));

        // tap sends the touch to the preview's parent, so the ad's click is the one under test.
        tap(preview);
        assertTrue(waitFor(() -> adEvents(from).size() == 2));
        assertEquals("click", adEvents(from).get(1).get("kind"));
        Intent link = shadowOf(head).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The click opens an ACTION_VIEW intent for the ad's click address on the server.
        assertEquals(server.baseUrl() + "/ad/ad1/click", link.getDataString());

        // leaving the ad's page reports the time it was seen
        pager.setCurrentItem(1, false);
        host.pump();
        assertTrue(waitFor(() -> adEvents(from).size() == 3));
        assertEquals("after_view", adEvents(from).get(2).get("kind"));
        // time arrives as text, is parsed as an int, and must be above zero.
        assertTrue(Integer.parseInt(adEvents(from).get(2).get("time")) > 0);
    }

    /** A reply that carries no ad (a section with one page of content) leaves every page without one. */
    @Test
    public void aReplyWithoutAnAdLeavesThePagesWithoutOne() {
        Activity first = cover();
        // the section as the server's sections reply stored it
        SectionsResponse sections = new SectionsResponse();
        // Reads the sections the server's reply stored in the database into the response object. A
        // return value of true means they loaded.
        assertTrue(new SectionsDbResponse().load(ServerDbHandler.getInstance(first), sections));
        ArrayList<SectionEntity> markets = new ArrayList<>();
        for (KSection section : sections.getSections()) {
            // Keeps only the section with this key. The assertion below requires exactly one
            // match.
            if (section.getKey().equals("business_markets")) {
                markets.add(new SectionEntity(section));
            }
        }
        assertEquals(1, markets.size());
        // The head is launched with just that one section as its extra, so the refresh asks only
        // for it.
        Intent intent = new Intent(first, BrandHeadActivity.class)
                .putExtra("com.m039.kula.activity.extra.sections", markets);
        Activity head = host.launch(intent);
        // Both counts are taken before the refresh, so index `calls` is the refresh's own request.
        int calls = server.calls("/content/rss").size();
        int from = server.adEvents().size();
        head.findViewById(R.id.refresh).performClick();
        host.pump();

        List<Map<String, String>> rss = server.calls("/content/rss");
        assertEquals(calls + 1, rss.size());
        // The request still asks for ads ("1") for that section. The expected pages come from the
        // reply, which carries none.
        assertEquals("1", rss.get(calls).get("ads"));
        assertEquals("business_markets", rss.get(calls).get("sources"));
        ViewPager pager = (ViewPager) head.findViewById(R.id.pager);
        // One page in the adapter with a content preview and no ad preview, and no ad events sent.
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(find(pager, PreviewView.class));
        assertNull(find(pager, AdPreviewView.class));
        assertTrue(adEvents(from).isEmpty());
    }

    /** With the debug flag (PublisherApplication) a report rethrows; without it BaseApplication's listener keeps it. */
    @Test
    public void crashUtilRethrowsInDebugAndPassesToTheListenerOtherwise() {
        // The flag must start out true under this runner for the first half of the test to hold.
        assertTrue(AppInfo.debugFlag);
        try {
            CrashUtil.reportMessage("debug report");
            fail("a debug report rethrows");
        } catch (RuntimeException e) {
            // The report is rethrown as a RuntimeException whose cause carries the message.
            assertEquals("debug report", e.getCause().getMessage());
        }
        // debugFlag is a static field, so the finally block sets it back to true for the tests
        // that follow.
        AppInfo.debugFlag = false;
        try {
            int before = d_2.crashes.size();
            CrashUtil.reportMessage("release report");
            // The release report adds exactly one entry to d_2.crashes, and that entry carries the
            // message.
            assertEquals(before + 1, d_2.crashes.size());
            assertEquals("release report", d_2.crashes.get(before).getMessage());
        } finally {
            AppInfo.debugFlag = true;
        }
    }

    /** A crash the app saved stays on the device until the next screen's crash manager sends it, and is cleared once taken. */
    @Test
    public void savedCrashesAreSentByTheNextScreenAndClearedOnceTaken() {
        // The report is made with the flag off so that it is kept as an entry and not rethrown.
        // The flag is set back straight away.
        AppInfo.debugFlag = false;
        try {
            CrashUtil.reportMessage("lost page 7");
        } finally {
            AppInfo.debugFlag = true;
        }
        // The last entry is the crash just reported. It is held so the test can check later that
        // it was removed.
        Throwable crash = d_2.crashes.get(d_2.crashes.size() - 1);
        // Launching the first screen again is what sends the saved crash.
        host.start();
        assertTrue(waitFor(() -> server.crashReports().stream().anyMatch(r -> r.get("raw").contains("lost page 7"))));
        // The entry is gone from d_2.crashes once the server has the report.
        assertFalse(d_2.crashes.contains(crash));
    }

    /** ACRA sends the feedback through HockeyAppReporter; the next report is a plain crash again. */
    @Test
    public void acraSendsABugReportAndThenAPlainCrashToTheCrashRoute() {
        // Counting first means index `before` is the bug report and `before + 1` is the crash that
        // follows it.
        int before = server.crashReports().size();
        AcraUtil.sendBugReport("reader@example.org", "The pages flicker", "http://127.0.0.1/shot.jpg");
        assertTrue(waitFor(() -> server.crashReports().size() == before + 1));
        Map<String, String> report = server.crashReports().get(before);
        // The route is built from the acra_form_key string resource, as the report sender
        // addresses it.
        assertEquals("/2/apps/" + host.app.getString(R.string.acra_form_key) + "/crashes", report.get("route"));
        assertEquals("reader@example.org", report.get("contact"));
        assertEquals("The pages flicker", report.get("description"));
        // The screenshot address goes into the raw body as a "Screenshot url: " line, and the body
        // ends with the BUG_FEEDBACK marker.
        assertTrue(report.get("raw"), report.get("raw").contains("Screenshot url: http://127.0.0.1/shot.jpg"));
        assertTrue(report.get("raw").endsWith("BUG_FEEDBACK"));

        // A silent exception is reported straight after the bug report.
        org.acra.ACRA.getErrorReporter().handleSilentException(new IllegalStateException("silent crash"));
        assertTrue(waitFor(() -> server.crashReports().size() == before + 2));
        Map<String, String> crash = server.crashReports().get(before + 1);
        assertTrue(crash.get("raw").contains("silent crash"));
        // Neither the marker nor the contact from the bug report may carry over into this plain
        // crash.
        assertFalse(crash.get("raw").contains("BUG_FEEDBACK"));
        assertNotEquals("reader@example.org", crash.get("contact"));
    }

    @Test
    public void analyticsEventsReachTheTrackersAndTrackingUrlsAreFetched() {
        Activity cover = cover();
        // Index `hits` in g.hits is the entry this click adds.
        int hits = g.hits.size();
        cover.findViewById(R.id.settings).performClick();
        Map<String, String> hit = g.hits.get(hits);
        // &ec, &ea, &el and &tid are the Google Analytics hit parameters for event category,
        // action, label and tracking id.
        assertEquals("User Interactions", hit.get("&ec"));
        assertEquals("Settings pressed", hit.get("&ea"));
        assertEquals("Interaction", hit.get("&el"));
        assertEquals("UA-00000000-1", hit.get("&tid"));
        assertEquals("Settings pressed", FlurryAgent.events.get(FlurryAgent.events.size() - 1));
        // Takes the settings screen the click queued on the cover, so it is not the one taken next
        // when head(cover) follows the cover.
        shadowOf(cover).getNextStartedActivity();

        // c1 (the first preview) carries its tracking URLs: grid view, click, full screen
        int grid = server.calls("/track/c1/grid_view").size();
        // Counts per tracking address are taken before each step, so every wait looks for a new
        // request.
        int click = server.calls("/track/c1/click").size();
        int full = server.calls("/track/c1/fullscreen_view").size();
        Activity head = head(cover);
        assertTrue(waitFor(() -> server.calls("/track/c1/grid_view").size() > grid));
        View title = head.findViewById(R.id.pager).findViewById(R.id.title);
        // Climbs from the first title in the pager up to the PreviewView that holds it, because
        // tap needs the preview in order to reach its parent.
        while (!(title instanceof PreviewView)) {
            title = (View) title.getParent();
        }
        tap(title);
        assertTrue(waitFor(() -> server.calls("/track/c1/click").size() > click));
        // Following the head opens the article, and its full-screen view is what the last tracking
        // request reports.
        assertNotNull(host.follow(head));
        assertTrue(waitFor(() -> server.calls("/track/c1/fullscreen_view").size() > full));
    }

    /** The server's newer version prompts on the cover (Yes opens the store page) until it was dismissed twice. */
    @Test
    public void updatePromptStopsAfterItsDismissalsAndNoReinstallPrompt() {
        // Version "99" sits above the app's version, so the cover shows the version prompt.
        server.setVersion("99");
        try {
            Activity first = cover();
            press((DialogFragment) first.getFragmentManager().findFragmentByTag("version-dialog"), R.id.positive);
            // The positive button opens the store page for the app's own package.
            assertEquals("market://details?id=" + host.app.getPackageName(), shadowOf(first).getNextStartedActivity().getDataString());
            // The prompt shows on two more cover launches, with no reinstall dialog, and is
            // dismissed with the negative button each time.
            for (int i = 0; i < 2; i++) {
                Activity cover = cover();
                assertNull(cover.getFragmentManager().findFragmentByTag("reinstall-dialog"));
                DialogFragment prompt = (DialogFragment) cover.getFragmentManager().findFragmentByTag("version-dialog");
                assertNotNull("prompt " + i, prompt);
                press(prompt, R.id.negative);
            }
            // After two dismissals, the third launch shows no prompt.
            Activity cover = cover();
            assertNull(cover.getFragmentManager().findFragmentByTag("version-dialog"));
        } finally {
            // The server version, the VersionManager preferences file and its loaded state are all
            // reset. Reloading makes the in-memory state match the cleared file.
            server.setVersion("1.0");
            host.app.getSharedPreferences("com.m039.base.library.manager.VersionManager", Context.MODE_PRIVATE)
                    .edit().clear().commit();
            VersionManager.getInstance(host.app).load(host.app);
        }
    }

    /** With reinstall on (mcc002) the cover asks to install the new package: store page, or the screen closes. */
    @Test
    @Config(qualifiers = "mcc002")
    public void reinstallPromptOpensTheNewPackagesStorePageOrFinishesTheCover() {
        // The mcc002 qualifier selects the resource configuration in which reinstall is on.
        Activity cover = cover();
        DialogFragment prompt = (DialogFragment) cover.getFragmentManager().findFragmentByTag("reinstall-dialog");
        assertNotNull(prompt);
        press(prompt, R.id.positive);
        Intent market = shadowOf(cover).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The positive button opens the store page of the new package, not the running one.
        assertEquals("market://details?id=com.m039.brand.reinstalled", market.getDataString());

        cover = cover();
        prompt = (DialogFragment) cover.getFragmentManager().findFragmentByTag("reinstall-dialog");
        // Emptying the queue makes the null check at the end see only what the negative button
        // started.
        while (shadowOf(cover).getNextStartedActivity() != null) {
            // the zero screen's launches of the cover
        }
        press(prompt, R.id.negative);
        // The negative button finishes the cover and starts nothing.
        assertTrue(cover.isFinishing());
        assertNull(shadowOf(cover).getNextStartedActivity());
    }

    /** The previews' ids (contents and ads), page by page, as the head screen's pager shows them. */
    private List<String> pageIds() {
        List<String> pages = new ArrayList<>();
        // Each stored page becomes one string of preview keys, and the list follows the pages'
        // stored order.
        for (PageEntity page : host.storedPages()) {
            List<String> ids = new ArrayList<>();
            for (PageEntity.PreviewEntity p : page.getPreviews()) {
                ids.add(p.getKey());
            }
            // each preview keeps its own frame, so their order in a page is not kept
            ids.sort(null);
            pages.add(String.join(",", ids));
        }
        return pages;
    }

    /** A flip to the last page, which asks for the pages after it. */
    private void flipToTheEnd(Activity head) {
        ViewPager pager = (ViewPager) head.findViewById(R.id.pager);
        // Jumps to the last index of the current adapter. Each jump to the end makes the app ask
        // for the pages after it.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        host.pump();
    }

    /**
     * Pages read once come back from the offline storage, in order with their ads, when the device
     * is offline and the server fails; the last of them loads the older ones, never the same again.
     */
    @Test
    public void pagesReadOnceShowAgainOffline() {
        String title = "Rivers rise across the Danube valley";
        Activity head = head(cover());
        // The title is on the first set of pages and is checked again when offline.
        assertTrue(shows(head.getWindow().getDecorView(), title));
        for (int i = 0; i < 3; i++) {
            flipToTheEnd(head);
        }
        List<String> read = pageIds();
        // Three flips leave twelve stored pages, one of which holds ad1.
        assertEquals(12, read.size());
        assertTrue(read.contains("ad1"));
        // the user leaves the head screen
        host.back();

        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // The current network info is saved, then replaced with null so the app sees no active
        // network. The finally block puts it back.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            // failNext makes only the next /content/rss request fail with the given text and code
            // 500.
            server.failNext("/content/rss", "Server down", "500");
            int calls = server.calls("/content/rss").size();
            head = head(cover());
            // Exactly one request is made, and it fails. The pages shown come from storage.
            assertEquals(calls + 1, server.calls("/content/rss").size());
            assertTrue(shows(head.getWindow().getDecorView(), title));
            // the cover's set (stored under the cover's section), then the older pages at the end
            assertEquals(read.subList(0, 3), pageIds());
            // Each flip to the end meets another failed request. The two flips together bring back
            // the other nine pages.
            for (int i = 0; i < 2; i++) {
                server.failNext("/content/rss", "Server down", "500");
                flipToTheEnd(head);
            }
            // Full list equality checks order and count, so a page loaded twice or out of order
            // fails.
            assertEquals(read, pageIds());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(network);
        }
    }

    /** Images: kept on disk and read back without the network; the storage cache drops its oldest files past its share. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesComeFromTheCacheTheSecondTimeAndTheStorageTrimsItsOldest() {
        String url = server.baseUrl() + "/img/c02.png";
        BitmapCache cache = new BitmapCache(host.app, "services", null);
        // Null before any download shows that the URL starts out uncached.
        assertNull(BaseCache.readCache(url, cache));
        Bitmap downloaded = (Bitmap) BaseCache.download(url, cache);
        assertNotNull(downloaded);
        // A new BitmapCache with the same name reads the image back, so it comes from disk, not
        // from the first instance's memory.
        Bitmap cached = (Bitmap) BaseCache.readCache(url, new BitmapCache(host.app, "services", null));
        assertEquals(downloaded.getWidth(), cached.getWidth());

        BitmapStorageCache storage = new BitmapStorageCache(host.app);
        // The three files get modification times now, +1 min and +2 min, so c03 is the oldest.
        String[] names = {"c03", "c04", "c05"};
        List<File> files = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            String image = server.baseUrl() + "/img/" + names[i] + ".png";
            storage.load(image);
            assertNotNull(storage.getCached(image));
            File file = storage.getFile(image);
            assertTrue(file.exists());
            file.setLastModified(System.currentTimeMillis() + i * 60000L);
            files.add(file);
        }
        // Every other file in the cache directory is deleted, so the trim sees exactly these
        // three.
        for (File file : storage.getCacheDir().listFiles()) {
            if (!files.contains(file)) {
                file.delete();
            }
        }
        long oldest = files.get(0).length();
        long kept = files.get(1).length() + files.get(2).length();
        // The limit equals the two newer files' total size, so only the oldest has to go. The
        // return value is the bytes freed. For example, files of 100, 200 and 300 bytes with a
        // 500-byte limit lose the 100-byte file, and 100 is returned.
        assertEquals(oldest, BitmapStorageCache.trimToSize(storage.getCacheDir(), kept));
        assertFalse(files.get(0).exists());
        assertTrue(files.get(1).exists() && files.get(2).exists());
    }

    /** A crash report the server refuses stays on the device and goes out with the next crash. */
    @Test
    public void aRefusedCrashReportIsSentWithTheNextCrash() {
        // Same route as the ACRA reports, built from acra_form_key.
        String route = "/2/apps/" + host.app.getString(R.string.acra_form_key) + "/crashes";
        int calls = server.calls(route).size();
        server.failNext(route, "Server down", "500");
        org.acra.ACRA.getErrorReporter().handleSilentException(new IllegalStateException("refused crash"));
        // Exactly one request is made and it is refused, so the report stays on the device.
        assertTrue(waitFor(() -> server.calls(route).size() == calls + 1));

        // a later crash (ACRA names its files by the time)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        org.acra.ACRA.getErrorReporter().handleSilentException(new IllegalStateException("next crash"));
        assertTrue(waitFor(() -> server.crashReports().stream().anyMatch(r -> r.get("raw").contains("next crash"))));
        // The earlier refused report also reaches the server once the next crash goes out.
        assertTrue(server.crashReports().stream().anyMatch(r -> r.get("raw").contains("refused crash")));
    }
}
