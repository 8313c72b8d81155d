// Stand-in for the YouTube Android Player API (not served by any registry): the availability check.
package com.google.android.youtube.player;

import android.content.Context;

public class YouTubeApiServiceUtil {

    /**
     * The stand-in player (YouTubePlayerFragment) runs in the app itself, so it is there for any
     * context; without a context there is nothing to play in.
     */
    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return context != null ? YouTubeInitializationResult.SUCCESS : YouTubeInitializationResult.SERVICE_MISSING;
    }
}
