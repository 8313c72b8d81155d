// Stand-in for the obfuscated HockeyApp SDK (not served by any registry): saving a caught exception
// as a crash report. The reports are kept in memory until a registered crash manager (i) sends them.
package net.hockeyapp.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d_2 {

    /** The saved exceptions not sent yet, oldest first. */
    public static final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());

    /** Saves the exception as a crash report; a listener, when given, may veto it. */
    public static void a(Throwable exception, c_2 listener) {
        if (listener == null || listener.a()) {
            crashes.add(exception);
        }
    }
}
