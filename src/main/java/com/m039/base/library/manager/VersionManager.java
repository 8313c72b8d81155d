/*
 * Compares a version number supplied from outside with the installed app's versionCode and counts
 * how many more times an update prompt may be dismissed. getInstance loads the stored version and
 * dismiss count from SharedPreferences once. setVersion and withVersion change the version in
 * memory only; save and dismiss write both values back.
 */
package com.m039.base.library.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

public class VersionManager {
    static VersionManager instance = null;

    /**
     * -1 means no version is known; hasStoredVersion tests for that value.
     */
    int storedVersion = -1;
    int appVersionCode = -1;
    int dismissCount;

    public static VersionManager getInstance(Context context) {
        if (instance == null) {
            instance = new VersionManager();
            instance.load(context);
        }

        return instance;
    }

    public void load(Context context) {
        SharedPreferences preferences = context
                .getSharedPreferences("com.m039.base.library.manager.VersionManager", Context.MODE_PRIVATE);

        storedVersion = preferences.getInt("com.m039.base.library.manager.extra.version", -1);

        // The versionCode is looked up only once; if the package lookup fails it falls back to 0,
        // so any stored version of 1 or more counts as newer.
        if (appVersionCode == -1) {
            try {
                String packageName = context.getPackageName();
                PackageManager manager = context.getPackageManager();
                appVersionCode = manager.getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                appVersionCode = 0;
            }
        }

        // Starts at 2 when nothing is saved, so two dismissals (2 to 1 to 0) end the prompt.
        dismissCount = preferences.getInt("com.m039.base.library.manager.extra.dismiss_count", 2);

        Log.d("m039-VersionManager", String.format("init: version = %s, app-version-code = %s, dismiss-count = %s",
                storedVersion, appVersionCode, dismissCount));
    }

    public void setVersion(String version) {
        boolean success = false;

        // Null or non-numeric input leaves the stored version unchanged, e.g. "12" sets 12 while
        // "1.2" is ignored.
        if (isNumeric(version)) {
            success = true;
            storedVersion = Integer.parseInt(version);
        }

        Log.d("m039-VersionManager", String.format("setVersion[%s]: %s", success ? "+" : "-", version));
    }

    public boolean hasStoredVersion() {
        return isValid(storedVersion);
    }

    public boolean isUpdateAvailable() {
        // For example, stored 15 against app code 14 gives true; an unknown stored version of -1
        // never exceeds a code of 0 or more.
        return storedVersion > appVersionCode;
    }

    /**
     * The update prompt shows while dismissals are left.
     */
    public boolean canPrompt() {
        return dismissCount > 0;
    }

    /**
     * Counts one dismissal of the update prompt and stores it.
     */
    public void dismiss(Context context) {
        // The count is not clamped, so further calls take it below zero and canPrompt stays false.
        dismissCount--;
        save(context);
    }

    private static boolean isValid(int version) {
        return version != -1;
    }

    private static boolean isNumeric(String str)
    {
        boolean result = false;

        if (str != null) {
            try {
                Integer.parseInt(str);
                result = true;
            } catch (NumberFormatException e) {
                // Do nothing
            }
        }

        return result;
    }

    public void save(Context context) {
        // commit writes synchronously and stores both values in a single edit.
        context.getSharedPreferences("com.m039.base.library.manager.VersionManager", Context.MODE_PRIVATE).edit()
                .putInt("com.m039.base.library.manager.extra.version", storedVersion)
                .putInt("com.m039.base.library.manager.extra.dismiss_count", dismissCount)
                .commit();
    }

    public VersionManager withVersion(String version) {
        setVersion(version);
        return this;
    }
}
