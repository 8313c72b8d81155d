// Stand-in for the obfuscated Twitter client library (not served by any registry): the OAuth
// credentials of the application and the signed-in user.
package b.b;

public class b_2 {

    final String consumerKey;
    final String consumerSecret;
    final String accessToken;
    final String accessSecret;

    public b_2(String consumerKey, String consumerSecret, String accessToken, String accessSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.accessToken = accessToken;
        this.accessSecret = accessSecret;
    }
}
