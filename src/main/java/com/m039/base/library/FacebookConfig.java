package com.m039.base.library;

import org.a.e.c;

/**
 * Facebook sign-in (implicit flow: the token comes back in the redirect's fragment).
 */
public class FacebookConfig {

    public static final String CALLBACK = "fbconnect://success";

    // publish_actions lets ShareWorker post to the user's feed
    public static final String SCOPE = "publish_actions";

    public static String apiKey;

    public static c createService() {
        return new c(new FacebookApi(), new org.a.d.a_2(apiKey, null, CALLBACK, SCOPE));
    }

    public interface FacebookCallback extends OAuthCallback {
    }

    public static class FacebookApi extends org.a.a.a.c {

        @Override
        public String a(org.a.d.a_2 config) {
            org.a.g.c.b(config.c(), "Must provide a valid url as callback.");

            if (config.f()) {
                return String.format("https://www.facebook.com/dialog/oauth?client_id=%s&redirect_uri=%s&response_type=token&scope=%s",
                        config.a(), org.a.g.b_2.a(config.c()), org.a.g.b_2.a(config.e()));
            } else {
                return String.format("https://www.facebook.com/dialog/oauth?client_id=%s&redirect_uri=%s&response_type=token",
                        config.a(), org.a.g.b_2.a(config.c()));
            }
        }

        @Override
        public String a() {
            return "https://graph.facebook.com/oauth/access_token";
        }
    }
}
