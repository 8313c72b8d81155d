/*
 * Splits its width between two children found by ids read from XML attributes, and moves views
 * horizontally as a drawer opens. The second child always gets exactly half the width, starting at
 * the middle, and the first gets the full width minus a part that grows with the open fraction.
 * open() gathers the layout params of a few header views and of the visible list row titles;
 * setOpened then writes an X gravity from the fraction into each and passes the fraction to the
 * list adapter. The fraction is saved and restored with the view state, and the children are kept
 * between passes only while the drawer is partly open.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.m039.base.library.fragment.BaseCategoryDrawerFragment;
import com.m039.base.library.util.ResourceUtils;
import com.m039.kula.res.ResourceIds;

import java.util.ArrayList;

public class WeddingCategoryFrameLayout extends FrameLayout implements
        BaseCategoryDrawerFragment.OpenableView {

    /**
     * Keeps the layout params to move and the adapter to inform, gathered on open() and cleared on
     * close().
     */
    static class CategoryOffsetHelper {
        ArrayList<PositionedFrameLayout.LayoutParams> itemParams = new ArrayList<PositionedFrameLayout.LayoutParams>();
        BaseCategoryDrawerFragment.CategoryNodeAdapter drawerCallback = null;

        void applyOffset(float opened) {
            // opened 0 gives gravityX 0.5, 0.5 gives 0.25, and 1 gives 0.
            float offset = (1f - opened) * 0.5f;
            for (PositionedFrameLayout.LayoutParams params: itemParams) {
                params.gravityX = offset;
            }

            if (drawerCallback != null) {
                drawerCallback.setOpenedFraction(opened);
            }
        }

        void collectViews(View view) {
            // Gathers only while the list is empty, so repeated open() calls add nothing twice.
            if (itemParams.size() <= 0) {
                int[] viewIds = new int[] {
                        ResourceIds.Ids.powered_by_kula1,
                        ResourceIds.Ids.powered_by_kula2,
                        ResourceIds.Ids.top_title
                };
                for (int id: viewIds) {
                    View kulav = view.findViewById(id);
                    if (kulav != null) {
                        ViewGroup.LayoutParams params = kulav.getLayoutParams();
                        if (params instanceof PositionedFrameLayout.LayoutParams) {
                            itemParams.add((PositionedFrameLayout.LayoutParams) params);
                        }
                    }
                }

                ListView group = (ListView)view.findViewById(ResourceIds.Ids.list);
                if (group != null) {
                    // Only rows the ListView holds now are counted; rows created later do not
                    // follow the fraction until the next open after close.
                    int count = group.getChildCount();
                    for (int i = 0; i < count; ++i) {
                        View child = group.getChildAt(i);
                        View title = child.findViewById(ResourceIds.Ids.title);
                        ViewGroup.LayoutParams params = title.getLayoutParams();
                        if (params instanceof PositionedFrameLayout.LayoutParams) {
                            itemParams.add((PositionedFrameLayout.LayoutParams) params);
                        }
                    }

                    ListAdapter adapter = group.getAdapter();
                    if (adapter instanceof BaseCategoryDrawerFragment.CategoryNodeAdapter) {
                        // The adapter is kept only if it is the drawer's category adapter, so it
                        // can be given the fraction.
                        drawerCallback = (BaseCategoryDrawerFragment.CategoryNodeAdapter)adapter;
                    }
                }
            }
        }

        void reset(View view) {
            itemParams.clear();
            drawerCallback = null;
        }
    }

    private View secondView;
    private View firstView;
    final int firstViewId;
    final int secondViewId;
    private float openedFraction = 0f;
    private CategoryOffsetHelper offsetHelper = new CategoryOffsetHelper();

    public WeddingCategoryFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedValue value = new TypedValue();
        // Indices 0 and 1 of the styleable give the ids of the first and second child used in
        // measure and layout.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleables.ElleCategoryFrameLayout);
        firstViewId = ResourceUtils.getResourceIdFromArray(a, 0, value);
        secondViewId = ResourceUtils.getResourceIdFromArray(a, 1, value);
        a.recycle();
    }

    @Override
    public void setOpened(float openedFraction) {
        this.openedFraction = openedFraction;
        offsetHelper.applyOffset(openedFraction);
    }

    @Override
    public void open() {
        offsetHelper.collectViews(this);
    }

    @Override
    public void close() {
        offsetHelper.reset(this);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle restoredState = (Bundle)state;
        // The state must be the Bundle built by onSaveInstanceState; the wrapped parent state is
        // handed on to super.
        openedFraction = restoredState.getFloat("extra.opened", 0f);
        super.onRestoreInstanceState(restoredState.getParcelable("extra.state"));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putFloat("extra.opened", openedFraction);
        state.putParcelable("extra.state", super.onSaveInstanceState());
        return state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View first = firstView != null ? firstView : findViewById(firstViewId);
        View second = secondView != null ? secondView : findViewById(secondViewId);

        int width  = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        if (first != null && second != null) {
            int anchor = width / 2;
            // With width 1080 and opened 0.5 the anchor is 540 and the first child gets 1080 - 270
            // = 810; fully open it gets 540, closed the full 1080.
            int firstMeasureWidth = width - ((int) (anchor * openedFraction));

            measureChild(second,
                    MeasureSpec.makeMeasureSpec(anchor, MeasureSpec.EXACTLY),
                    heightMeasureSpec);

            measureChild(first,
                    MeasureSpec.makeMeasureSpec(firstMeasureWidth, MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
        else {
            // Without both children there is nothing to split, so the fraction falls back to
            // closed.
            openedFraction = 0f;
        }

        // the views are cached only while the drawer is partly opened
        if (openedFraction == 0f || openedFraction == 1f) {
            second = null;
            first = null;
        }

        this.firstView = first;
        this.secondView = second;

        // The layout takes the sizes given by the spec.
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View first = firstView != null ? firstView : findViewById(firstViewId);
        View second = secondView != null ? secondView : findViewById(secondViewId);

        if (first != null && second != null) {
            int anchor = (right - left) / 2;
            // The second child starts at the middle; the first starts at the left edge with its
            // measured width, so at opened 0.5 with width 1080 it spans 0 to 810 and covers 540 to
            // 810 of the second.
            second.layout(anchor, 0,
                    anchor + second.getMeasuredWidth(), second.getMeasuredHeight());
            first.layout(0, 0,
                    first.getMeasuredWidth(), first.getMeasuredHeight());
        }
        else {
            openedFraction = 0f;
        }

        if (openedFraction == 0f || openedFraction == 1f) {
            second = null;
            first = null;
        }

        this.firstView = first;
        this.secondView = second;
    }
}
