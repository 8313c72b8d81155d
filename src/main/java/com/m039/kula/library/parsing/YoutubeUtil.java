/*
 * Returns true only when element equals 1, url is non-null, and the parsed URL's host contains
 * "youtube"; a URL without a host gives false.
 */
package com.m039.kula.library.parsing;

import android.net.Uri;

public class YoutubeUtil {
    public static boolean isYoutubeVideo(int element, String url) {
        boolean videoDownloadable = false;
        if (element == 1 && url != null) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host != null && host.contains("youtube")) {
                videoDownloadable = true;
            }
        }
        return videoDownloadable;
    }
}
