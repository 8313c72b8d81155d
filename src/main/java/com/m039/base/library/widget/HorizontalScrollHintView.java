/*
 * Scroll hint whose left and right indicators fade, and optionally slide, according to a scroll
 * position from 0 to 1. setPosition stores the position and dispatches on hintMode. Mode 0 only
 * fades the side views, mode 1 also moves the container along a sine curve, and any other mode
 * changes nothing. The first layout re-applies the stored position, since the slide depends on
 * measured widths.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.m039.base.library.resources.ResourceIds;

/**
 * A view that displays scroll hint left/center/right.
 */
public class HorizontalScrollHintView extends ScrollHintView {

    View leftView, centerView, rightView;

    ViewGroup container;

    /**
     * 0 selects fade mode and 1 curved mode; the XML constructor reads it from attribute index 0.
     */
    int hintMode = 0;

    float position;

    public HorizontalScrollHintView(Context context) {
        super(context);

        inflate(getContext(), ResourceIds.LayoutRes.v_horizontal_scroll_hint, this);
        // Called by hand here, because the child lookups live in onFinishInflate.
        onFinishInflate();

        position = 0;
    }

    public HorizontalScrollHintView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), ResourceIds.LayoutRes.v_horizontal_scroll_hint, this);

        position = 0;

        // Read custom attributes
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.HorizontalScrollHintView);
        hintMode = a.getInteger(0, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        container = (ViewGroup) findViewById(ResourceIds.IdRes.container);
        leftView = container.findViewById(ResourceIds.IdRes.left);
        centerView = container.findViewById(ResourceIds.IdRes.center);
        rightView = container.findViewById(ResourceIds.IdRes.right);

        // Reapply the saved position after the first layout.
        getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                setPosition(position);
                                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });
    }

    @Override
    public void setPosition(float position) {
        this.position = position;

        if (hintMode == 0) {
            applyFadePosition(position);
        } else if (hintMode == 1) {
            applyCurvedPosition(position);
        }
    }

    public void applyFadePosition(float position) {
        // Clamped to [0, 1]. Near the start the left hint fades in: at 0.1 its alpha is 1 - (0.2 -
        // 0.1) / 0.2 = 0.5. Near the end the right hint fades out: at 0.9 its alpha is also 0.5.
        if (position <= 0) position = 0;
        else if (position >= 1) position = 1;

        // we're at the beginning of the scroll
        if (position < 0.2f) {
            float alpha = (0.2f - position) / 0.2f;
            leftView.setAlpha(1 - alpha);
            rightView.setAlpha(1);
        }
        // we're at the end of the scroll
        else if (position > 0.8f) {
            leftView.setAlpha(1);
            rightView.setAlpha(1 - (position - 0.8f) / 0.2f);
        }
        // we're in the middle
        else {
            leftView.setAlpha(1);
            rightView.setAlpha(1);
        }
    }

    public void translateContainer(float position) {
        if (position <= 0) {
            position = 0;
        } else if (position >= 1) {
            position = 1;
        }

        // At 0 the container is shifted left by the left view's width; at 1 it has moved right by
        // the width not taken by the center view. Example: width 300, center 100, left 50 and
        // position 0.5 give -50 + 200 * 0.5 = 50.
        container.setTranslationX(-leftView.getWidth() + (getWidth() - centerView.getWidth()) * position);
    }

    /**
     * Here the position is not clamped, except inside translateContainer. Each half maps onto a
     * quarter sine wave: at 0.25 the left alpha is 0.5 and the container goes to sin(pi/4) * 0.5,
     * about 0.354.
     */
    public void applyCurvedPosition(float position) {
        // we're in the first half of the scroll
        if (position < 0.5f) {
            float alpha = (0.5f - position) / 0.5f;
            leftView.setAlpha(1 - alpha);
            rightView.setAlpha(1);
            translateContainer((float) Math.sin((position / 0.5) * (Math.PI / 2)) * 0.5f);
        }
        // we're in the second half of the scroll
        else if (position > 0.5f) {
            leftView.setAlpha(1);
            rightView.setAlpha(1 - (position - 0.5f) / 0.5f);
            // scrolling container from center to end
            translateContainer(
                    (float) Math.sin(((position - 0.5) / 0.5) * (Math.PI / 2)) * 0.5f
                    + 0.5f);
        }
        // we're in the middle
        else {
            leftView.setAlpha(1);
            rightView.setAlpha(1);
            translateContainer(0.5f);
        }
    }
}
