/*
 * UI-level tests of the settings, account, social sign-in, feedback and share screens, driven by
 * visible text. find walks the decor view for a shown TextView whose text or hint equals a string.
 * click climbs to the nearest ancestor with a click listener and clicks it, and type fills an
 * EditText found by its hint. Every click ends with settle, which advances the main looper two
 * seconds and pumps the host, so posted clicks, fades and server replies finish before the next
 * assertion. Results are checked in ContentServer's records and in AccountPrefs or the latest
 * toast. Social tokens are looked up under the device key "device:" plus ANDROID_ID.
 */
package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.m039.base.library.AccountPrefs;
import com.m039.base.library.activity.SettingsActivity;
import com.m039.base.library.activity.ShareActivity;
import com.m039.base.library.item.SettingsScreen;
import com.m039.base.library.report.ScreenshotUtil;
import com.m039.base.library.resources4.ResourceIds;
import com.m039.base.library.service.AuthService;
import com.m039.base.library.widget.ScreenshotAttachmentView;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;
import com.m039.kula.library.resources4.AppResources;
import com.m039.stubs.server.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Settings, the app account, social accounts, feedback and share, each from the screen that hosts
 * it (SettingsActivity / ShareActivity with the app's own extras) against the server stand-in.
 */
@RunWith(HostRunner.class)
public class SettingsTest {

    ContentServer server;
    AppHost host;
    String device;

    /**
     * Runs before each test, so every test gets a new AppHost and reads the same device key.
     */
    @Before
    public void setUp() {
        server = AppHost.server();
        host = new AppHost();
        device = "device:" + Settings.Secure.getString(host.app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    Activity settings(int idToOpen) {
        // Opens SettingsActivity on the screen with the given id, then settles so its fades and
        // posted steps have run.
        Activity a = host.launch(SettingsActivity.createIntent(host.app, idToOpen));
        settle();
        return a;
    }

    /** Lets the app's delayed steps (posted clicks, fades) run, as time passes on a device. */
    void settle() {
        // Two seconds of looper time covers the posted clicks and fades. The pump then runs the
        // host's remaining work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.pump();
    }

    @Test
    public void settingsScreensOpenAndGoBack() {
        Activity a = settings(SettingsScreen.settingsId);
        // The first screen lists Accounts, Bug and Rate us.
        assertTrue(shows(a, "Accounts") && shows(a, "Bug") && shows(a, "Rate us"));

        click(a, "Accounts");
        assertTrue(shows(a, "Twitter"));
        // Back returns to the list, so the Accounts screen's entries are no longer shown.
        back(a);
        assertTrue(shows(a, "Rate us"));
        assertFalse(shows(a, "Twitter"));

        click(a, "About developer");
        // The link's text view sits under the about_developer view, and clicking it opens the
        // developer link.
        click(a.findViewById(AppResources.IdRes.about_developer).findViewById(AppResources.IdRes.text));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(a.getString(AppResources.StringRes.settings__about__developer__link), open.getDataString());
        back(a);

        click(a, "Rate us");
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());

        // the calling screen's screenshot is kept for the opened settings, dropped by a plain start
        File screenshot = new File(a.getCacheDir(), "screenshot.jpg");
        // Opened from `a` rather than from the application, so the calling screen's screenshot is
        // taken.
        host.launch(SettingsActivity.createIntent(a, SettingsScreen.aboutId));
        assertTrue(screenshotDone() && screenshot.exists());
        // settings() starts from the application context, which drops the file.
        settings(SettingsScreen.settingsId);
        assertTrue(screenshotDone() && !screenshot.exists());
    }

    /** Waits for ScreenshotUtil's queue (it runs its file work in order on one thread). */
    static boolean screenshotDone() {
        CountDownLatch done = new CountDownLatch(1);
        // The latch is released when this callback runs, after file work queued earlier.
        ScreenshotUtil.getScreenshot(bitmap -> done.countDown());
        try {
            // Gives up after 10 seconds and returns false, which the callers' assertTrue reports.
            return done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void appAccountRegisterSignOutSignInReset() {
        // The nanoTime suffix keeps the name from colliding with users registered by earlier tests
        // on the server.
        String name = "reader" + System.nanoTime();
        Activity a = settings(SettingsScreen.kulaStaticId);
        // The first "Register" opens the form and the second submits it.
        click(a, "Register");
        type(a, "User name", name);
        type(a, "E-mail", name + "@example.com");
        type(a, "Password", "secret");
        click(a, "Register");
        assertTrue(server.users().toString().contains(name + "@example.com"));
        assertTrue(shows(a, name));

        // Clicking the account's name opens the screen with "Sign out".
        click(a, name);
        click(a, "Sign out");
        assertFalse(server.tokens().containsValue(name));
        // Account index 0 is the app's own account.
        assertFalse(AccountPrefs.hasAccountName(a, 0));

        // "Reader" opens the sign-in form.
        click(a, "Reader");
        type(a, "E-mail or user name", name);
        type(a, "Password", "secret");
        click(a, "Sign in");
        assertTrue(server.tokens().containsValue(name));
        assertEquals(name, AccountPrefs.getAccountName(a, 0));
        // the password goes in the request's body, not in its address
        for (String route : new String[] {"/auth/register", "/auth/login"}) {
            List<String> methods = server.methods(route);
            // The last request on each route must be a POST.
            assertEquals("POST", methods.get(methods.size() - 1));
        }

        click(a, name);
        click(a, "Sign out");
        click(a, "Reader");
        click(a, "Forgot password");
        type(a, "E-mail or user name", name + "@example.com");
        click(a, "Reset password");
        assertTrue(server.passwordResets().toString().contains(name + "@example.com"));
        // A password reset does not sign the user in.
        assertFalse(AccountPrefs.hasAccountName(a, 0));
    }

    @Test
    public void signInWithWrongPasswordOrUnknownUserIsRefusedWithServerText() {
        String name = "refused" + System.nanoTime();
        Activity a = settings(SettingsScreen.kulaStaticId);
        click(a, "Register");
        type(a, "User name", name);
        type(a, "E-mail", name + "@example.com");
        type(a, "Password", "right");
        click(a, "Register");
        click(a, name);
        click(a, "Sign out");
        click(a, "Reader");

        type(a, "E-mail or user name", name);
        type(a, "Password", "wrong");
        click(a, "Sign in");
        // The toast shows the server's text for the refusal, and nothing is saved.
        assertEquals("Wrong password", toast());
        assertFalse(AccountPrefs.hasAccountName(a, 0));

        // The password field still holds "wrong". Only the name changes, now to one the server
        // does not know.
        type(a, "E-mail or user name", "nobody" + System.nanoTime());
        click(a, "Sign in");
        assertEquals("Unknown user", toast());
        assertFalse(AccountPrefs.hasAccountName(a, 0));
    }

    @Test
    public void socialAccountSignsInThroughRedirectAndSignsOut() {
        // Social account index 3 is the one this screen signs in.
        Activity a = settings(SettingsScreen.twStaticId);
        WebView web = (WebView) a.findViewById(AppResources.IdRes.web);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://api.twitter.com/oauth/authorize?oauth_token="));

        // Everything after the first '=' in the authorize address is taken as the request token.
        String requestToken = page.substring(page.indexOf('=') + 1);
        // The callback address is handed straight to the page's WebViewClient, as the browser's
        // redirect would be.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "twitter://success?oauth_token=" + requestToken + "&oauth_verifier=v123");
        host.pump();
        String name = AccountPrefs.getAccountName(a, 3);
        assertNotNull(name);
        assertNotNull(AccountPrefs.getAccountUserPic(a, 3));
        assertTrue(shows(a, name));
        Map<String, String> tokens = server.socialTokens(device);
        // The server keeps the token and the secret joined by one space.
        assertTrue(tokens.toString(), tokens.containsValue(AccountPrefs.getAccountToken(a, 3) + " "
                + AccountPrefs.getAccountSecretToken(a, 3)));

        click(a, name);
        click(a, "Sign out");
        assertFalse(AccountPrefs.hasAccountName(a, 3));
        assertTrue(server.socialTokens(device).isEmpty());
    }

    @Test
    public void facebookVkInstagramSignInReadTheirProfilesAndSignOut() {
        // The arrays run in parallel, and account index i + 1 gives 1 for the first network and 2
        // for the second.
        int[] screens = {SettingsScreen.fbStaticId, SettingsScreen.vkStaticId};
        String[] redirects = {"fbconnect://success#access_token=77-fb&expires_in=5183999",
                "http://oauth.vk.com/blank.html#access_token=78-vk&expires_in=0&user_id=78"};
        String[] names = {"Facebook User 77", "Vk78"};
        for (int i = 0; i < 2; i++) {
            Activity a = settings(screens[i]);
            WebView web = (WebView) a.findViewById(AppResources.IdRes.web);
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirects[i]);
            host.pump();
            assertEquals(names[i], AccountPrefs.getAccountName(a, i + 1));
            assertTrue(AccountPrefs.getAccountUserPic(a, i + 1).startsWith(server.baseUrl()));
            assertTrue(shows(a, names[i]));
            assertTrue(server.socialTokens(device).containsValue(AccountPrefs.getAccountToken(a, i + 1)));

            click(a, names[i]);
            click(a, "Sign out");
            assertFalse(AccountPrefs.hasAccountName(a, i + 1));
            // The literal token for each network must be gone from the server after sign-out.
            assertFalse(server.socialTokens(device).containsValue((i == 0 ? "77-fb" : "78-vk")));
        }
        // a token the network does not know gives no profile
        signIn(4, "bogus");
        // Account index 4 gets no name for a token the network does not know.
        assertFalse(AccountPrefs.hasAccountName(host.app, 4));
        signIn(4, "79-ig");
        assertEquals("insta79", AccountPrefs.getAccountName(host.app, 4));
        // Logout goes through AuthService, and the pump lets its request reach the server.
        AuthService.createLogoutIntent(host.app, false, 4);
        host.pump();
        assertFalse(server.socialTokens(device).containsValue("79-ig"));
    }

    void signIn(int account, String token) {
        Bundle values = new Bundle();
        values.putString("access_token", token);
        // user_id is the token's text before the first '-'. For example, "79-ig" gives "79", and
        // "bogus", which has no '-', is used whole.
        values.putString("user_id", token.split("-")[0]);
        AuthService.createLoginIntent(host.app, false, account, values);
        host.pump();
    }

    @Test
    public void shareToFacebookAndVkPostsMessageAndLinkToTheirApis() {
        // Accounts 1 and 2 are signed in directly, so the share screen can post through both.
        signIn(1, "81-fb");
        signIn(2, "82-vk");
        int before = server.socialPosts().size();
        Activity a = share("Worth a read");
        // For each network: select it, press Share, and expect the success toast.
        for (int id : new int[] {ResourceIds.Id.facebook, ResourceIds.Id.vkontakte}) {
            click(a.findViewById(id));
            click(a, "Share");
            assertEquals(a.getString(ResourceIds.String.share_fragment__sharing_successed), toast());
        }
        List<Map<String, String>> posts = server.socialPosts();
        assertEquals(before + 2, posts.size());
        assertEquals("facebook", posts.get(before).get("network"));
        // The first post is the first network's, with its token and the shared link.
        assertEquals("81-fb", posts.get(before).get("access_token"));
        assertEquals("http://127.0.0.1:8039/api/c1", posts.get(before).get("link"));
        assertEquals("vk", posts.get(before + 1).get("network"));
        assertEquals("Worth a read", posts.get(before + 1).get("message"));
        // The second network gets the message, with the link as its attachments.
        assertEquals("http://127.0.0.1:8039/api/c1", posts.get(before + 1).get("attachments"));
        // Both accounts are signed out again, and the pump sends the logout requests.
        AuthService.createLogoutIntent(host.app, false, 1);
        AuthService.createLogoutIntent(host.app, false, 2);
        host.pump();
    }

    @Test
    public void accountToOpenOpensThatAccount() {
        // kulaId opens the account screen with its sign-in entry.
        Activity a = settings(SettingsScreen.kulaId);
        assertTrue(shows(a, "Sign in"));
        // it came forward: on head and body the new screen faded in and the old one out
        for (int id : new int[] {AppResources.IdRes.head, AppResources.IdRes.body}) {
            ViewFlipper flipper = (ViewFlipper) a.findViewById(id).findViewById(AppResources.IdRes.flipper);
            // The delta of 0 requires the alpha to be exactly 1 and 0.
            assertEquals(1f, endAlpha(flipper.getInAnimation()), 0f);
            assertEquals(0f, endAlpha(flipper.getOutAnimation()), 0f);
        }
    }

    /** The alpha an animation ends at. */
    static float endAlpha(Animation animation) {
        Transformation t = new Transformation();
        // Starting at time 0 and asking for the transformation at the animation's duration gives
        // its final state.
        animation.setStartTime(0);
        animation.getTransformation(animation.getDuration(), t);
        return t.getAlpha();
    }

    @Test
    public void ideaIsSentToFeedbackRoute() {
        int before = server.feedback().size();
        Activity a = settings(SettingsScreen.settingsId);
        click(a, "Idea");
        type(a, "E-mail", "idea@example.com");
        // The field is found by the hint text as the user sees it.
        type(a, "Note text idea hint", "Night mode, please");
        click(a, "Send");
        List<Map<String, String>> feedback = server.feedback();
        assertEquals(before + 1, feedback.size());
        assertEquals("idea@example.com", feedback.get(before).get("email"));
        assertEquals("Night mode, please", feedback.get(before).get("message"));
        // The success toast confirms the send, and the server got exactly one feedback record.
        assertEquals("Note idea send success", toast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bugReportUploadsScreenshotAndSendsCrashReportWithItsLink() {
        int uploads = server.uploads().size();
        int reports = server.crashReports().size();
        Activity caller = settings(SettingsScreen.settingsId);
        // Launched with the settings screen as caller, so that screen's screenshot is attached.
        Activity a = host.launch(SettingsActivity.createIntent(caller, SettingsScreen.ideaId));
        settle();
        ScreenshotAttachmentView shot = (ScreenshotAttachmentView) a.findViewById(AppResources.IdRes.screenshot_attachment);
        // Settles at most 50 times, up to 100 seconds of looper time, while the screenshot is
        // prepared.
        for (int i = 0; i < 50 && !shot.isShown(); i++) {
            settle();
        }
        assertTrue(shot.isShown());
        assertNotNull(shot.getImage().getDrawable());
        type(a, "E-mail", "bug@example.com");
        type(a, "Note text bug hint", "The cover does not flip");
        click(a, "Send");
        // Waits in the same way until the crash report count changes.
        for (int i = 0; i < 50 && server.crashReports().size() == reports; i++) {
            settle();
        }
        assertEquals(uploads + 1, server.uploads().size());
        // The new upload's path is the entry at index `uploads`.
        String path = (String) server.uploads().keySet().toArray()[uploads];
        // The path names the device's ANDROID_ID, which is the device key without its "device:"
        // prefix.
        assertTrue(path, path.startsWith("/screenshots/screenshot-" + device.substring("device:".length()) + "-"));
        Map<String, String> report = server.crashReports().get(reports);
        assertEquals("bug@example.com", report.get("contact"));
        assertEquals("The cover does not flip", report.get("description"));
        // The report's body links to the uploaded screenshot at the server's upload endpoint.
        assertTrue(report.get("raw"), report.get("raw").contains("Screenshot url: " + server.uploadEndpoint() + path));
        assertEquals("Note bug send success", toast());
    }

    @Test
    public void emptyNoteIsRefusedAndNothingIsSent() {
        int feedback = server.feedback().size();
        int reports = server.crashReports().size();
        Activity a = settings(SettingsScreen.settingsId);
        click(a, "Idea");
        type(a, "E-mail", "idea@example.com");
        // Only the e-mail is filled in, so the empty note is refused.
        click(a, "Send");
        assertEquals("Note nothing to send", toast());
        back(a);
        click(a, "Bug");
        click(a, "Send");
        assertEquals("Note nothing to send", toast());
        // Neither refusal reached the server.
        assertEquals(feedback, server.feedback().size());
        assertEquals(reports, server.crashReports().size());
    }

    Activity share(String message) {
        // Link, message and title extras, read under the keys ShareActivity uses.
        Intent intent = new Intent(host.app, ShareActivity.class)
                .putExtra("com.appdev.base.library.activity.extra.link", "http://127.0.0.1:8039/api/c1")
                .putExtra("com.appdev.base.library.activity.extra.message", message)
                .putExtra("com.appdev.base.library.activity.extra.title", "Storm over the bay");
        Activity a = host.launch(intent);
        settle();
        return a;
    }

    @Test
    public void shareOffersSignedInNetworkAndPostsThroughIt() {
        Bundle twitter = new Bundle();
        twitter.putString("access_token", "42-a1b2");
        twitter.putString("secret_token", "s3cr3t");
        // Signs account 3 in directly with an access token and a secret token, with no web page
        // involved.
        AuthService.createLoginIntent(host.app, false, 3, twitter);
        host.pump();
        String name = AccountPrefs.getAccountName(host.app, 3);
        assertNotNull(name);

        Activity a = share("Worth a read");
        // The share screen offers the signed-in network by its account name.
        assertTrue(shows(a, name));
        click(a, "Share");
        assertEquals(a.getString(ResourceIds.String.share_fragment__sharing_successed), toast());

        // The network in this test has no account, so picking it opens SettingsActivity on that
        // network's sign-in screen.
        click(a.findViewById(ResourceIds.Id.facebook));
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(SettingsScreen.fbStaticId, settings.getIntExtra("com.appdev.kula.library.fragment.extra.id_to_open", -1));
    }

    @Test
    public void emptyShareMessageIsRefusedWithToast() {
        // An empty message is refused with a toast and starts nothing.
        Activity a = share("");
        click(a, "Share");
        assertEquals(a.getString(ResourceIds.String.share_fragment__no_text_in_edit_view), toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has shown, so an assertEquals against an expected text fails.
        if (t == null) {
            return null;
        }
        // The text is read from the toast view's text id.
        return ((TextView) t.getView().findViewById(com.m039.base.library.resources5.Resources2.ViewIds.text)).getText().toString();
    }

    void back(Activity a) {
        click(a, "Back");
    }

    void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text, false);
        assertNotNull("no view shows " + text, v);
        // Climbs from the matched TextView to the first ancestor with a click listener. If none
        // has one, it stops at the root.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    void click(View v) {
        // performClick returns true only when a listener ran, so clicking a view with none fails
        // here.
        assertTrue(v.performClick());
        settle();
    }

    void type(Activity a, String hint, String text) {
        ((EditText) find(a.getWindow().getDecorView(), hint, true)).setText(text);
    }

    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text, false) != null;
    }

    /** The shown TextView whose text (or hint) is {@code text}. */
    static View find(View v, String text, boolean hint) {
        // A view that is not shown is skipped together with all its children, because none of them
        // can be shown.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView) {
            CharSequence s = hint ? ((TextView) v).getHint() : ((TextView) v).getText();
            // contentEquals needs an exact match, so "Sign in" does not match a longer label that
            // starts with it.
            if (s != null && text.contentEquals(s)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text, hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shared by email without a link (the link extra is optional), the mail holds the text alone. */
    @Test
    public void emailShareWithoutALinkSendsTheTextAlone() {
        Activity a = host.launch(new Intent(host.app, ShareActivity.class)
                .putExtra("com.appdev.base.library.activity.extra.message", "Worth a read"));
        settle();
        click(a, "Share");
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does.
        Intent email = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Worth a read", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void socialSignInTheServerRefusesIsUndoneSoItCanBeRetried() {
        // Only the first /social/login request fails with 500.
        server.failNext("/social/login", "Server error", "500");
        signIn(4, "81-ig");
        // The refused sign-in is not kept.
        assertFalse(AccountPrefs.hasAccountName(host.app, 4));
        // A retry with the same token succeeds, and the token reaches the server.
        signIn(4, "81-ig");
        assertEquals("insta81", AccountPrefs.getAccountName(host.app, 4));
        assertTrue(server.socialTokens(device).containsValue("81-ig"));
        AuthService.createLogoutIntent(host.app, false, 4);
        host.pump();
    }
}
