/*
 * Reveals an actions panel beside an element view according to one visibility fraction from 0 to
 * 1. setActionsVisibility clamps the fraction and passes the new and old values to either child
 * that implements AlphaChangeListener. It then widens the actions panel to that share of its full
 * actions width and shifts the element right by the same amount. configureAnimator sets up an
 * ObjectAnimator that drives the fraction through ACTIONS_VISIBILITY and reports the final state
 * to the OnToggleListener. Both children are looked up in onFinishInflate, so setConfig and
 * setActionsVisibility need inflation to have finished.
 */
package com.m039.kt.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import com.m039.ut.library.resources.ResourceIds;

public class SwipeView
        extends RelativeLayout
        implements ScrollSwipeView.ProgressListener {

    HorizontalScrollSwipeActionsView horizontalScrollActions;
    SwipeElementView element;

    public static interface OnToggleListener {

        /**
         * Invoked when actions state changed
         *
         * @param isHidden true = actions hidden now
         */
        public void onToggle(SwipeView v, boolean isHidden);
    }

    OnToggleListener onToggleListener = null;

    public SwipeView(Context context) {
        super(context);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToggleListener(OnToggleListener onToggleListener) {
        this.onToggleListener = onToggleListener;
    }

    public static class SwipeConfig {

        public int threshold = 0;
    }

    SwipeConfig config = new SwipeConfig();

    public void setConfig(SwipeConfig config) {
        // Both children get the new and the previous config. The stored config is replaced only
        // after they are updated, and the layout is then reapplied at the current fraction.
        horizontalScrollActions.updateDirection(config, this.config);
        element.updateDirection(config, this.config);
        this.config = config;
        refreshActionsVisibility();
    }

    public HorizontalScrollSwipeActionsView getHorizontalScrollActions() {
        return horizontalScrollActions;
    }

    public SwipeActionsView getActions() {
        return horizontalScrollActions.getActions();
    }

    public SwipeElementView getElement() {
        return element;
    }

    @Override
    protected void onFinishInflate() {
        horizontalScrollActions = (HorizontalScrollSwipeActionsView) findViewById(ResourceIds.ViewIds.actions);
        element = (SwipeElementView) findViewById(ResourceIds.ViewIds.element);
        // A null previous config marks the first setup.
        horizontalScrollActions.getActions().updateDirection(config, null);
        element.updateDirection(config, null);
        refreshActionsVisibility();
    }

    void refreshActionsVisibility() {
        // Reapplies the stored fraction so that width and translation match the current children
        // and config.
        setActionsVisibility(actionsVisibility);
    }

    static class SwipeViewState extends View.BaseSavedState {

        boolean visible = false;

        SwipeViewState(Parcelable superState) {
            super(superState);
        }

        private SwipeViewState(Parcel in) {
            super(in);

            // The boolean is stored as an int, 1 for visible, in the same order that writeToParcel
            // writes it.
            visible = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeInt(visible ? 1 : 0);
        }

        public static final Parcelable.Creator<SwipeViewState> CREATOR = new Parcelable.Creator<SwipeViewState>() {
            public SwipeViewState createFromParcel(Parcel in) {
                return new SwipeViewState(in);
            }

            public SwipeViewState[] newArray(int size) {
                return new SwipeViewState[size];
            }
        };
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SwipeViewState state = new SwipeViewState(super.onSaveInstanceState());
        // Only shown or hidden is kept, so a row left at 0.4 is saved as visible and comes back
        // fully shown.
        state.visible = isActionsVisible();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state1) {
        if (state1 instanceof SwipeViewState) {

            final SwipeViewState state = (SwipeViewState) state1;
            final boolean visible = state.visible;

            // The show or hide call waits for the next global layout. The listener then removes
            // itself so it runs only once.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    if (visible) {
                        showActions();
                    } else {
                        hideActions();
                    }
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
            // The parent view gets back the state it saved, not the wrapper.
            super.onRestoreInstanceState(state.getSuperState());
        } else {
            super.onRestoreInstanceState(state1);
        }
    }

    float actionsVisibility = 0;

    static void applyAlpha(Object o, float actionsVisibility, float oldActionsVisibility) {
        if (o instanceof AlphaChangeListener) {
            ((AlphaChangeListener) o).onAlphaChanged(actionsVisibility, oldActionsVisibility);
        }
    }

    public void setActionsVisibility(float visibility) {
        // Out-of-range input is clamped, so 1.3 becomes 1 and -0.2 becomes 0.
        if (visibility <= 0) {
            visibility = 0;
        } else if (visibility >= 1) {
            visibility = 1;
        }

        // Listeners see the new value and the previous one because the field changes only after
        // these calls.
        applyAlpha(element, visibility, actionsVisibility);
        applyAlpha(horizontalScrollActions,  visibility, actionsVisibility);

        actionsVisibility = visibility;

        // With an actions width of 300 and a visibility of 0.5, the panel becomes 150 wide and the
        // element moves 150 to the right. The cast truncates fractional pixels.
        int width = (int) (horizontalScrollActions.getActionsWidth() * visibility);
        horizontalScrollActions.getLayoutParams().width = width;
        element.setTranslationX(width);

        horizontalScrollActions.requestLayout();
    }

    public float getActionsVisibility() {
        return actionsVisibility;
    }

    /**
     * This lets ObjectAnimator read and write the fraction through the clamping setter.
     */
    public static Property<SwipeView, Float> ACTIONS_VISIBILITY = new Property<SwipeView, Float>(Float.class,
            "actionsVisibility") {

        @Override
        public Float get(SwipeView object) {
            return object.getActionsVisibility();
        }

        @Override
        public void set(SwipeView object, Float value) {
            object.setActionsVisibility(value);
        }
    };

    AnimatorListenerAdapter toggleAnimatorListener
            = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            if (onToggleListener != null) {
                // isHidden is the inverse of visibility at the end. Android also calls
                // onAnimationEnd after cancel, so a cancelled run reports its current state too.
                onToggleListener.onToggle(SwipeView.this, !isActionsVisible());
            }
            // The listener detaches after one run, and configureAnimator attaches it again for the
            // next animation.
            animation.removeListener(this);
        }
    };

    /**
     * A running animator on this view is cancelled, so the fraction stays where it stopped. One
     * running on another view is ended, so that view jumps to its final value.
     */
    public ObjectAnimator configureAnimator(ObjectAnimator oo, boolean hide) {
        if (oo == null) {
            oo = new ObjectAnimator();
        } else if (oo.isRunning()) {
            if (oo.getTarget() == this) {
                oo.cancel();
            } else {
                oo.end();
            }
        }

        // Removing the listener before adding it keeps it from being registered twice on a reused
        // animator.
        oo.removeListener(toggleAnimatorListener);
        oo.addListener(toggleAnimatorListener);
        oo.setTarget(this);
        oo.setProperty(ACTIONS_VISIBILITY);
        // The animation starts from the current fraction, so hiding at 0.6 animates from 0.6 to 0.
        oo.setFloatValues(actionsVisibility, hide ? 0f : 1f);

        return oo;
    }

    public void hideActions() {
        setActionsVisibility(0);
    }

    public void showActions() {
        setActionsVisibility(1);
    }

    public boolean isActionsVisible() {
        // Any nonzero fraction, even a partly open row, counts as visible.
        return actionsVisibility != 0f;
    }

    public static interface AlphaChangeListener {
        public void onAlphaChanged(float value, float oldValue);
    }

    @Override
    public void onAlphaChanged(float newAlpha, float oldAlpha) {
        // The new value is applied as this view's alpha, and the old value is ignored.
        setAlpha(newAlpha);
    }

}
