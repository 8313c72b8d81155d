// Stand-in for Google Analytics' obfuscated entry point (not served by any registry): one instance
// per process that hands out trackers built from a tracker XML resource. It sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import org.xmlpull.v1.XmlPullParser;

public class c {

    private static c instance;

    private final Context context;
    private final SparseArray<g> trackers = new SparseArray<g>();

    private c(Context context) {
        this.context = context;
    }

    public static synchronized c a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new c(app);
        }
        return instance;
    }

    /** The tracker configured by the XML resource (its string "ga_trackingId"), one per resource. */
    public synchronized g a(int xmlResId) {
        g tracker = trackers.get(xmlResId);
        if (tracker == null) {
            tracker = new g(readTrackingId(xmlResId));
            trackers.put(xmlResId, tracker);
        }
        return tracker;
    }

    private String readTrackingId(int xmlResId) {
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    return parser.nextText();
                }
            }
        } catch (Exception ex) {
            // A tracker without an id still records its hits.
        } finally {
            parser.close();
        }
        return null;
    }
}
