// Stand-in for the obfuscated OAuth client library (not served by any registry): the OAuth service
// for one provider and application. It reaches no network: request and access tokens are made here.
package org.a.e;

import org.a.a.a.a_2;
import org.a.a.a.b_2;
import org.a.d.i;
import org.a.d.k;

import java.security.SecureRandom;

public class c {

    private static final SecureRandom random = new SecureRandom();

    private final a_2 api;
    private final org.a.d.a_2 config;

    public c(a_2 api, org.a.d.a_2 config) {
        this.api = api;
        this.config = config;
    }

    /** Gets a request token (OAuth 1.0a providers only). */
    public i a() {
        if (!(api instanceof b_2)) {
            throw new UnsupportedOperationException("Request tokens are only used by OAuth 1.0a providers");
        }
        return newToken();
    }

    /** The URL where the user authorizes: from the request token (1.0a) or the configuration (2.0). */
    public String a(i requestToken) {
        if (api instanceof b_2) {
            return ((b_2) api).a(requestToken);
        }
        return ((org.a.a.a.c) api).a(config);
    }

    /** Swaps an authorized request token and its verifier for an access token. */
    public i a(i requestToken, k verifier) {
        if (requestToken == null || verifier == null || verifier.a() == null || verifier.a().length() == 0) {
            throw new IllegalArgumentException("A request token and a verifier are needed");
        }
        return newToken();
    }

    /** Signs the request with the application's secret and the access token. */
    public void a(i accessToken, org.a.d.c request) {
        request.a(config, accessToken);
    }

    /** A token like the providers issue: "userid-random" with a random secret. */
    private static i newToken() {
        return new i((random.nextLong() & 0xffffffffL) + "-" + Long.toHexString(random.nextLong()),
                Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
    }
}
