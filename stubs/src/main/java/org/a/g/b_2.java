// Stand-in for the obfuscated OAuth client library (not served by any registry): percent-encoding
// of OAuth parameters.
package org.a.g;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class b_2 {

    /** Percent-encodes s as OAuth wants it (space as %20, '*' encoded, '~' kept). */
    public static String a(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
