package com.m039.base.library;

import org.a.e.c;

/**
 * Vkontakte sign-in (implicit flow: access_token and user_id come back in the redirect's fragment).
 */
public class VkConfig {

    public static final String CALLBACK = "http://oauth.vk.com/blank.html";

    // wall lets ShareWorker post with wall.post; offline keeps the token from expiring
    public static final String SCOPE = "wall,offline";

    public static String apiKey;

    public static c createService() {
        return new c(new VkApi(), new org.a.d.a_2(apiKey, null, CALLBACK, SCOPE));
    }

    public interface VkCallback extends OAuthCallback {
    }

    public static class VkApi extends org.a.a.a.c {

        @Override
        public String a(org.a.d.a_2 config) {
            org.a.g.c.b(config.c(), "Must provide a valid url as callback.");

            if (config.f()) {
                return String.format("https://oauth.vk.com/authorize?client_id=%s&redirect_uri=%s&display=mobile&response_type=token&scope=%s",
                        config.a(), org.a.g.b_2.a(config.c()), org.a.g.b_2.a(config.e()));
            } else {
                return String.format("https://oauth.vk.com/authorize?client_id=%s&redirect_uri=%s&display=mobile&response_type=token",
                        config.a(), org.a.g.b_2.a(config.c()));
            }
        }

        @Override
        public String a() {
            return "https://oauth.vk.com/access_token";
        }
    }
}
