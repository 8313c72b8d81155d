package com.m039.base.library;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.util.Log;

/** Static facts about the installed app and the device, set once by init. */
public class AppInfo {

    static final String TAG = "m039-AppInfo";

    public static String androidId = null;

    public static String versionName = null;

    /** Debug mode: set when the app is debuggable, or by an application before init. */
    public static boolean debugFlag = false;

    /** Bitmap config for decoded images: RGB_565 on devices with a small memory class. */
    public static Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public static void init(Context context) {
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "init: " + e);
        }

        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            debugFlag = true;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getMemoryClass() <= 32) {
            bitmapConfig = Bitmap.Config.RGB_565;
        }
    }
}
