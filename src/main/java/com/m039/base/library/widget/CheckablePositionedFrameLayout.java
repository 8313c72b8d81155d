/*
 * PositionedFrameLayout made Checkable: it keeps its own checked flag and mirrors it into the
 * selected state, so state-based drawables follow the check.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

public class CheckablePositionedFrameLayout extends PositionedFrameLayout implements Checkable {
    public CheckablePositionedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckablePositionedFrameLayout(Context context) {
        super(context);
    }

    private boolean checked;

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // toggle also passes through here, so the flag and the selected state change together.
        this.setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
