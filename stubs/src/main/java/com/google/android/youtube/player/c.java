// Stand-in for the YouTube Android Player API under its obfuscated names (not served by any
// registry): the player and its listeners.
package com.google.android.youtube.player;

public interface c {

    /** Sets the player's fullscreen flags. */
    void a(int flags);

    /** Sets the listener told when fullscreen turns on or off. */
    void a(a_2 listener);

    /** Turns fullscreen on or off. */
    void a(boolean fullscreen);

    /** Loads and plays the video. */
    void a(String videoId);

    /** Told when fullscreen turns on or off. */
    interface a_2 {
        void a(boolean fullscreen);
    }

    /** Told how the player's initialisation went. */
    interface b_2 {
        void a(c_2 provider, c player, boolean wasRestored);

        void a(c_2 provider, com.google.android.youtube.player.b_2 result);
    }

    /** What provides a player (the fragment). */
    interface c_2 {
    }
}
