// Stand-in for the obfuscated HockeyApp SDK (not served by any registry): saving a caught exception
// as a crash report. It sends nothing: the reports are kept in memory, for a test to read.
package net.hockeyapp.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d_2 {

    /** The saved exceptions, oldest first. */
    public static final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());

    /** Saves the exception as a crash report; a listener, when given, may veto it. */
    public static void a(Throwable exception, c_2 listener) {
        if (listener == null || listener.a()) {
            crashes.add(exception);
        }
    }
}
