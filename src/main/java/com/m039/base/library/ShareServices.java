package com.m039.base.library;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.m039.base.library.cache.CacheUtils;

/**
 * Shared helpers for the article and sharing screens.
 */
public class ShareServices {

    public static class AnimationHelper {

        /**
         * Endless linear turn 0 -> 360; not started.
         */
        public static ObjectAnimator createRotationAnimator(View view) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
            animator.setDuration(1000L);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            return animator;
        }
    }

    public static class ImageLoader {

        public static void display(Context context, ImageView imageView, String url) {
            CacheUtils.loadInto(context, imageView, url);
        }
    }
}
