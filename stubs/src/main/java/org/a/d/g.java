// Stand-in for the obfuscated OAuth client library (not served by any registry): the response to a
// request sent with org.a.d.c.
package org.a.d;

public class g {

    private final String body;

    g(String body) {
        this.body = body;
    }

    /** The response body. */
    public String b() {
        return body;
    }
}
