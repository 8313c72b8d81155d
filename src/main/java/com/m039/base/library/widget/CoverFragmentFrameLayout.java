/*
 * Frame layout that carries one integer filter, read from its styled attributes and exposed
 * through getFilter.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.m039.base.library.resources2.AppResources;

public class CoverFragmentFrameLayout extends FrameLayout {

    public CoverFragmentFrameLayout(Context context) {
        super(context);
    }

    public CoverFragmentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.StyleableRes.CoverFragmentFrameLayout);
        // Taken from styleable index 0; it is -1 when the attribute is absent, and also for views
        // built without attributes.
        filter = a.getInt(0, -1);
        a.recycle();
    }

    private int filter = -1;

    public int getFilter() {
        return filter;
    }
}
