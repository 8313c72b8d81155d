/*
 * Plays one YouTube video, whose ID is passed in the intent that createIntent builds. onCreate
 * finds the player fragment in the layout and passes it the developer key string and this
 * activity, then sets the start animations. The three-argument callback then sets up the player it
 * receives and hands it the video ID that getVideoId reads back from the intent. Pressing back
 * sets the stop animations.
 */
package com.m039.kula.library.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.b_2;
import com.google.android.youtube.player.c;
import com.m039.base.library.activity.KActivity;
import com.m039.kula.library.resources.Resources2;

public class YoutubeVideoActivity extends KActivity implements c.a_2, c.b_2 {

    /**
     * The extra key written here must match the one getVideoId reads, or the player gets a null
     * ID.
     */
    public static Intent createIntent(Context context, String videoId) {
        Intent intent = new Intent(context, YoutubeVideoActivity.class);
        intent.putExtra("com.m039.kula.library.activity.extra.video_id", videoId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout
        setContentView(Resources2.Layouts.a_youtube_video);

        // YouTube
        YouTubePlayerFragment fragment = (YouTubePlayerFragment) getFragmentManager()
                .findFragmentById(Resources2.Ids.youtube_video);

        // findFragmentById returns null when the layout has no fragment with this id, and then no
        // player is ever set up.
        if (fragment != null) {
            fragment.a(getString(Resources2.Strings.google_dev_key), this);
        }

        // Transition
        overridePendingTransition(
                Resources2.Anims.a_youtube_video__start__enter,
                Resources2.Anims.a_youtube_video__start__exit);
    }

    @Override
    public void onBackPressed() {
        // This comes after super, which finishes the activity, so the stop animations take the
        // place of the default exit transition.
        super.onBackPressed();

        // Transition
        overridePendingTransition(
                Resources2.Anims.a_youtube_video__stop__enter,
                Resources2.Anims.a_youtube_video__stop__exit);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void a(boolean fullscreen) {
    }

    /************************* YouTube Api *******************************/

    @Override
    public void a(c.c_2 provider, c player, boolean wasRestored) {
        player.a(8);
        player.a(this);
        player.a(false);

        // A restored player is not given the video ID again; only a new one receives it.
        if (!wasRestored) {
            player.a(getVideoId());
        }
    }

    @Override
    public void a(c.c_2 provider, b_2 result) {
    }

    String getVideoId() {
        Intent intent = getIntent();

        // Null when there is no intent or it lacks the extra; that null is passed on unchecked.
        return intent != null ? intent.getStringExtra("com.m039.kula.library.activity.extra.video_id") : null;
    }
}
