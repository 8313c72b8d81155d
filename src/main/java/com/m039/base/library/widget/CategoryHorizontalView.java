/*
 * Wraps a horizontal list with optional left and right edge shadows and a scroll hint, all found
 * by id after inflation. Once the list has laid out, it moves the selection to the positions a
 * CategoryAdapter reports as selected. setPositionShadows fades the two shadows from a normalized
 * scroll position.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.m039.base.library.adapter.CategoryAdapter;
import com.m039.base.library.resources.ResourceIds;

import it.sephiroth.android.library.widget.HListView;

@Deprecated
public class CategoryHorizontalView extends FrameLayout {

    ScrollHintView scrollHint = null;
    View rightShadow = null;
    View leftShadow = null;

    public CategoryHorizontalView(Context context) {
        super(context);
    }

    public CategoryHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        rightShadow = findViewById(ResourceIds.IdRes.right_shadow);
        leftShadow = findViewById(ResourceIds.IdRes.left_shadow);

        // Position 0 makes the left shadow transparent and the right one opaque; nothing changes
        // if either shadow is absent.
        setPositionShadows(0f);

        scrollHint = (ScrollHintView) findViewById(ResourceIds.IdRes.scroll_hint);
        if (scrollHint != null) {
            initScrollHint(scrollHint);
        }

        final View listView = findViewById(ResourceIds.IdRes.list);
        if (listView instanceof HListView) {
            final HListView listView1 = (HListView) listView;
            // Runs once after the first layout, when the adapter is attached, then removes itself.
            // An empty selection array changes nothing, and several positions are each passed to
            // setSelectionInt in array order.
            listView1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    final ListAdapter adapter = listView1.getAdapter();
                    if (adapter instanceof CategoryAdapter) {
                        final CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                        final int[] selectedPositions = categoryAdapter.getSelectedPositions();

                        if (selectedPositions.length == 1) {
                            listView1.setSelectionInt(selectedPositions[0]);
                        } else {
                            if (selectedPositions.length > 1) {
                                for (int pos : selectedPositions) {
                                    listView1.setSelectionInt(pos);
                                }
                            }
                        }
                    }

                    listView1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

            });
        }
    }

    /**
     * Overridable hook; the default puts the hint at position 0.
     */
    protected void initScrollHint(ScrollHintView scrollHint) {
        scrollHint.setPosition(0);
    }

    /**
     * Clamps pos to 0..1. In the first 20% the left shadow fades in, e.g. 0.1 gives alpha 0.5, and
     * in the last 20% the right one fades out, e.g. 0.9 gives 0.5; between them both are opaque.
     */
    void setPositionShadows(float pos) {
        if (leftShadow == null || rightShadow == null) {
            return;
        }

        if (pos <= 0f) {
            pos = 0f;
        } else {
            if (pos >= 1f) {
                pos = 1f;
            }
        }

        final float globalFactor = 0.2f;

        if (pos < globalFactor) {
            leftShadow.setAlpha(1f - (globalFactor - pos) / globalFactor);
            rightShadow.setAlpha(1f);
        } else {
            if (pos > 1f - globalFactor) {
                leftShadow.setAlpha(1f);
                rightShadow.setAlpha(1f - (pos - (1f - globalFactor)) / globalFactor);
            } else {
                leftShadow.setAlpha(1f);
                rightShadow.setAlpha(1f);
            }
        }
    }

}
