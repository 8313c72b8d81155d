// Stand-in for Google Analytics' obfuscated tracker (not served by any registry). It sends nothing:
// every hit is kept in memory, for a test to read.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g {

    /** Every hit sent by any tracker, oldest first; each holds "&tid" when the tracker has an id. */
    public static final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final String trackingId;

    g(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Sends a hit built by a builder such as d.a_2. */
    public void a(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        if (trackingId != null) {
            hit.put("&tid", trackingId);
        }
        hits.add(hit);
    }
}
