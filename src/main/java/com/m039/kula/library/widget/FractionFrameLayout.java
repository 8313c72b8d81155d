/*
 * Places this layout vertically by a fraction of its height minus yOffset. The stored fraction is
 * applied again whenever the size changes, so the position still holds after layout.
 */
package com.m039.kula.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout, положение которого по вертикали задаётся долей его высоты
 */
public class FractionFrameLayout extends FrameLayout {

    int yOffset = 0;
    float fraction = 0;

    public FractionFrameLayout(Context context) {
        super(context);
    }

    public FractionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public float getYFraction() {
        int h = getHeight();
        if (h <= 0) {
            return 0;
        }

        float y = getY();
        // When the height equals yOffset the divisor would be zero, so the stored fraction is
        // returned instead. For example, height 500, yOffset 100 and y 200 give 0.5.
        float fraction = (h == yOffset) ? this.fraction : y / (h - yOffset);
        return fraction;
    }

    public void setYFraction(float fraction) {
        this.fraction = fraction;
        int h = getHeight();
        // Before layout the height is unknown, so the view is parked at -9999. onSizeChanged
        // applies the fraction again once the view has been measured.
        float y = (h <= 0) ? -9999 : (h - yOffset) * fraction;
        setY(y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setYFraction(fraction);
    }
}
