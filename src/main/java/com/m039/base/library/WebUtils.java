package com.m039.base.library;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Web view cookies and OAuth redirect parsing.
 */
public class WebUtils {

    /**
     * Drops the web view's cookies, so a new sign-in does not reuse an old session.
     */
    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    /**
     * Parameters after the prefix, from both the query ("?a=b") and the fragment ("#a=b"), URL-decoded.
     * A key in the fragment replaces the same key from the query.
     */
    public static Bundle parseRedirectUrl(String prefix, String url) {
        Bundle values = new Bundle();

        String rest = url.startsWith(prefix) ? url.substring(prefix.length()) : url;

        String fragment = null;
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            fragment = rest.substring(hash + 1);
            rest = rest.substring(0, hash);
        }

        int question = rest.indexOf('?');
        if (question >= 0) {
            putParameters(values, rest.substring(question + 1));
        }

        if (fragment != null) {
            putParameters(values, fragment);
        }

        return values;
    }

    static void putParameters(Bundle values, String parameters) {
        for (String pair : parameters.split("&")) {
            if (pair.length() == 0) {
                continue;
            }

            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";

            values.putString(decode(key), decode(value));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
