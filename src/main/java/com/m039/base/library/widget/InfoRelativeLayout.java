/*
 * Banner layout that slides up out of view and back by animating a single int. That int is
 * translationY, or topMargin when useTranslation is false. ShowHideListener is both the animator's
 * target for the "value" property and its end listener, making the view invisible once an
 * animation stops at the hidden offset. show and hide animate over one second from the current
 * offset, while setShow jumps straight to the end state.
 */
package com.m039.base.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

public class InfoRelativeLayout extends RelativeLayout {

    public InfoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoRelativeLayout(Context context) {
        super(context);
    }

    boolean useTranslation = true;

    /**
     * Reused for every transition, so starting one cancels the one before.
     */
    ObjectAnimator animator = new ObjectAnimator();
    ShowHideListener valueHolder = new ShowHideListener();

    class ShowHideListener extends AnimatorListenerAdapter {
        /**
         * ObjectAnimator reaches this setter, and getValue, through the property name "value".
         */
        public void setValue(int value) {
            if (useTranslation) {
                setTranslationY(value);
            } else {
                final RelativeLayout.LayoutParams marginLayoutParams
                        = (RelativeLayout.LayoutParams) getLayoutParams();
                marginLayoutParams.topMargin = value;
                requestLayout();
                Log.d("kdev", "v = " + value);
            }
        }

        public int getValue() {
            return useTranslation
                    ? (int) getTranslationY()
                    : ((RelativeLayout.LayoutParams) getLayoutParams()).topMargin;
        }

        /**
         * Also runs after cancel, since a cancelled animator still reports its end; only an end at
         * the hidden offset hides the view, so cancelling a show partway leaves it visible.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            int value = (Integer) ((ObjectAnimator) animation).getAnimatedValue();
            if (getHideValue() == value) {
                setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setShow(boolean show) {
        if (show) {
            valueHolder.setValue(0);
            setVisibility(View.VISIBLE);
        } else {
            // -height moves the view up by its full height, just out of its own bounds.
            valueHolder.setValue(-getHeight());
            setVisibility(View.INVISIBLE);
        }
    }

    public boolean isFullyShown() {
        return getVisibility() == View.VISIBLE
                && valueHolder.getValue() == getShowValue();
    }

    public void show() {
        if (!isFullyShown()) {
            final int vis = getVisibility();
            if (vis == View.GONE) {
                // Clear the id while the view becomes visible, restore it afterwards.
                final int id = getId();
                setId(View.NO_ID);
                setVisibility(View.INVISIBLE);
                // Posting lets a layout pass run while the view is INVISIBLE, so getHideValue
                // reads a laid-out height before the animation starts.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(View.VISIBLE);
                        setId(id);
                        animateValue(getHideValue(), getShowValue());
                    }
                });
            } else {
                setVisibility(View.VISIBLE);
                animateValue(getHideValue(), getShowValue());
            }
        }
    }

    public void hide() {
        // A GONE view is left alone; an INVISIBLE one still animates from 0 to the hidden offset.
        if (getVisibility() != View.GONE) {
            animateValue(getShowValue(), getHideValue());
        }
    }

    int getShowValue() {
        return 0;
    }

    int getHideValue() {
        return -getHeight();
    }

    void animateValue(int from, int to) {
        ObjectAnimator animator = this.animator;
        if (animator != null) {
            // Picks up from the current offset when interrupting, so reversing midway has no jump.
            if (animator.isRunning()) {
                from = valueHolder.getValue();
            }
            animator.cancel();
        }
        animator.setTarget(valueHolder);
        animator.setPropertyName("value");
        animator.setIntValues(from, to);
        // Removing first keeps a single registration of the end listener across repeated calls.
        animator.removeListener(valueHolder);
        animator.addListener(valueHolder);
        animator.setDuration(1000);
        animator.start();
    }
}
