package com.m039.base.library;

import com.m039.base.library.oauth.api.InstagramApi;

import org.a.e.c;

/**
 * Instagram sign-in through InstagramApi (implicit flow).
 */
public class InstagramConfig {

    public static final String CALLBACK = "instagram://success";

    public static String apiKey;

    public static c createService() {
        return new c(new InstagramApi(), new org.a.d.a_2(apiKey, null, CALLBACK, null));
    }

    public interface InstagramCallback extends OAuthCallback {
    }
}
