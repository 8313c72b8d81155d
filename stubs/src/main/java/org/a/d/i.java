// Stand-in for the obfuscated OAuth client library (not served by any registry): an OAuth token
// (token and secret).
package org.a.d;

public class i {

    private final String token;
    private final String secret;

    public i(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    /** The token. */
    public String a() {
        return token;
    }

    /** The token secret. */
    public String b() {
        return secret;
    }
}
