/*
 * Builds the authorization URL for an Instagram OAuth flow that asks for a token response, and
 * gives the access-token endpoint.
 */
package com.m039.base.library.oauth.api;

public class InstagramApi extends org.a.a.a.c {

    @Override
    public String a(org.a.d.a_2 config) {
        // The org.a.g.c.b check on config.c() carries the callback message, and config.f() decides
        // whether a scope parameter built from config.e() is appended.
        org.a.g.c.b(config.c(), "Must provide a valid url as callback.");

        if (config.f()) {
            return String.format("https://instagram.com/oauth/authorize/?client_id=%s&redirect_uri=%s&response_type=token&scope=%s",
                    config.a(), org.a.g.b_2.a(config.c()), org.a.g.b_2.a(config.e()));
        } else {
            return String.format("https://instagram.com/oauth/authorize/?client_id=%s&redirect_uri=%s&response_type=token",
                    config.a(), org.a.g.b_2.a(config.c()));
        }
    }

    @Override
    public String a() {
        return "https://api.instagram.com/oauth/access_token?grant_type=authorization_code";
    }
}
