package com.m039.kt.library.list;

import android.widget.ListView;

import com.m039.kt.library.widget.SwipeView;

/**
 * Installs the swipe touch handling on a ListView and reports each row toggle.
 */
public class SwipeListUtils {

    public interface OnSwipeListener {
        void onSwipe(SwipeView view, boolean show, int position);
    }

    public static void setOnSwipeListener(ListView listView, final OnSwipeListener listener) {
        SwipeTouchListener.attach(listView, new SwipeTouchListener.ToggleCallback() {
            @Override
            public void onToggle(SwipeView swipeView, boolean show, int position) {
                listener.onSwipe(swipeView, show, position);
            }
        });
    }

}
