// Stand-in for Google Analytics' obfuscated hit builders (not served by any registry).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class d {

    /** Builds an event hit from its category, action and label. */
    public static class a_2 {

        private final Map<String, String> params = new HashMap<String, String>();

        public a_2() {
            params.put("&t", "event");
        }

        /** The category. */
        public a_2 a(String category) {
            params.put("&ec", category);
            return this;
        }

        /** The action. */
        public a_2 b(String action) {
            params.put("&ea", action);
            return this;
        }

        /** The label. */
        public a_2 c(String label) {
            params.put("&el", label);
            return this;
        }

        public Map<String, String> a() {
            return new HashMap<String, String>(params);
        }
    }
}
