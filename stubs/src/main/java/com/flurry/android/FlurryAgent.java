// Stand-in for the Flurry analytics SDK (not served by any registry). It sends nothing: sessions and
// events are kept in memory, for a test to read.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlurryAgent {

    /** The logged events, oldest first. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /** The api keys of the sessions started, oldest first. */
    public static final List<String> sessions = Collections.synchronizedList(new ArrayList<String>());
    /** The sessions open now. */
    public static int openSessions;

    public static synchronized void onStartSession(Context context, String apiKey) {
        sessions.add(apiKey);
        openSessions++;
    }

    public static synchronized void onEndSession(Context context) {
        if (openSessions > 0) {
            openSessions--;
        }
    }
}
