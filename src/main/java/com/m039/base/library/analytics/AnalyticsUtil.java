/*
 * Reports article events by fetching a URL that the article supplies for each event. Each send
 * method picks one of three URLs and passes it to sendUrl, which issues a GET on a new background
 * thread. A null article does nothing, and a null URL is only logged.
 */
package com.m039.base.library.analytics;

import android.util.Log;

import com.m039.base.library.NetUtils;
import com.m039.base.library.item.ArticleEntity;

public class AnalyticsUtil {

    public static void sendGridView(ArticleEntity item) {
        if (item != null) {
            sendUrl(item.getExternalAnalyticsUrlOnGridView(), "OnGridView");
        }
    }

    public static void sendClick(ArticleEntity item) {
        if (item != null) {
            sendUrl(item.getExternalAnalyticsUrlOnClick(), "OnClick");
        }
    }

    public static void sendFullscreenView(ArticleEntity item) {
        if (item != null) {
            sendUrl(item.getExternalAnalyticsUrlOnFullscreenView(), "OnFullscreenView");
        }
    }

    /**
     * Every non-null URL gets its own new thread, so the call returns at once. The fetch result is
     * ignored, and anything thrown inside run never reaches the caller.
     */
    public static void sendUrl(final String url, final String event) {
        if (url == null) {
            Log.d("jdoe-ExternalAnalyticsUtil", "sendAnalyticsUrl" + event + " [-]");
        } else {
            new Thread() {
                @Override
                public void run() {
                    Log.d("jdoe-ExternalAnalyticsUtil", "sendAnalyticsUrl" + event + " [+] " + url);
                    NetUtils.fetchStream(url, "get", null, null);
                }
            }.start();
        }
    }
}
