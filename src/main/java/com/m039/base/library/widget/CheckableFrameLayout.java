/*
 * Frame layout that implements Checkable by keeping its own checked flag and mirroring it into the
 * selected state, so selector drawables follow the check.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableFrameLayout extends FrameLayout implements Checkable {

    public CheckableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableFrameLayout(Context context) {
        super(context);
    }

    private boolean checked;

    @Override
    public void setChecked(boolean checked) {
        // toggle routes through here as well, keeping the flag and the selected state in step.
        this.checked = checked;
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
