/*
 * Two tests run under HostRunner and check the app's first start. The first asserts the static
 * setup done at launch (Android id, debug and brand flags, version code, error reporter, bitmap
 * cache, loaded content types). It then checks that the zero screen shows its loading text with no
 * dialog and leads to the covers activity. The second stops the server and clears stored cover
 * data, so the zero screen shows an error dialog whose OK finishes it without starting anything.
 */
package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m039.base.library.AppInfo;
import com.m039.base.library.R;
import com.m039.base.library.app.KApplication;
import com.m039.base.library.app.PublisherApplication;
import com.m039.base.library.cache.BitmapCacheSystem;
import com.m039.base.library.manager.ContentManager;
import com.m039.base.library.net.request.server.ServerNetRequest;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.brand.activity.BrandCoverActivity;
import com.m039.brand.activity.BrandZeroActivity;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J1: the app starts through PublisherApplication, shows the zero screen, then the covers once. */
@RunWith(HostRunner.class)
public class StartTest {

    @Test
    public void applicationRunsEveryStepThenZeroScreenShowsThenTheCoversOnce() {
        AppHost.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof PublisherApplication);
        assertNotNull(AppInfo.androidId);
        // The stored id must equal the value the platform's secure settings report for ANDROID_ID,
        // not merely be non-null.
        assertEquals(Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID), AppInfo.androidId);
        assertTrue(AppInfo.debugFlag);
        assertTrue(KApplication.brandEnabled);
        assertEquals(1, KApplication.appVersionCode);
        assertNotNull(ACRA.getErrorReporter());
        assertNotNull(BitmapCacheSystem.getInstance());
        ContentManager cm = ContentManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(cm.isLoaded(RuntimeEnvironment.getApplication()));
        assertNotNull(cm.getContentTypeByName("video"));

        AppHost host = new AppHost();
        Activity zero = host.start();
        assertTrue(zero instanceof BrandZeroActivity);
        assertEquals(zero.getString(R.string.loading), firstText(zero));
        // Unlike the server-down case, a normal start leaves no fragment under the "dialog" tag.
        assertNull(zero.getFragmentManager().findFragmentByTag("dialog"));
        assertTrue(host.follow(zero) instanceof BrandCoverActivity);
        // Checked after follow: a null here means no further start was queued, which is what makes
        // the covers open once.
        assertNull(shadowOf(zero).getNextStartedActivity());
    }

    /** A first start with the content server down: the zero screen's error dialog, and no cover opens. */
    @Test
    public void withTheServerDownTheErrorDialogShowsAndNoCoverOpens() {
        AppHost.server().stop();
        AppHost host = new AppHost();
        ServerNetRequest covers = ServerNetRequest.create(host.app, ServerNetRequest.coversPath);
        // Stored updates and the cover cache are both cleared, so nothing kept by an earlier test
        // can serve the covers in place of the stopped server.
        covers.clearUpdates(host.app);
        covers.getCache().clear(ServerDbHandler.getInstance(host.app));
        Activity zero = host.start();
        DialogFragment dialog = (DialogFragment) zero.getFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        assertNull(shadowOf(zero).getNextStartedActivity());
        // its one OK shows, and a tap on it closes the zero screen (onDialogClick: a dismissed error)
        View ok = dialog.getDialog().findViewById(R.id.ok);
        // The button must be visible and laid out with a non-zero size, so the click below is one
        // a user could actually make.
        assertTrue(ok.isShown() && ok.getWidth() > 0 && ok.getHeight() > 0);
        assertTrue(ok.performClick());
        host.pump();
        assertTrue(zero.isFinishing());
        assertNull(shadowOf(zero).getNextStartedActivity());
    }

    /** The text of a_zero, the layout the zero screen sets. */
    private static String firstText(Activity activity) {
        // Follows the first child down from the content root; a leaf that is not a TextView fails
        // the cast, and an empty group gives null and then a NullPointerException.
        View v = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        while (!(v instanceof TextView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return ((TextView) v).getText().toString();
    }
}
