// Stand-in for the obfuscated OAuth client library (not served by any registry): the verifier the
// provider hands back on the callback URL.
package org.a.d;

public class k {

    private final String value;

    public k(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }
}
