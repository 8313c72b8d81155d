// Stand-in for the YouTube Android Player API (not served by any registry): whether the player
// can be used.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
