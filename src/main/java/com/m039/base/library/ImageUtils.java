package com.m039.base.library;

import android.widget.ImageView;

/**
 * Image view helpers.
 */
public class ImageUtils {

    /**
     * Recycles the bitmaps of the view's drawable; the caller replaces the drawable afterwards.
     */
    public static int recycleImageView(ImageView imageView) {
        return (imageView != null ? DrawableUtils.recycleBitmaps(imageView.getDrawable()) : 0);
    }
}
