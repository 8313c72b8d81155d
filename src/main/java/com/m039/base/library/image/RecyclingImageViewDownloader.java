/*
 * Extends the downloader so that the view shows a transparent placeholder once a memory load
 * starts or a network load fails. At those points the drawable the view showed before has its
 * bitmaps recycled.
 */
package com.m039.base.library.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.m039.base.library.DrawableUtils;

public class RecyclingImageViewDownloader extends ImageViewDownloader {
    protected Drawable placeholder = new ColorDrawable(0);
    long lastUpdate = 0;

    public RecyclingImageViewDownloader(ImageView imageView) {
        super(imageView);

        // A null view is accepted here, but recycleDrawable reads imageView, so the hooks that
        // call it need a non-null view.
        if (imageView != null) {
            imageView.setImageDrawable(placeholder);
        }
    }

    /**
     * Replaces the shown drawable with the placeholder and recycles the bitmaps
     * of the drawable that was shown before.
     */
    protected void recycleDrawable() {
        Drawable drawable = imageView.getDrawable();
        // The placeholder goes in before recycling, so the view no longer draws a bitmap that is
        // about to be recycled.
        imageView.setImageDrawable(placeholder);

        if (drawable instanceof TransitionDrawable) {
            // For a transition, only layer 1, the image shown at the end of the fade, is passed on
            // to be recycled.
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }

        if (drawable instanceof BitmapDrawable) {
            Log.d(TAG, "recycleDrawable: recycled [" + drawable + "] = " + DrawableUtils.recycleBitmaps(drawable));
        }
    }

    @Override
    protected void onStart(Source result) {
        super.onStart(result);
        switch (result) {
            case MEMORY:
                recycleDrawable();
                break;
        }
    }

    @Override
    protected void onGetFail(Source source) {
        switch (source) {
            case NET:
                recycleDrawable();
                break;
        }
        // Recycling runs before the base call, so the view is cleared before loading is reset.
        super.onGetFail(source);
    }

}
