/*
 * Vertical ScrollView that wraps one SwipeView and collapses the row's height to animate a delete.
 * deleteVisibility, kept in [0,1], sets the layout height to that fraction of the SwipeView's
 * height. DELETE_VISIBILITY lets an ObjectAnimator drive it. createToggleAnimator prepares a
 * shared animator toward 1 or 0, and an end listener tells OnDeleteListener whether the row is
 * still visible. The view never intercepts touches and declines ACTION_DOWN, so gestures go to its
 * child and to the list's listener.
 */
package com.m039.kt.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollSwipeView extends ScrollView {

    public interface OnDeleteListener {
        void onDeleteFinished(ScrollSwipeView scsv, boolean visible);
    }

    public interface ProgressListener {
        void onAlphaChanged(float visibility, float hiddenness);
    }

    /**
     * Does nothing unless the object implements ProgressListener, so a null object is also
     * ignored.
     */
    static void dispatchProgress(Object obj, float visibility, float hiddenness) {
        if (obj instanceof ProgressListener) {
            ((ProgressListener) obj).onAlphaChanged(visibility, hiddenness);
        }
    }

    /**
     * Both accessors go through setDeleteVisibility, so animated values get the same clamping and
     * height update as direct calls.
     */
    public static Property<ScrollSwipeView, Float> DELETE_VISIBILITY =
            new Property<ScrollSwipeView, Float>(Float.class, "deleteVisibility") {
                @Override
                public Float get(ScrollSwipeView obj) {
                    return getValue(obj);
                }

                @Override
                public void set(ScrollSwipeView obj, Float value) {
                    setValue(obj, value);
                }

                public void setValue(ScrollSwipeView obj, Float v) {
                    obj.setDeleteVisibility(v);
                }

                public Float getValue(ScrollSwipeView obj) {
                    return obj.deleteVisibility;
                }
            };

    SwipeView swipe = null;

    OnDeleteListener deleteListener;
    /**
     * Starts at 1, meaning full height.
     */
    float deleteVisibility;
    AnimatorListenerAdapter animatorListener;

    public ScrollSwipeView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setClickable(false);
        setFocusable(false);

        deleteListener = null;
        deleteVisibility = 1.f;
        // The listener removes itself after one end; createToggleAnimator adds it back each time.
        // It reports !isHidden(), so a collapse to 0 reports false.
        animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (deleteListener != null) {
                    deleteListener.onDeleteFinished(ScrollSwipeView.this, !isHidden());
                }
                animation.removeListener(this);
            }
        };
    }

    public ScrollSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setClickable(false);
        setFocusable(false);

        deleteListener = null;
        deleteVisibility = 1.f;
        animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (deleteListener != null) {
                    deleteListener.onDeleteFinished(ScrollSwipeView.this, !isHidden());
                }
                animation.removeListener(this);
            }
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child is cast directly, so it must be a SwipeView.
        swipe = ((SwipeView) getChildAt(0));
    }

    public SwipeView getSwipe() {
        return swipe;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Declining ACTION_DOWN keeps this view from becoming the touch target, so the rest of
        // that gesture is handled elsewhere.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return false;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setDeleteVisibility(float value) {
        // Example: -0.2 becomes 0 and 1.3 becomes 1.
        if (value <= 0) {
            value = 0;
        } else if (value >= 1) {
            value = 1;
        }

        SwipeView swipeView = getSwipe();
        // The SwipeView is notified before the field changes, so its second argument is the
        // previous deleteVisibility.
        dispatchProgress(swipeView, value, deleteVisibility);
        deleteVisibility = value;
        // Example: a 120px SwipeView at 0.5 gives a 60px row. This needs layout params, so the
        // view must already be attached.
        getLayoutParams().height = (int) (swipeView.getHeight() * value);
        requestLayout();
    }

    public void show() {
        setDeleteVisibility(1.f);
    }

    public ObjectAnimator createToggleAnimator(ObjectAnimator animator, boolean show) {
        // A running animator on this view is cancelled and leaves the value where it is. One on
        // another row is ended instead, so that row reaches its final height first.
        if (animator == null) {
            animator = new ObjectAnimator();
        } else if (animator.isRunning()) {
            if (animator.getTarget() == this) {
                animator.cancel();
            } else {
                animator.end();
            }
        }

        // Removing before adding keeps the end listener registered exactly once on a reused
        // animator.
        animator.removeListener(animatorListener);
        animator.addListener(animatorListener);
        animator.setTarget(this);
        animator.setProperty(DELETE_VISIBILITY);
        // Starting from the current value lets a reversal mid-animation continue without a jump;
        // the duration is left to the caller.
        animator.setFloatValues(deleteVisibility, show ? 1.f : 0.f);
        return animator;
    }

    public boolean isHidden() {
        // True only at exactly 0 after clamping; any partly collapsed row counts as visible.
        return deleteVisibility <= 0;
    }
}
