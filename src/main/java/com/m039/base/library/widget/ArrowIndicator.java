/*
 * Draws a horizontal indicator: a thumb drawable at a movable x position, flanked on each side by
 * an optional stretched drawable, all aligned to the bottom edge. The constructor loads the
 * drawables from layout attributes, onMeasure forces the height to the thumb's intrinsic height,
 * and onDraw places the pieces from thumb.position.x. The position is set directly through
 * setThumbPosition or setThumbPositionAway, or animated through animateThumbTo, and each change
 * schedules a redraw.
 */
package com.m039.base.library.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.m039.base.library.AppUtils;
import com.m039.base.library.resources4.ResourceIds;

public class ArrowIndicator extends View {

    public ArrowIndicator(Context context) {
        this(context, null);
    }

    public ArrowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.ArrowIndicator);
        // Attribute 0 picks the thumb and defaults to a built-in drawable. Attribute 1 picks the
        // side drawable; -1 marks it as absent, and then only the thumb is drawn.
        int thumbIndex = a.getResourceId(0, ResourceIds.Drawable2.share__arrow__thumb);
        int leftIndex = a.getResourceId(1, -1);
        a.recycle();

            thumb.thumbDrawable = AppUtils.getDrawableWithBounds(res, thumbIndex);
            if (leftIndex != -1) {
                drawables.drawable  = AppUtils.getDrawableWithBounds(res, leftIndex);
            }

        // The thumb starts parked off the left edge until a position is given.
        setThumbPositionAway();
    }


    public void setThumbPosition(int x) {
        thumb.position.x = x;
        postInvalidate();
    }

    public void setThumbPositionAway() {
        // With the thumb centred at minus its width, its left edge in drawArrows lies at -1.5
        // widths, so it sits fully left of the view; a thumb 20 wide spans -30 to -10.
        thumb.position.x = -thumb.thumbDrawable.getIntrinsicWidth();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);

        final int wm = MeasureSpec.getMode(widthMeasureSpec);
        final int hm = MeasureSpec.getMode(heightMeasureSpec);


        // The height becomes the thumb's intrinsic height, while the width and both measure modes
        // pass through unchanged.
        final int host = thumb.thumbDrawable.getIntrinsicHeight();

        super.onMeasure(MeasureSpec.makeMeasureSpec(w, wm), MeasureSpec.makeMeasureSpec(host, hm));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawArrows(canvas);

        super.onDraw(canvas);
    }

    static class ThumbState {
        Drawable thumbDrawable = null;
            Point position = new Point();
    }

    static class ArrowDrawables {
        Drawable drawable = null;
    }

    ThumbState thumb = new ThumbState();
        ArrowDrawables drawables = new ArrowDrawables();

    void drawArrows(Canvas canvas) {
        int thumbWidth = thumb.thumbDrawable.getIntrinsicWidth();
        int thumbHeight = thumb.thumbDrawable.getIntrinsicHeight();

        int leftIndex = 0;
        int leftHeight = 0;
        if(drawables.drawable != null) {
            leftHeight = drawables.drawable.getIntrinsicHeight();
        }

        final int width = getWidth();
        final int height = getHeight();
        // y holds the horizontal left edge of the thumb, centred on position.x. A thumb 20 wide at
        // x = 100 covers 90 to 110; the left piece then fills 0 to 90 and the right piece fills
        // 110 to the view width.
        final int y = thumb.position.x - thumbWidth / 2;

        // The left piece is drawn only when there is room left of the thumb and a side drawable
        // exists. leftHeight stays 0 when there is none, which also skips a drawable with zero
        // height.
        if (y > leftIndex && leftHeight != 0) {
            drawables.drawable.setBounds(leftIndex, height - leftHeight, y, height);
            drawables.drawable.draw(canvas);
        }

        thumb.thumbDrawable.setBounds(y, height - thumbHeight, y + thumbWidth, height);
        thumb.thumbDrawable.draw(canvas);

        // The right piece reuses the same drawable with new bounds for the space right of the
        // thumb, and it is skipped once the thumb reaches the right edge.
        if (y < width - thumbWidth && leftHeight != 0) {
            drawables.drawable.setBounds(y + thumbWidth, height - leftHeight, width, height);
            drawables.drawable.draw(canvas);
        }
    }

    ObjectAnimator thumbAnimator = new ObjectAnimator();

        /**
         * Animates the thumbPosition property, which ObjectAnimator applies by calling
         * setThumbPosition, from the current x to p_To over 500 ms after a 200 ms delay. The
         * single animator is cancelled and reused, so a new call starts from wherever the previous
         * animation stopped.
         */
        public void animateThumbTo(int p_To) {
        final ObjectAnimator animator = thumbAnimator;
        if (animator != null) {
            animator.cancel();
        }

        final int from = thumb.position.x;
        final int to = p_To;
        final int duration = 500;

        animator.setTarget(this);
        animator.setPropertyName("thumbPosition");
        animator.setIntValues(from, to);

        animator.setStartDelay(200);
        animator.setDuration(duration);
        animator.start();
    }
}
