package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerFragment;
import com.konstantinivanov.androidimagegallerylibrary.activities.GalleryPagerActivity;
import com.m039.base.library.AccountPrefs;
import com.m039.base.library.R;
import com.m039.base.library.activity.DebugInfoActivity;
import com.m039.base.library.activity.ImageViewActivity;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.service.AuthService;
import com.m039.brand.activity.BrandArticleActivity;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;
import com.m039.kula.library.FacebookFragment;
import com.m039.kula.library.activity.YoutubeVideoActivity;
import com.m039.kula.library.fragment.BodyWebFragment;
import com.m039.kula.library.fragment.VideoWebFragment;
import com.m039.kula.library.widget.Separator;
import com.m039.stubs.server.ContentServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The article screen, its actions, body media, image viewer, Facebook like/comment.
 * NATIVE for the whole class: screenshots, and one Robolectric sandbox for the one server port.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleTest {

    /**
     * Each title must equal a server article's title exactly, since article() matches with equals
     * and fails otherwise.
     */
    static final String TEXT = "Rivers rise across the Danube valley";
    static final String TEXT_IMAGES = "What the next decade of batteries brings";
    static final String IMAGE = "Lantern night in the old harbour";
    static final String VIDEO = "Inside a small robot workshop";
    static final String STATUS = "Back from the mountains, photos soon!";
    static final String FACEBOOK = "Our new office garden";

    /**
     * JUnit 4 builds a fresh test instance per test method, so each test gets its own AppHost.
     */
    final AppHost host = new AppHost();

    /** The article titled so, parsed from the server's search reply by the app's own PageEntity parser. */
    static ContentArticleEntity article(String title) throws Exception {
        // URLEncoder turns spaces into '+', so TEXT is sent as
        // q=Rivers+rise+across+the+Danube+valley.
        ContentServer server = AppHost.server();
        URL url = new URL(server.baseUrl() + "/search?q=" + URLEncoder.encode(title, "UTF-8"));
        try (InputStream in = url.openStream()) {
            JSONObject reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Every preview's entity is cast to ContentArticleEntity, so a reply holding any other
            // kind of entity throws ClassCastException rather than being skipped.
            for (PageEntity page : PageEntity.fromJson(reply.getJSONObject("data"))) {
                for (PageEntity.PreviewEntity p : page.getPreviews()) {
                    ContentArticleEntity a = (ContentArticleEntity) p.mArticleEntity;
                    if (a.getKContent().mTitle.equals(title)) {
                        return a;
                    }
                }
            }
        }
        // Reached when no page has a preview with this exact title, including an empty reply.
        throw new AssertionError("no article " + title);
    }

    /** As BasePageFragment.onPreviewClick builds it, carried through a parcel as between processes. */
    static Intent articleIntent(Parcelable article) {
        // Only ContentArticleEntity gets execute(); other Parcelables such as Unreadable go in
        // untouched.
        if (article instanceof ContentArticleEntity) {
            ((ContentArticleEntity) article).execute();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandArticleActivity.class);
        intent.putExtra("article-entity", article);
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // Writing leaves the position at the end; without rewinding to 0, createFromParcel would
        // read past the written data.
        p.setDataPosition(0);
        // The copy is what gets launched, so the screen only sees what survives writeToParcel and
        // the CREATOR.
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    /**
     * article() is called anew each time, so every open works on a freshly parsed entity, not one
     * an earlier test changed.
     */
    Activity open(String title) throws Exception {
        Activity a = host.launch(articleIntent(article(title)));
        settle();
        return a;
    }

    /** Lets time pass: the screen's delayed tasks and Picasso's batching wait on the clock. */
    void settle() {
        // Three rounds of 500 ms move the clock 1.5 s in all, calling host.pump() after each
        // round.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            host.pump();
        }
    }

    static WebView bodyWeb(Activity a) {
        // Throws NullPointerException when the screen has no body fragment; image and status
        // articles have none, per the first test.
        Fragment f = a.getFragmentManager().findFragmentByTag("m039-BodyBaseFragment");
        return (WebView) f.getView().findViewById(R.id.web);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click started no activity, which the dimmed-button test relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    // J1: read an article

    @Test
    public void articleOfEachTypeShowsItsLayoutAndBody() throws Exception {
        // Each row is a title, the one type view its layout should keep, and whether a body
        // WebView fragment is expected.
        Object[][] cases = {
                {TEXT, R.id.type_text, true}, {TEXT_IMAGES, R.id.type_text, true},
                {IMAGE, R.id.type_image, false}, {VIDEO, R.id.type_video, true},
                {STATUS, R.id.type_status, false}};
        int[] types = {R.id.type_text, R.id.type_image, R.id.type_video, R.id.type_status};
        for (Object[] c : cases) {
            ContentArticleEntity entity = article((String) c[0]);
            Activity a = open((String) c[0]);
            System.out.println("Article " + c[0] + ": " + host.screenshot(a));
            // All four type views are checked for each case: only the expected one may be found,
            // the other three must be null.
            for (int type : types) {
                View v = a.findViewById(type);
                assertEquals(c[0] + " keeps only its type view", type == (int) c[1], v != null);
            }
            assertEquals(View.VISIBLE, a.findViewById((int) c[1]).getVisibility());
            assertEquals(c[0], text(a, R.id.title));
            assertEquals(entity.getKContent().mSectionName, text(a, R.id.section_name));
            assertEquals(entity.getAuthorName(), text(a, R.id.who));
            assertEquals(entity.getRelativeTime(a), text(a, R.id.date));
            if ((boolean) c[2]) {
                String html = shadowOf(bodyWeb(a)).getLastLoadDataWithBaseURL().data;
                // The body HTML must hold the title's first 12 characters; for TEXT that is
                // "Rivers rise ".
                assertTrue(html, html.contains(((String) c[0]).substring(0, 12)));
            } else {
                assertNull(a.getFragmentManager().findFragmentByTag("m039-BodyBaseFragment"));
            }
        }
    }

    @Test
    public void fontSizeChangesTheBodyAndIsKeptAndScrollMovesTheImage() throws Exception {
        Activity a = open(TEXT);
        View button = a.findViewById(R.id.fontsize);
        // An ACTION_DOWN at (1, 1) on the font-size button opens the popup; its content's first
        // child is taken as the SeekBar.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        SeekBar seekBar = (SeekBar) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).getChildAt(0);
        seekBar.setProgress(70);
        settle();
        // Progress 70 is expected to be stored as 150 and applied as text zoom.
        assertEquals(150, PreferenceManager.getDefaultSharedPreferences(a).getInt("textSize", 0));
        assertEquals(150, bodyWeb(a).getSettings().getTextZoom());
        // A second article opened afterwards also starts at zoom 150, so the size is read back
        // from preferences, not kept per screen.
        assertEquals(150, bodyWeb(open(TEXT_IMAGES)).getSettings().getTextZoom());

        // article__paralax_effect "moving": the image moves by half the scroll
        View scroll = a.findViewById(R.id.type_text);
        // Scrolling by 20 must move the header image by half, 20 / 2 = 10.
        scroll.scrollTo(0, 20);
        assertEquals(20, scroll.getScrollY());
        assertEquals(10f, a.findViewById(R.id.image).getTranslationY(), 0.01f);
    }

    @Test
    public void missingOrUnreadableArticleExtraClosesTheScreen() {
        Intent none = new Intent(RuntimeEnvironment.getApplication(), BrandArticleActivity.class);
        // The first launch has no extra at all, the second has an extra whose CREATOR throws; both
        // must leave the screen finishing.
        assertTrue(host.launch(none).isFinishing());
        assertTrue(host.launch(articleIntent(new Unreadable())).isFinishing());
    }

    /** A parcel that can be written but not read back (as from another version of the app). */
    public static class Unreadable implements Parcelable {
        /**
         * writeToParcel writes nothing and createFromParcel throws, so any read of this extra
         * fails.
         */
        public static final Creator<Unreadable> CREATOR = new Creator<Unreadable>() {
            public Unreadable createFromParcel(Parcel in) {
                throw new IllegalStateException("unreadable");
            }

            public Unreadable[] newArray(int size) {
                return new Unreadable[size];
            }
        };

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    // J2: article actions

    @Test
    public void shareBrowserReadOriginalAndDebugInfo() throws Exception {
        ContentArticleEntity entity = article(TEXT);
        String url = entity.getKContent().mUrl;
        Activity a = open(TEXT);

        Intent chooser = click(a, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, one space, then the article URL.
        assertEquals(TEXT + " " + url, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", send.getType());
        // Both buttons must open the same ACTION_VIEW intent on the article URL.
        for (int id : new int[] {R.id.browser, R.id.read_in_browser}) {
            Intent view = click(a, id);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }

        a.findViewById(R.id.debug).performClick();
        // follow is used here instead of click, because the debug screen itself must be launched
        // and its text read.
        Activity debug = host.follow(a);
        assertTrue(debug instanceof DebugInfoActivity);
        String dump = text(debug, R.id.text);
        // Each expected token must appear in the debug dump: keys of content, author and source,
        // the content type and names.
        for (String part : new String[] {"Content[" + entity.getKey() + "]", "ContentType[3]", "\"text\"",
                "Author[" + entity.mKAuthor.getKey() + "]", entity.getAuthorName(),
                "Source[" + entity.mKSource.getKey() + "]", entity.mKSource.mName, "This is a text item"}) {
            assertTrue(part + " in " + dump, dump.contains(part));
        }
    }

    @Test
    public void withoutUrlShareIsDimmedAndNotFacebookLikeAndCommentAre() throws Exception {
        ContentArticleEntity entity = article(TEXT);
        // An empty URL on the entity before launch is what dims the URL-based actions.
        entity.getKContent().mUrl = "";
        Activity a = host.launch(articleIntent(entity));
        for (int id : new int[] {R.id.share, R.id.like, R.id.comment}) {
            // Each of share, like and comment must show alpha 0.3 and start nothing when clicked,
            // while browser stays at full alpha.
            assertEquals(0.3f, a.findViewById(id).getAlpha(), 0.001f);
            assertNull(click(a, id));
        }
        assertEquals(1f, a.findViewById(R.id.browser).getAlpha(), 0.001f);
    }

    // J3: images and video from the body

    @Test
    public void bodyImageOpensGalleryBodyVideoOpensPlayerAndFullScreenVideoFindsItsFragment() throws Exception {
        Activity a = open(TEXT_IMAGES);
        // The same object the page script reaches as "Android"; calling it stands in for a tap
        // inside the page.
        BodyWebFragment.JSInterface js = (BodyWebFragment.JSInterface) shadowOf(bodyWeb(a)).getJavascriptInterface("Android");
        String second = AppHost.server().baseUrl() + "/img/c09.png";
        js.onImageClick(second);
        Activity gallery = host.follow(a);
        assertTrue(gallery instanceof GalleryPagerActivity);
        ViewPager pager = (ViewPager) gallery.findViewById(android.R.id.list);
        // Clicking the second body image opens a two-page gallery positioned on page index 1, the
        // clicked image.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        Activity v = open(VIDEO);
        assertTrue(v.getFragmentManager().findFragmentByTag("m039-VideoBaseFragment") instanceof VideoWebFragment);
        WebView web = bodyWeb(v);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Android.onVideoClick('dQw4w9WgXcQ')"));
        ((BodyWebFragment.JSInterface) shadowOf(web).getJavascriptInterface("Android")).onVideoClick("dQw4w9WgXcQ");
        Activity player = host.follow(v);
        assertTrue(player instanceof YoutubeVideoActivity);
        YouTubePlayerFragment fragment = (YouTubePlayerFragment) player.getFragmentManager().findFragmentById(R.id.youtube_video);
        assertEquals("dQw4w9WgXcQ", fragment.videoId);

        View fullScreen = new View(v);
        // The no-op callback stands for the WebView's custom-view callback; the screen must put
        // the given view as the container's first child.
        shadowOf(web).getWebChromeClient().onShowCustomView(fullScreen, () -> { });
        ViewGroup container = (ViewGroup) v.findViewById(R.id.video_container);
        assertEquals(fullScreen, container.getChildAt(0));
    }

    // J4: image viewer

    @Test
    public void imageViewerLoadsTheImageOrShowsTheFailure() {
        String base = AppHost.server().baseUrl();
        // The URL goes in the extra key the viewer reads; c03.png is served, none.png is not.
        Activity ok = host.launch(new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("com.appdev.base.library.activity.extra.url", base + "/img/c03.png"));
        settle();
        ImageView image = (ImageView) ok.findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        // On success the image is shown and the progress view is gone.
        assertEquals(View.GONE, ok.findViewById(R.id.progress).getVisibility());

        Activity fail = host.launch(new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("com.appdev.base.library.activity.extra.url", base + "/img/none.png"));
        settle();
        ImageView loading = (ImageView) fail.findViewById(R.id.loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // On failure the loading view shows the image__fail drawable and the image stays
        // INVISIBLE.
        assertEquals(R.drawable.image__fail, shadowOf(loading.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, fail.findViewById(R.id.image).getVisibility());
    }

    // J5: like and comment on Facebook content

    @Test
    public void facebookLikeLikesThePostAndCommentOpensItsComments() throws Exception {
        Activity a = open(FACEBOOK);
        Bundle login = new Bundle();
        login.putString("access_token", "4343-article");
        // Signs account 1 in with the given token bundle; the pump lets the screen pick up the
        // login, after which like is at full alpha.
        AuthService.createLoginIntent(host.app, false, 1, login);
        host.pump();
        assertEquals(1f, a.findViewById(R.id.like).getAlpha(), 0.001f);

        a.findViewById(R.id.like).performClick();
        settle();
        a.findViewById(R.id.comment).performClick();
        settle();
        FacebookFragment f = (FacebookFragment) a.getFragmentManager().findFragmentById(android.R.id.content);
        View view = f.getView();
        Separator comments = (Separator) view.findViewById(R.id.comment_separator);
        // After one like and opening comments, the counters read "1 likes" and "0 comments".
        assertEquals("1 likes", ((Separator) view.findViewById(R.id.like_separator)).getText().getText().toString());
        assertEquals("0 comments", comments.getText().getText().toString());

        ((EditText) view.findViewById(R.id.edit_text)).setText("Lovely garden");
        view.findViewById(R.id.send_button).performClick();
        settle();
        // Sending a comment raises the comment count by one, from 0 to 1.
        assertEquals("1 comments", comments.getText().getText().toString());
        // the comment shows the signed-in user, as the server named the account
        String shown = host.screenshot(a);
        // The rendered comment row joins the account name and the text with " | ".
        assertTrue(shown, shown.contains(AccountPrefs.getAccountName(a, 1) + " | Lovely garden"));
        System.out.println("Facebook post: " + shown);
    }

    @Test
    public void tapBelowFullScreenVideoEndsIt() throws Exception {
        Activity v = open(VIDEO);
        // A one-slot array, since the lambda can only capture effectively final locals but must
        // record the call.
        boolean[] hidden = {false};
        shadowOf(bodyWeb(v)).getWebChromeClient().onShowCustomView(new View(v), () -> hidden[0] = true);
        v.findViewById(R.id.below_video_container).performClick();
        assertTrue(hidden[0]);
        // The tap must both invoke the hide callback and empty the video container.
        assertEquals(0, ((ViewGroup) v.findViewById(R.id.video_container)).getChildCount());
    }
}
