// Stand-in for the obfuscated HockeyApp SDK (not served by any registry): the crash manager
// registration. It sends nothing: each registration is kept in memory, for a test to read.
package net.hockeyapp.android;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class i {

    /** The app ids the crash manager was registered with, oldest first. */
    public static final List<String> registrations = Collections.synchronizedList(new ArrayList<String>());

    /** Registers the crash manager of appId for this activity. */
    public static void a(Activity activity, String appId) {
        registrations.add(appId);
    }
}
