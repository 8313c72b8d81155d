// Stand-in for the YouTube Android Player API (not served by any registry): a plain player fragment
// that plays nothing and reaches no network. It takes the video id, shows it, and reports its
// initialisation to the listener.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements c.c_2 {

    private String developerKey;
    private c.b_2 listener;
    private boolean restored;
    private TextView view;

    /** The player: keeps its flags, fullscreen state and video, and shows the video id. */
    private final c player = new c() {
        int flags;
        boolean fullscreen;
        a_2 fullscreenListener;

        @Override
        public void a(int flags) {
            this.flags = flags;
        }

        @Override
        public void a(a_2 listener) {
            fullscreenListener = listener;
        }

        @Override
        public void a(boolean fullscreen) {
            if (this.fullscreen != fullscreen) {
                this.fullscreen = fullscreen;
                if (fullscreenListener != null) {
                    fullscreenListener.a(fullscreen);
                }
            }
        }

        @Override
        public void a(String id) {
            videoId = id;
            if (view != null) {
                view.setText(id);
            }
        }
    };

    /** The video loaded in the player, or null. */
    public String videoId;

    /**
     * Initialises the player with the developer key; the listener hears the result once the
     * fragment is attached (at once if it already is). An empty key fails.
     */
    public void a(String developerKey, c.b_2 listener) {
        this.developerKey = developerKey;
        this.listener = listener;
        if (getActivity() != null) {
            reportInitialisation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            videoId = savedInstanceState.getString("video_id");
            restored = videoId != null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(videoId);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listener != null) {
            reportInitialisation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("video_id", videoId);
    }

    private void reportInitialisation() {
        c.b_2 l = listener;
        listener = null;
        if (developerKey == null || developerKey.length() == 0) {
            l.a(this, b_2.INVALID_DEVELOPER_KEY);
        } else {
            l.a(this, player, restored);
        }
    }
}
