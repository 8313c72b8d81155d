/*
 * Supplies the request-token, access-token and authorize endpoints for Twitter OAuth; the
 * authorize URL embeds the value of t.a() as oauth_token.
 */
package com.m039.base.library.oauth.api;

import org.a.d.i;

public class TwitterApi extends org.a.a.a.b_2 {

    @Override
    public String a() {
        return "http://api.twitter.com/oauth/access_token";
    }

    @Override
    public String b() {
        return "http://api.twitter.com/oauth/request_token";
    }

    @Override
    public String a(i t) {
        return String.format("https://api.twitter.com/oauth/authorize?oauth_token=%s", t.a());
    }

    /**
     * Overrides only the two token endpoints to use HTTPS; the inherited authorize URL already
     * uses HTTPS.
     */
    public static class TwitterSslApi extends TwitterApi {

        @Override
        public String a() {
            return "https://api.twitter.com/oauth/access_token";
        }

        @Override
        public String b() {
            return "https://api.twitter.com/oauth/request_token";
        }
    }
}
