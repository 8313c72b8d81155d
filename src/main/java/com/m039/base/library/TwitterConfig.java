package com.m039.base.library;

import com.m039.base.library.oauth.api.TwitterApi;

import org.a.e.c;

/**
 * Twitter sign-in (OAuth 1.0a); its keys also sign ShareWorker's and AuthService's calls.
 */
public class TwitterConfig {

    public static final String CALLBACK = "twitter://success";

    public static String apiKey;
    public static String apiSecret;

    public static c createService() {
        return new c(new TwitterApi.TwitterSslApi(), new org.a.d.a_2(apiKey, apiSecret, CALLBACK, null));
    }

    public interface TwitterCallback extends OAuthCallback {
    }
}
