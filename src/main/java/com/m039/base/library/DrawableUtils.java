package com.m039.base.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;

/**
 * Recycling of drawable bitmaps and a generated spinner drawable.
 */
public class DrawableUtils {

    /**
     * Recycles every bitmap held by the drawable (layers included) and returns how many were
     * recycled.
     */
    public static int recycleBitmaps(Drawable drawable) {
        int count = 0;

        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                count++;
            }
        } else if (drawable instanceof LayerDrawable) {
            // TransitionDrawable is a LayerDrawable too.
            LayerDrawable layers = (LayerDrawable) drawable;

            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                count += recycleBitmaps(layers.getDrawable(i));
            }
        }

        return count;
    }

    /**
     * A ring with a fading sweep that turns with the progress bar's level.
     */
    public static Drawable createIndeterminateDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (48 * density);

        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.RING);
        ring.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        ring.setColors(new int[] { Color.TRANSPARENT, Color.GRAY });
        ring.setUseLevel(false);
        ring.setSize(size, size);

        RotateDrawable rotate = new RotateDrawable();
        rotate.setDrawable(ring);
        rotate.setPivotXRelative(true);
        rotate.setPivotX(0.5f);
        rotate.setPivotYRelative(true);
        rotate.setPivotY(0.5f);
        rotate.setFromDegrees(0f);
        rotate.setToDegrees(360f);

        return rotate;
    }
}
