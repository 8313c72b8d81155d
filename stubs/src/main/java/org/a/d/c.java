// Stand-in for the obfuscated OAuth client library (not served by any registry): a request that an
// OAuth service signs. Sending it reaches no network: the answer is made here from the request.
package org.a.d;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class c {

    private static final SecureRandom random = new SecureRandom();

    private final j verb;
    private final String url;
    private final Map<String, String> bodyParameters = new TreeMap<String, String>();
    private final Map<String, String> oauthParameters = new TreeMap<String, String>();

    public c(j verb, String url) {
        this.verb = verb;
        this.url = url;
    }

    /** Adds a body parameter. */
    public void c(String name, String value) {
        bodyParameters.put(name, value);
    }

    /**
     * Signs this request for the application in config and the user's token (HMAC-SHA1 over the
     * method, the URL and all parameters).
     */
    public void a(a_2 config, i token) {
        oauthParameters.put("oauth_consumer_key", config.a());
        oauthParameters.put("oauth_token", token.a());
        oauthParameters.put("oauth_nonce", Long.toHexString(random.nextLong()));
        oauthParameters.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        oauthParameters.put("oauth_signature_method", "HMAC-SHA1");

        Map<String, String> all = new TreeMap<String, String>(bodyParameters);
        all.putAll(oauthParameters);
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            params.append(params.length() == 0 ? "" : "&")
                    .append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        String base = verb.name() + "&" + encode(url) + "&" + encode(params.toString());
        String key = encode(config.b()) + "&" + encode(token.b());
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            oauthParameters.put("oauth_signature",
                    android.util.Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), android.util.Base64.NO_WRAP));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends the request. Nothing leaves the device: a signed request is answered with its body
     * parameters and a new id, an unsigned one with an error.
     */
    public g i() {
        JSONObject body = new JSONObject();
        try {
            if (!oauthParameters.containsKey("oauth_signature")) {
                body.put("error", "Could not authenticate you.");
            } else {
                for (Map.Entry<String, String> e : bodyParameters.entrySet()) {
                    body.put(e.getKey(), e.getValue());
                }
                body.put("id_str", String.valueOf(random.nextLong() & Long.MAX_VALUE));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new g(body.toString());
    }

    private static String encode(String s) {
        return org.a.g.b_2.a(s);
    }
}
