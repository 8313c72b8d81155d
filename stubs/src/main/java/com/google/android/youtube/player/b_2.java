// Stand-in for the YouTube Android Player API under its obfuscated name (not served by any
// registry): why a player could not be initialised.
package com.google.android.youtube.player;

public enum b_2 {
    INVALID_DEVELOPER_KEY
}
