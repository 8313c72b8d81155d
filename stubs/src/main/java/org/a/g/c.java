// Stand-in for the obfuscated OAuth client library (not served by any registry): argument checks.
package org.a.g;

public class c {

    /** Throws IllegalArgumentException with message unless url is a URL with a scheme (e.g. "instagram://success"). */
    public static void b(String url, String message) {
        if (url == null || !url.matches("[a-zA-Z][a-zA-Z0-9+.-]*://\\S+")) {
            throw new IllegalArgumentException(message);
        }
    }
}
