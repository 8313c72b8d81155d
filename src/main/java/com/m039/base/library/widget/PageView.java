/*
 * Shows one page of article previews as children of a FrameLayout, each placed by fractional left,
 * top, width and height values from a KPreview scaled to a pixel area. setPageEntity grows the
 * child list to the page's preview count and hides the surplus. It then visits the previews to
 * bind each article, tag its child with the KPreview and set margins from the display size minus
 * the status bar. onMeasure later redoes the placement from each tag using the measured size, so
 * the tag links binding to layout. Taps and long presses on children go through one inner listener
 * to the page-level listeners.
 */
package com.m039.base.library.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.m039.base.library.item.ArticleEntity;
import com.m039.base.library.item.KPreview;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.touch.TouchListener;
import com.m039.base.library.widget.preview.PreviewView;
import com.m039.base.library.widget.preview.PreviewViewContainer;

public class PageView extends FrameLayout implements PreviewView.ViewPool.Recyclable {

    /**
     * Shared by every child; ignores views that are not PreviewView and passes the child's article
     * to whichever page listener is set.
     */
    private class PreviewTouchListener implements View.OnClickListener, View.OnLongClickListener, TouchListener {

        @Override
        public boolean onLongClick(View view) {
            // Returning false leaves the long press unconsumed, as it is when no page listener is
            // set.
            if(!(view instanceof PreviewView)) {
                return false;
            }

            PreviewView previewView = (PreviewView) view;

            if (PageView.this.previewLongClickListener != null) {
                return PageView.this.previewLongClickListener.onPreviewLongClick(previewView, previewView.getArticleEntity());
            } else {
                return false;
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // It is installed through setOnSingleTapConfirmedListener, and any touch delivered
            // here is treated as a click and consumed.
            onClick(view);

            return true;
        }

        @Override
        public void onClick(View view) {
            if(!(view instanceof PreviewView)) {
                return;
            }

            PreviewView previewView = (PreviewView) view;

            if (PageView.this.previewClickListener != null) {
                PageView.this.previewClickListener.onPreviewClick(previewView, previewView.getArticleEntity());
            }
        }
    }

    public interface PreviewLongClickListener {
        boolean onPreviewLongClick(PreviewView view, ArticleEntity articleEntity);
    }

    public interface PreviewClickListener {
        void onPreviewClick(PreviewView view, ArticleEntity articleEntity);
    }

    public interface ArticleEntityViewListener {
        void onBind(PreviewView view, ArticleEntity articleEntity);
    }

    Handler handler = new Handler();

    /**
     * Null until setPageEntity is first called and again after the view is detached.
     */
    PageEntity pageEntity = null;

    PreviewClickListener previewClickListener = null;
    PreviewLongClickListener previewLongClickListener = null;

    PageView.ArticleEntityViewListener articleEntityViewListener = null;

    PreviewTouchListener touchListener = new PreviewTouchListener();

    public PageView(Context context) {
        super(context);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreviewClickListener(PreviewClickListener listener) {
        previewClickListener = listener;
    }

    public void setOnPreviewLongClickListener(PreviewLongClickListener listener) {
        previewLongClickListener = listener;
    }

    public void setOnPreviewSetArticleEntityViewListener(PageView.ArticleEntityViewListener listener) {
        articleEntityViewListener = listener;
    }

    public PageEntity getPageEntity() {
        return pageEntity;
    }

    /**
     * A null page only clears the field; existing children keep their visibility and tags.
     */
    public void setPageEntity(PageEntity pageEntity) {
        this.pageEntity = pageEntity;

        if (this.pageEntity == null) {
            return;
        }

        int oldChildCount = getChildCount();
        int newChildCount = pageEntity.getPreviewCount();

        /* we need to give some previews to display, and layout can be smaller or bigger than previews are. make appropriate number of views */
        {
            // Children are only added, never removed: with 3 children and 5 previews, 2 containers
            // are added; with 5 and 3 none are added and the loop below hides the extra 2.
            int needNewViews = newChildCount - oldChildCount;
            for (int i = 0; i < needNewViews; ++i) {
                PreviewViewContainer container = new PreviewViewContainer(getContext());

                container.setOnSingleTapConfirmedListener(touchListener);
                container.setOnLongClickListener(touchListener);

                addView(container);
            }
        }

        // Covers the larger count so every child is visited; children past the new count are
        // hidden and untagged so onMeasure skips them.
        int maxChildCount = Math.max(oldChildCount, newChildCount);
        for (int i = 0; i < maxChildCount; ++i) {
            View previewView = getChildAt(i);

            if (i < newChildCount) {
                /* show all previews that should be shown */
                previewView.setVisibility(VISIBLE);
            } else {
                previewView.setVisibility(GONE);
                previewView.setTag(null);
            }
        }

        /* set bounds and article entity for views */
        {
            // The cast requires the context to be an Activity. Sizes here come from the whole
            // display, not this view's bounds, until onMeasure places the children again.
            Display display = ((Activity)getContext()).getWindowManager().getDefaultDisplay();
            final Point point = new Point();
            display.getSize(point);
            /* exclude the status bar from the available height */
            point.y -= getStatusBarHeight();

            pageEntity.allPreviews(new PageEntity.PreviewVisitor() {

                int i = 0;

                @Override
                public boolean visit(KPreview preview, ArticleEntity articleEntity) {
                    // Assumes allPreviews visits exactly getPreviewCount() previews, one per
                    // child in order.
                    final PreviewView view = (PreviewView)getChildAt(i++);

                    if (articleEntityViewListener != null) {
                        articleEntityViewListener.onBind(view, articleEntity);
                    }

                    // The tag must be set for onMeasure to place this child again; describeEdges
                    // reports which screen edges the preview touches.
                    view.setTag(preview);
                    view.setTopLeftBottomRight(describeEdges(preview));

                    layoutPreview(view, preview, point.x, point.y);

                    view.setArticleEntity(articleEntity);
                    view.notifyDataSetChanged();

                    return true;
                }
            });

            // Asks for a new layout so onMeasure places the children with the measured size.
            requestLayout();
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; the result is 0 when that
     * resource is not found.
     */
    private int getStatusBarHeight() {
        int result = 0;

        final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Scales fractions to pixels: in a 1080-wide area, left 0.333 and width 0.667 give margin 359
     * and width 720; 1079 reaches 1078, so width becomes 721 to touch the edge. Values within 2 px
     * of an edge snap to it, and text that isn't a number makes Float.parseFloat throw.
     */
    private void layoutPreview(PreviewView view, KPreview preview, int globalWidth, int globalHeight) {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) view.getLayoutParams();

        final float left   = Float.parseFloat(preview.mLeft);
        final float top    = Float.parseFloat(preview.mTop);
        final float width  = Float.parseFloat(preview.mWidth);
        final float height = Float.parseFloat(preview.mHeight);

        marginLayoutParams.leftMargin   = (int) (left * globalWidth);
        marginLayoutParams.topMargin    = (int) (top  * globalHeight);
        marginLayoutParams.width        = (int) (width  * globalWidth);
        marginLayoutParams.height       = (int) (height * globalHeight);

        if (marginLayoutParams.leftMargin <= 2) {
            marginLayoutParams.leftMargin = 0;
        }
        if (marginLayoutParams.topMargin <= 2) {
            marginLayoutParams.topMargin = 0;
        }
        if (marginLayoutParams.leftMargin + marginLayoutParams.width >= globalWidth - 2) {
            marginLayoutParams.width = globalWidth - marginLayoutParams.leftMargin;
        }
        if (marginLayoutParams.topMargin + marginLayoutParams.height >= globalHeight - 2) {
            marginLayoutParams.height = globalHeight - marginLayoutParams.topMargin;
        }

        // The final values are also stored on the view, and onDetachedFromWindow resets them to 0.
        view.setActualLeftMargin(marginLayoutParams.leftMargin);
        view.setActualTopMargin(marginLayoutParams.topMargin);
        view.setActualWidth(marginLayoutParams.width);
        view.setActualHeight(marginLayoutParams.height);
    }

    /**
     * Children present at attach time get listeners here. Children added later by setPageEntity
     * get them when they are added.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = getChildAt(i);

            if (!(view instanceof PreviewView)) {
                continue;
            }

            final PreviewView previewView = (PreviewView) view;

            previewView.setOnSingleTapConfirmedListener(touchListener);
            previewView.setOnLongClickListener(touchListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = getChildAt(i);

            if (!(view instanceof PreviewView)) {
                continue;
            }

            final PreviewView bv = (PreviewView) view;

            bv.setOnLongClickListener(null);
            bv.setOnSingleTapConfirmedListener(null);
            bv.setActualLeftMargin(0);
            bv.setActualTopMargin(0);
            bv.setActualWidth(0);
            bv.setActualHeight(0);
        }

        // Clearing the page last leaves children and their tags in place, so onMeasure still
        // places them if the view is attached again before a new page is set.
        setPageEntity(null);
    }

    @Override
    public void onObtain() {
        Log.d("m039-PageView", "onObtain: " + this);
    }

    /**
     * On return to the pool, every PreviewViewContainer child refreshes its layout.
     */
    @Override
    public void onRecycle() {
        Log.d("m039-PageView", "onRecycle: " + this);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = getChildAt(i);

            if (!(view instanceof PreviewViewContainer)) {
                continue;
            }

            final PreviewViewContainer bv = (PreviewViewContainer) view;

            bv.refreshLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the mode as the area the fractions scale against, and
        // the same sizes and modes are then passed to FrameLayout.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            PreviewView previewView = (PreviewView) getChildAt(i);

            // Untagged children, such as those hidden by setPageEntity, keep their previous layout
            // params.
            KPreview preview = (KPreview) previewView.getTag();

            if (preview != null) {
                layoutPreview(previewView, preview, width, height);
            }
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, measureWidthMode), MeasureSpec.makeMeasureSpec(height, measureHeightMode));
    }

    /**
     * Returns the names of the edges the preview lies within 0.01 of, each followed by a space:
     * left 0, top 0.5, width 1, height 0.5 gives "left right bottom ", and a preview touching no
     * edge gives an empty string.
     */
    public String describeEdges(KPreview preview) {
        String s = "";

        final float left   = Float.parseFloat(preview.mLeft);
        final float top    = Float.parseFloat(preview.mTop);
        final float width  = Float.parseFloat(preview.mWidth);
        final float height = Float.parseFloat(preview.mHeight);

        float eps = 0.01f;

        if (left <= eps) {
            s += "left ";
        }

        if (top <= eps) {
            s += "top ";
        }

        if (left + width + eps >= 1.0f) {
            s += "right ";
        }

        if (top + height + eps >= 1.0f) {
            s += "bottom ";
        }

        return s;
    }
}
