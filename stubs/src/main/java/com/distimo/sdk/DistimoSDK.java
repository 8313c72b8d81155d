// Stand-in for the Distimo store-tracking SDK (not served by any registry). It sends nothing: the
// key it is started with is kept in memory, for a test to read.
package com.distimo.sdk;

import android.content.Context;

public class DistimoSDK {

    /** The key given at the last start, or null. */
    public static String key;

    public static void onCreate(Context context, String sdkKey) {
        key = sdkKey;
    }
}
