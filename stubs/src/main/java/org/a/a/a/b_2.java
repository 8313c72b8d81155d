// Stand-in for the obfuscated OAuth client library (not served by any registry): the OAuth 1.0a
// provider description (request token, authorize URL, access token) that TwitterApi extends.
package org.a.a.a;

import org.a.d.i;

public abstract class b_2 extends a_2 {

    /** The request-token endpoint. */
    public abstract String b();

    /** The URL where the user authorizes the given request token. */
    public abstract String a(i requestToken);
}
