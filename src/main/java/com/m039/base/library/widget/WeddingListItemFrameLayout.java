/*
 * List row whose title moves horizontally with the drawer: setOpened writes gravityX = 0.5 * (1 -
 * fraction) into the title's layout params, and open and close do nothing.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.m039.base.library.fragment.BaseCategoryDrawerFragment;
import com.m039.kula.res.ResourceIds;

public class WeddingListItemFrameLayout extends CheckablePositionedFrameLayout implements
        BaseCategoryDrawerFragment.OpenableView  {
    View title = null;

    public WeddingListItemFrameLayout(Context context) {
        super(context);
    }

    public WeddingListItemFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Until inflation is finished the title is null, so setOpened does nothing.
        title = findViewById(ResourceIds.Ids.title);
    }

    @Override
    public void setOpened(float openedFraction) {
        if (title != null) {
            ViewGroup.LayoutParams params = title.getLayoutParams();
            // Only titles laid out by a positioned frame have gravityX; fraction 0 gives 0.5, 0.5
            // gives 0.25, and 1 gives 0.
            if (params instanceof PositionedFrameLayout.LayoutParams) {
                ((PositionedFrameLayout.LayoutParams) params).gravityX = 0.5f * (1f - openedFraction);
            }
        }
    }

    @Override
    public void open() {}

    @Override
    public void close() {}
}
