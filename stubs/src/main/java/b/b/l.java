// Stand-in for the obfuscated Twitter client library (not served by any registry): a Twitter user.
package b.b;

import java.net.URI;

public class l {

    /** The user's name. */
    public final String k;
    /** The user's profile image. */
    public final URI p;

    l(String name, URI profileImage) {
        this.k = name;
        this.p = profileImage;
    }
}
