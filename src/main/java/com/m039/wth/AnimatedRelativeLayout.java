package com.m039.wth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that slides and fades one child panel out while another comes in.
 */
public class AnimatedRelativeLayout extends RelativeLayout {

    static final long DURATION = 300L;

    AnimatorList animators = new AnimatorList();

    public AnimatedRelativeLayout(Context context) {
        super(context);
    }

    public AnimatedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * in comes from the right and out leaves to the left; reverse swaps the sides. Both panels
     * must be visible; out is hidden at the end.
     */
    public void animateTransition(final ViewGroup in, final ViewGroup out, boolean reverse) {
        if (animators.isAnyRunning()) {
            animators.endAll();
        }
        animators.clear();

        float width = getWidth();
        float direction = reverse ? -1.0f : 1.0f;

        in.setVisibility(View.VISIBLE);
        out.setVisibility(View.VISIBLE);

        animators.add(ObjectAnimator.ofFloat(in, "translationX", direction * width, 0.0f));
        animators.add(ObjectAnimator.ofFloat(in, "alpha", 0.0f, 1.0f));
        animators.add(ObjectAnimator.ofFloat(out, "translationX", 0.0f, -direction * width));

        ObjectAnimator outAlpha = ObjectAnimator.ofFloat(out, "alpha", 1.0f, 0.0f);
        outAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                out.setVisibility(View.INVISIBLE);
                out.setAlpha(1.0f);
                out.setTranslationX(0.0f);
            }
        });
        animators.add(outAlpha);

        for (ObjectAnimator animator : animators.animators) {
            animator.setDuration(DURATION);
        }

        animators.startAll();
    }
}
