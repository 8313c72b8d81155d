package com.m039.base.library.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: scales and crops a bitmap to width x height like centerCrop, but keeps
 * the normalised point (0..1, see FaceCenters.getCenter) in the middle of the crop, as far as the
 * bitmap's edges allow.
 */
public class CenterCropToPointTransformation implements Transformation {

    private final int width;
    private final int height;
    private final float pointX;
    private final float pointY;

    public CenterCropToPointTransformation(int width, int height, PointF point) {
        this.width = width;
        this.height = height;
        this.pointX = point.x;
        this.pointY = point.y;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int inWidth = source.getWidth();
        int inHeight = source.getHeight();

        // the largest part of the source with the target's aspect ratio
        float scale = Math.max(width / (float) inWidth, height / (float) inHeight);
        int cropWidth = Math.max(1, Math.min(inWidth, Math.round(width / scale)));
        int cropHeight = Math.max(1, Math.min(inHeight, Math.round(height / scale)));

        int x = clamp(Math.round(pointX * inWidth - cropWidth / 2f), inWidth - cropWidth);
        int y = clamp(Math.round(pointY * inHeight - cropHeight / 2f), inHeight - cropHeight);

        Matrix matrix = new Matrix();
        matrix.preScale(width / (float) cropWidth, height / (float) cropHeight);

        Bitmap result = Bitmap.createBitmap(source, x, y, cropWidth, cropHeight, matrix, true);
        if (result != source) {
            source.recycle();
        }

        return result;
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    @Override
    public String key() {
        return "centerCropToPoint(" + width + "x" + height + "," + pointX + "," + pointY + ")";
    }

}
