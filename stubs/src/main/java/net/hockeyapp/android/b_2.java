// Stand-in for the obfuscated HockeyApp SDK (not served by any registry): the update check. It
// sends nothing: each check the listener allows is kept in memory, for a test to read.
package net.hockeyapp.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b_2 {

    /** The app ids of the update checks that ran, oldest first. */
    public static final List<String> checks = Collections.synchronizedList(new ArrayList<String>());

    /** Checks for an update of appId, unless the listener says no. */
    public static void a(Activity activity, String appId, c_2 listener) {
        if (listener == null || listener.a()) {
            checks.add(appId);
        }
    }
}
