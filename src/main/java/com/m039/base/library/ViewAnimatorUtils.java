/*
 * Null-tolerant helpers for a ViewAnimator. getCurrentView returns the child being shown, or null,
 * and getNextView uses it to find the child after the current one by index, wrapping past the
 * last.
 */
package com.m039.base.library;

import android.view.View;
import android.widget.ViewAnimator;

/**
 * ViewAnimator helper functions.
 */
public class ViewAnimatorUtils {
    public static View getCurrentView(ViewAnimator viewAnimator) {
        View view = null;

        if (viewAnimator != null) {
            view = viewAnimator.getCurrentView();
        }

        return view;
    }

    public static View getNextView(ViewAnimator viewAnimator) {
        View nextView = null;

        if (viewAnimator != null) {
            View currentView = getCurrentView(viewAnimator);

            if (currentView != null) {
                int index = viewAnimator.indexOfChild(currentView);
                if (index != -1) {
                    int nextIndex = index + 1;

                    // With 3 children and the current one at index 2, nextIndex 3 reaches the
                    // count and wraps to 0.
                    if (nextIndex >= viewAnimator.getChildCount()) {
                        nextIndex = 0;
                    }

                    nextView = viewAnimator.getChildAt(nextIndex);
                }
            }
        }

        return nextView;
    }
}
