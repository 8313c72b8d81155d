/*
 * Horizontal scroll container that wraps a SwipeActionsView, forwards alpha progress to it, and
 * aligns itself according to the swipe direction. The actions view is searched on every access,
 * either as the first child or as a direct child of a first-child group.
 */
package com.m039.kt.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class HorizontalScrollSwipeActionsView extends HorizontalScrollView
                                        implements SwipeView.AlphaChangeListener {

    public HorizontalScrollSwipeActionsView(Context context) {
        super(context);
        setClickable(false);
        setFocusable(false);
    }

    public HorizontalScrollSwipeActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setFocusable(false);
    }

    public SwipeActionsView getActions() {
        return findActions();
    }

    /**
     * The search goes only one level into the first child. Because it throws when nothing is
     * found, getActions, getActionsWidth and onAlphaChanged all need the actions view to be
     * present.
     */
    SwipeActionsView findActions() {
        View result = null;
        View first = getChildAt(0);

        if (first instanceof SwipeActionsView) {
            result = first;
        } else if (first instanceof ViewGroup) {
            ViewGroup container = ((ViewGroup) first);
            int sz = container.getChildCount();
            for (int i = 0; i < sz; i++) {
                View v = container.getChildAt(i);
                if (v instanceof SwipeActionsView) {
                    result = v;
                    break;
                }
            }
        }

        if (result == null) {
            throw new RuntimeException("Not found SwipeActionsView!");
        }

        return (SwipeActionsView) result;
    }

    public int getActionsWidth() {
        return getActions().getWidth();
    }

    @Override
    public void onAlphaChanged(float visibility, float previous) {
        // Both the new and the previous value are passed on unchanged to the actions view found at
        // call time.
        SwipeView.applyAlpha(getActions(), visibility, previous);
    }

    public void updateDirection(SwipeView.SwipeConfig config, SwipeView.SwipeConfig prevConfig) {
        // SwipeActionsView.updateDirection skips its own gravity when its parent is this class, so
        // this method is what aligns the actions: right for threshold 1, left otherwise.
        if (config.threshold == 1) {
            SwipeActionsView.setGravity(this, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            SwipeActionsView.setGravity(this, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
