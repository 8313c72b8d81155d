/*
 * Scroll listener for a list that calls onEndReached once when the last item comes into view, then
 * stays silent until reset(); suppress() blocks that call in the same way.
 */
package com.m039.base.library.widget;

import android.widget.AbsListView;

public abstract class ScrollEndListener implements AbsListView.OnScrollListener {
    boolean reported = false;

    public void reset() {
        reported = false;
    }

    public void suppress() {
        reported = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 20 items, first visible 15 and 5 visible, 15 + 5 >= 20 fires; a list whose items
        // all fit (20 visible of 20) never fires.
        if (!reported && totalItemCount != 0 && visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
            reported = true;
            onEndReached();
        }
    }

    protected abstract void onEndReached();
}
