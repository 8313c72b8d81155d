/*
 * Extends the actions panel with a fixed shadow, a floating shadow and a buttons group, all driven
 * by swipe progress. After inflation it looks each one up by id and inflates default layouts for a
 * missing shadow; buttons are never created. A direction change pins the fixed shadow to the left
 * or right edge and swaps its drawable. onAlphaChanged moves and fades the three parts together.
 */
package com.m039.kt.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.m039.ut.library.resources.ResourceIds;

public class FancySwipeActionsView extends SwipeActionsView implements SwipeView.AlphaChangeListener {

    ImageView fixedShadow = null;
    ImageView floatShadow = null;
    ViewGroup buttons = null;

    public FancySwipeActionsView(Context context) {
        super(context);
    }

    public FancySwipeActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fixedShadow = ((ImageView) findViewById(ResourceIds.ViewIds.fixed_shadow));
        floatShadow = ((ImageView) findViewById(ResourceIds.ViewIds.float_shadow));
        buttons = ((ViewGroup) findViewById(ResourceIds.ViewIds.buttons));

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The fallback fixed shadow starts at alpha 0.6; a shadow supplied by the layout keeps its
        // own alpha.
        if (fixedShadow == null) {
            fixedShadow = createFixedShadow(li);
            fixedShadow.setAlpha(0.6f);
            addView(fixedShadow);
        }
        if (floatShadow == null) {
            floatShadow = createFloatShadow(li);
            addView(floatShadow);
        }
    }

    ImageView createFixedShadow(LayoutInflater li) {
        // Inflating with attachToRoot false gives the view layout params from this parent while
        // leaving the caller to add it.
        return ((ImageView) li.inflate(ResourceIds.LayoutIds.v_fancy_swipe_actions__fixed_shadow, this, false));
    }

    ImageView createFloatShadow(LayoutInflater li) {
        return ((ImageView) li.inflate(ResourceIds.LayoutIds.v_fancy_swipe_actions__float_shadow, this, false));
    }

    @Override
    public void updateDirection(SwipeView.SwipeConfig swipeConfig, SwipeView.SwipeConfig prevConfig) {
        super.updateDirection(swipeConfig, prevConfig);
        if (fixedShadow != null) {
            // Threshold 1 puts the fixed shadow on the left with the left-to-right drawable; any
            // other value uses the right side.
            if (swipeConfig.threshold == 1) {
                setGravity(fixedShadow, Gravity.LEFT);
                fixedShadow.setImageResource(ResourceIds.DrawableIds.v_fancy_swipe_actions__left_to_right_shadow);
            } else {
                setGravity(fixedShadow, Gravity.RIGHT);
                fixedShadow.setImageResource(ResourceIds.DrawableIds.v_fancy_swipe_actions__right_to_left_shadow);
            }
        }
    }

    @Override
    public void onAlphaChanged(float hideness, float previous) {
        // Example with width 300: hideness 0.5 gives vis 0.5, so the fixed shadow moves -150px,
        // the buttons -75px, and the floating shadow alpha becomes 0.2. Hideness 1 leaves
        // everything at rest.
        float vis = 1 - hideness;
        int direction = -getWidth();

        if (floatShadow != null) {
            floatShadow.setAlpha(0.4f * vis);
        }
        if (fixedShadow != null) {
            fixedShadow.setTranslationX(direction * vis);
        }
        if (buttons != null) {
            float btnVis = 0.5f * vis;
            buttons.setTranslationX(direction * (btnVis));
        }
    }
}
