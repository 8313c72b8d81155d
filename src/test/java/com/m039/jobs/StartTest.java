package com.m039.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m039.base.library.AppInfo;
import com.m039.base.library.R;
import com.m039.base.library.app.KApplication;
import com.m039.base.library.app.PublisherApplication;
import com.m039.base.library.cache.BitmapCacheSystem;
import com.m039.base.library.manager.ContentManager;
import com.m039.brand.activity.BrandZeroActivity;
import com.m039.host.AppHost;
import com.m039.host.HostRunner;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J1: the app starts through PublisherApplication and shows the zero screen. */
@RunWith(HostRunner.class)
public class StartTest {

    @Test
    public void applicationRunsEveryStepThenZeroScreenShows() {
        AppHost.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof PublisherApplication);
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
    }

    /** The text of a_zero, the layout the zero screen sets. */
    private static String firstText(Activity activity) {
        View v = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        while (!(v instanceof TextView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return ((TextView) v).getText().toString();
    }
}
