// Stand-in for the obfuscated legacy Facebook SDK (not served by any registry): parsing of a Graph
// API answer.
package com.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class c {

    /** Parses a Graph answer; an answer that carries "error" throws with its message. */
    public static JSONObject a(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        if (json.has("error")) {
            throw new JSONException(json.optJSONObject("error") != null
                    ? json.getJSONObject("error").optString("message") : json.optString("error"));
        }
        return json;
    }
}
