/*
 * Performs app-wide startup in onCreate. AppInfo comes first, then version tracking, crash
 * reporting, account preferences and the bitmap cache, followed by the other services in sequence,
 * ending with Picasso. Two static fields publish results for other code: appVersionCode from
 * version tracking and brandEnabled from a boolean resource. Subclasses may set static flags
 * before calling super.onCreate, as PublisherApplication does, and may override
 * onApplicationUpdate to react to an upgrade.
 */
package com.m039.base.library.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.Log;

import com.m039.base.library.ApiConfig;
import com.m039.base.library.AccountPrefs;
import com.m039.base.library.AppInfo;
import com.m039.base.library.NetUtils;
import com.m039.base.library.cache.BitmapCacheSystem;
import com.m039.base.library.resources5.Resources2;
import com.m039.base.library.item.ResourceLocator;
import com.m039.base.library.manager.ContentManager;
import com.m039.base.library.report.AcraUtil;
import com.m039.base.library.report.AwsUtil;
import com.m039.base.library.report.ScreenshotUtil;
import com.m039.base.library.util.AnalyticsTracker;
import com.squareup.picasso.Picasso;

import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "")
public class KApplication extends Application {
    private static final String TAG = "m039-KApplication";

    /**
     * Set by checkVersionUpdate during onCreate; it stays 0 until then and becomes -1 if the
     * package info cannot be read.
     */
    public static int appVersionCode = 0;

    public static boolean brandEnabled = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");

        AppInfo.init(this);

        // Runs before the services below start, so an onApplicationUpdate override runs before
        // they are ready.
        checkVersionUpdate();

        AcraUtil.initAcra(this);

        AccountPrefs.init(this);

        BitmapCacheSystem.init(KApplication.this);

        ResourceLocator.initialize(this);

        ContentManager.initDefaults(this);

        {
            brandEnabled = getResources().getBoolean(Resources2.BoolIds.brand);
        }

        {
            ApiConfig.loadApiKeys(this);
        }

        // initialize analytics
        AnalyticsTracker.getInstance().init(this);

        NetUtils.init(this);

        ScreenshotUtil.initScreenshot(this);
        AwsUtil.initAws(this);

        com.flurry.android.a_2.a(this, getResources().getString(Resources2.StringIds.flury_project_api_key));
        com.flurry.android.a_2.a(true);

        {
            Picasso picasso = Picasso.with(this);

            // A subclass can set AppInfo.debugFlag before super.onCreate to turn on Picasso's
            // debugging.
            if (AppInfo.debugFlag)
                picasso.setDebugging(true);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Log.d(TAG, "onLowMemory");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.d(TAG, "onConfigurationChanged:\n" + newConfig);
    }

    /**
     * Compares the installed versionCode with the one stored in default preferences. On a first
     * run (stored -1) it only stores the code. With 12 stored and 14 installed it stores 14 and
     * calls onApplicationUpdate(14, 12). An equal or lower installed code changes nothing.
     */
    private void checkVersionUpdate() {
        int currVersion;

        try {
            currVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException nnfe) {
            currVersion = -1;
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        int oldVersion = sp.getInt("com.m039.base.library.app.extra.version", -1);

        if (oldVersion == -1) {
            // commit writes synchronously, so the value is stored before startup goes on.
            sp.edit().putInt("com.m039.base.library.app.extra.version", currVersion).commit();
        } else {
            if (currVersion > oldVersion) {
                sp.edit().putInt("com.m039.base.library.app.extra.version", currVersion).commit();

                // notify about this
                onApplicationUpdate(currVersion, oldVersion);
            }
        }

        appVersionCode = currVersion;
    }

    /**
     * Hook for upgrades; the default only logs both codes.
     */
    protected void onApplicationUpdate(int newVersionCode, int oldVersionCode) {
        Log.d(TAG, "onApplicationUpdate");
        Log.d(TAG, String.format("  new-vcode: %s old-vcode: %s", newVersionCode, oldVersionCode));
    }
}
