package com.m039.base.library;

import android.content.Context;
import android.content.res.Resources;

import com.m039.kula.library.resources4.AppResources;

/**
 * Loads the sign-in services' keys from the string resources into their configs.
 */
public class ApiConfig {

    public static void loadApiKeys(Context context) {
        Resources res = context.getResources();

        FacebookConfig.apiKey = res.getString(AppResources.StringRes.facebook_api_key);
        VkConfig.apiKey = res.getString(AppResources.StringRes.vk_api_key);
        TwitterConfig.apiKey = res.getString(AppResources.StringRes.twitter_api_key);
        TwitterConfig.apiSecret = res.getString(AppResources.StringRes.twitter_api_secret);

        // There is no Instagram key among the holders' strings; it is read by name when defined.
        int instagramKeyId = res.getIdentifier("instagram_api_key", "string", context.getPackageName());
        if (instagramKeyId != 0) {
            InstagramConfig.apiKey = res.getString(instagramKeyId);
        }
    }
}
