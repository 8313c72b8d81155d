// Stand-in for the Flurry analytics SDK under its obfuscated name (not served by any registry):
// init and event logging, kept in memory with FlurryAgent's records. It sends nothing.
package com.flurry.android;

import android.content.Context;

public class a_2 {

    /** The api key given at init, or null. */
    public static String apiKey;
    /** The switch set after init. */
    public static boolean enabled;

    /** Init with the project's api key. */
    public static void a(Context context, String key) {
        apiKey = key;
    }

    public static void a(boolean value) {
        enabled = value;
    }

    /** Logs an event. */
    public static void a(String event) {
        FlurryAgent.events.add(event);
    }
}
