/*
 * Progress bar whose indeterminate drawable comes from attribute index 0 or, if that is unset,
 * from DrawableUtils; the code-only constructor keeps the platform default.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.m039.base.library.DrawableUtils;
import com.m039.base.library.resources5.Resources2;

public class KProgressBar extends ProgressBar {

    public KProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, Resources2.StyleableIds.KProgressBar);
        // Null when the attribute is missing, which selects the DrawableUtils fallback.
        Drawable progressBarDrawable = a.getDrawable(0);
        if (progressBarDrawable != null) {
            setIndeterminateDrawable(progressBarDrawable);
        } else {
            setIndeterminateDrawable(DrawableUtils.createIndeterminateDrawable(context));
        }
        a.recycle();
    }

    public KProgressBar(Context context) {
        super(context);
    }

}
