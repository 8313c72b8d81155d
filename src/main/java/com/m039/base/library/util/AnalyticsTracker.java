/*
 * Holds one shared tracker object and sends each event both to it and, by action id, to a second
 * reporter, then logs the action id. init() must run before sendEvent(), because the tracker field
 * starts null and only init() or setTracker() sets it.
 */
package com.m039.base.library.util;

import android.content.Context;
import android.util.Log;

import com.flurry.android.a_2;
import com.google.android.gms.analytics.c;
import com.google.android.gms.analytics.d;
import com.google.android.gms.analytics.g;
import com.m039.base.library.resources5.Resources2;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }

        return instance;
    }

    public g tracker;
    public c analytics;
    private Context context;

    public void init(Context context) {
        this.context = context;
        analytics = c.a(context);
        setTracker(analytics.a(Resources2.XmlIds.tracker));
    }

    public void setTracker(g tracker) {
        this.tracker = tracker;
    }

    /**
     * The three ids go into the builder in category, action, label order; only actionId goes to
     * the second reporter and the log.
     */
    public void sendEvent(String categoryId, String actionId, String labelId) {
        tracker.a(
                new d.a_2()
                .a(categoryId)
                .b(actionId)
                .c(labelId)
                .a()
        );

        a_2.a(actionId);
        Log.d("FLURRY", "SENT:" + actionId);
    }

}
