// Stand-in for the obfuscated OAuth client library (not served by any registry): the OAuth
// configuration of one application (key, secret, callback URL, optional scope).
package org.a.d;

public class a_2 {

    private final String apiKey;
    private final String apiSecret;
    private final String callback;
    private final String scope;

    public a_2(String apiKey, String apiSecret, String callback, String scope) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.callback = callback;
        this.scope = scope;
    }

    /** The api key. */
    public String a() {
        return apiKey;
    }

    /** The api secret. */
    public String b() {
        return apiSecret;
    }

    /** The callback URL. */
    public String c() {
        return callback;
    }

    /** The scope, or null. */
    public String e() {
        return scope;
    }

    /** True when a scope is set. */
    public boolean f() {
        return scope != null;
    }
}
