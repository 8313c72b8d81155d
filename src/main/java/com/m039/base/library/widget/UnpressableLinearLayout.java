/*
 * Linear layout that never takes the pressed state, so a press inside it does not highlight it or
 * pass the state to its children.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UnpressableLinearLayout extends LinearLayout {
    // the pressed state is ignored
    @Override
    public void setPressed(boolean pressed) {
    }

    public UnpressableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnpressableLinearLayout(Context context) {
        super(context);
    }
}
