/*
 * FrameLayout that mirrors its horizontal translation when the swipe config's threshold is 1, so a
 * single translation value can move it in either direction.
 */
package com.m039.kt.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeElementView extends FrameLayout {

    /**
     * Stays 0 until updateDirection runs, so translation is applied unmirrored until then.
     */
    int swipeDirection;

    public SwipeElementView(Context context) {
        super(context);
    }

    public SwipeElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateDirection(SwipeView.SwipeConfig config, SwipeView.SwipeConfig prevConfig) {
        swipeDirection = config.threshold;
    }

    @Override
    public void setTranslationX(float translationX) {
        if (swipeDirection == 1) {
            // Example: with direction 1, setTranslationX(50) moves the view to -50.
            super.setTranslationX(-translationX);
        } else {
            super.setTranslationX(translationX);
        }
    }
}
