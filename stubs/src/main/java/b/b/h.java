// Stand-in for the obfuscated Twitter client library (not served by any registry): the Twitter
// client. It reaches no network: the signed-in user is read from the access token.
package b.b;

import java.net.URI;

public class h {

    private final String name;
    private final b_2 client;

    public h(String name, b_2 client) {
        this.name = name;
        this.client = client;
    }

    /**
     * The signed-in user, or null without a usable access token. Access tokens have the form
     * "userid-random"; the user's name is made from that id.
     */
    public l d() {
        String token = client.accessToken;
        int dash = token != null ? token.indexOf('-') : -1;
        if (dash <= 0 || client.accessSecret == null) {
            return null;
        }
        String userId = token.substring(0, dash);
        String screenName = name != null ? name : "user" + userId;
        return new l(screenName, URI.create("https://twitter.com/" + screenName + "/profile_image?size=normal"));
    }
}
