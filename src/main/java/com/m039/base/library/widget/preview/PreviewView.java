/*
 * RelativeLayout tile that binds an article entity, sizes spacer children and hides tagged
 * children according to a direction string, and forwards confirmed single taps to a listener.
 * Nested PreviewViews read the direction and geometry from their PreviewView parent, which asks
 * its own parent, so the outermost one supplies them for the whole tree. Callers set the entity
 * and geometry, then call notifyDataSetChanged, which runs the subclass bindContent before
 * adjusting spacers and visibility. Detaching from the window clears that state, and a static
 * ViewPool keeps removed views under soft references per type key for reuse.
 */
package com.m039.base.library.widget.preview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.m039.base.library.item.AdArticleEntity;
import com.m039.base.library.item.ArticleEntity;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.base.library.item.KContent;
import com.m039.base.library.report.CrashUtil;
import com.m039.base.library.resources3.AppResources;
import com.m039.base.library.touch.TouchListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

public class PreviewView extends RelativeLayout {

    private static final String TAG = "app-PreviewView";

    /* Space values */
    public static int topSpacePadding = 0;
    /**
     * Together with topSpacePadding, these are the heights refreshLayout gives the top and bottom
     * spacer children when the direction string contains the matching word; they are shared by
     * every instance.
     */
    public static int bottomSpacePadding = 0;

    /**
     * Widths refreshLayout gives the left and right spacer children; they are static, so they hold
     * for every instance.
     */
    private static int leftWidth = 200;
    private static int rightWidth = 200;

    /**
     * One pool for all PreviewView subclasses, keyed by whatever type string callers pass to
     * obtain and recycle.
     */
    protected static ViewPool viewPool = new ViewPool();

    /**
     * Direction words are matched by substring in refreshLayout and applyVisibility, so word order
     * only matters for the exact comparison in getContentTextType.
     */
    protected String topLeftBottomRight = "";
    private int actualLeftMargin = 0;
    private int actualTopMargin = 0;
    private int actualWidth = 0;
    private int actualHeight = 0;
    protected ArticleEntity articleEntity = null;

    /**
     * Created on attach and cleared on detach, so taps only reach singleTapListener while the view
     * is attached.
     */
    GestureDetector gestureDetector = null;
    TouchListener singleTapListener = null;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /* getter and setter methods */

    public static void setTopSpacePadding(int topSpacePadding) {
        PreviewView.topSpacePadding = topSpacePadding;
    }

    public static int getTopSpacePadding() {
        return topSpacePadding;
    }

    public static void setBottomSpacePadding(int bottomSpacePadding) {
        PreviewView.bottomSpacePadding = bottomSpacePadding;
    }

    public static int getBottomSpacePadding() {
        return bottomSpacePadding;
    }

    public void setTopLeftBottomRight(String tlbr) {
        topLeftBottomRight = tlbr;
    }

    /**
     * Recurses through PreviewView parents, so a nested view returns the outermost PreviewView's
     * value and ignores its own field while it has such a parent.
     */
    public String getTopLeftBottomRight() {
        ViewParent viewParent = getParent();

        if (viewParent instanceof PreviewView) {
            return ((PreviewView) viewParent).getTopLeftBottomRight();
        } else {
            return topLeftBottomRight;
        }
    }

    /**
     * Returns 0 for a ContentArticleEntity without a sponsor name, 2 for one whose ad info has a
     * non-empty sponsor name, 1 for an AdArticleEntity, and -1 for no entity or any other type.
     */
    protected int getViewType() {
        int ret = -1;

        if (articleEntity != null) {
            if (articleEntity instanceof ContentArticleEntity) {
                KContent.KAdInfo adInfo = articleEntity.getKAdInfo();

                if (adInfo != null && !TextUtils.isEmpty(adInfo.mSponsorName)) {
                    ret = 2;
                } else {
                    ret = 0;
                }
            } else if (articleEntity instanceof AdArticleEntity) {
                ret = 1;
            }
        }

        return ret;
    }

    /**
     * Only ad entities get a type: 2 when both image and link URLs are present, 1 for link only, 0
     * for image only. Anything else, including content entities, gives -1.
     */
    protected int getAdType() {
        if (getViewType() == 1) {
            AdArticleEntity adItem = (AdArticleEntity) articleEntity;
            String imageUrl = adItem.getAdUrl();
            String linkUrl = adItem.getAdLink();

            if (imageUrl != null && linkUrl != null) {
                return 2;

            } else if (linkUrl != null) {
                return 1;

            } else if (imageUrl != null) {
                return 0;
            }
        }

        return -1;
    }

    /**
     * Applies to content entities only. Text, text_image and link map to 1, image and photo to 2,
     * and video to 0. A null or unrecognised type name is logged with Log.wtf and gives -1.
     */
    protected int getContentType() {
        int ret = -1;
        int viewType = getViewType();

        if (viewType == 0 || viewType == 2) {
            String type = articleEntity.getContentTypeName();

            if (type == null) {
                Log.wtf(TAG, "Type is null");

            } else {
                if (type.equals("text") || type.equals("text_image") || type.equals("link")) {
                    ret = 1;

                } else if (type.equals("image") || type.equals("photo")) {
                    ret = 2;

                } else if (type.equals("video")) {
                    ret = 0;

                } else {
                    Log.wtf(TAG, "Type is 'unknown'");
                }
            }
        }

        return ret;
    }

    protected int getFeaturedType() {
        return getContentType();
    }

    /**
     * The checks run in order, so an entity with video gives 0 even if it also has an image. An
     * entity without an image gives 1. Value 3 needs an image and a direction string exactly equal
     * to "left top right bottom " with its trailing space; any other image case gives 2.
     */
    protected int getContentTextType() {
        int ret = -1;
        int viewType = getViewType();

        if (viewType == 0 || viewType == 2) {
            String tlbr = getTopLeftBottomRight();

            if (articleEntity.hasVideo()) {
                ret = 0;

            } else if (!articleEntity.hasImg()) {
                ret = 1;

            } else if (tlbr != null && tlbr.equals("left top right bottom ")){
                ret = 3;

            } else {
                ret = 2;
            }
        }

        return ret;
    }

    protected int getFeaturedTextType() {
        return getContentTextType();
    }

    /**
     * Null is reported and ignored, so the previously bound entity stays in place.
     */
    public void setArticleEntity(ArticleEntity articleEntity) {
        if (articleEntity == null) {
            CrashUtil.reportMessage("ae is null");
        } else {
            this.articleEntity = articleEntity;
        }
    }

    public ArticleEntity getArticleEntity() {
        return articleEntity;
    }

    public void setActualLeftMargin(int actualLeftMargin) {
        this.actualLeftMargin = actualLeftMargin;
    }

    /**
     * Same parent walk as getTopLeftBottomRight, also used by the top margin, width and height
     * getters.
     */
    public int getActualLeftMargin() {
        ViewParent viewParent = getParent();

        if (viewParent instanceof PreviewView) {
            return ((PreviewView) viewParent).getActualLeftMargin();
        } else {
            return actualLeftMargin;
        }
    }

    public void setActualTopMargin(int actualTopMargin) {
        this.actualTopMargin = actualTopMargin;
    }

    public int getActualTopMargin() {
        ViewParent viewParent = getParent();

        if (viewParent instanceof PreviewView) {
            return ((PreviewView) viewParent).getActualTopMargin();
        } else {
            return actualTopMargin;
        }
    }

    public void setActualWidth(int actualWidth) {
        this.actualWidth = actualWidth;
    }

    public int getActualWidth() {
        ViewParent viewParent = getParent();

        if (viewParent instanceof PreviewView) {
            return ((PreviewView) viewParent).getActualWidth();
        } else {
            return actualWidth;
        }
    }

    public void setActualHeight(int actualHeight) {
        this.actualHeight = actualHeight;
    }

    public int getActualHeight() {
        ViewParent viewParent = getParent();

        if (viewParent instanceof PreviewView) {
            return ((PreviewView) viewParent).getActualHeight();
        } else {
            return actualHeight;
        }
    }


    /* methods */

    public void notifyDataSetChanged() {

        // A refresh needs a bound entity. When none is set, this is reported and the layout stays
        // as it was.
        if (articleEntity == null) {
            CrashUtil.reportMessage("notifyDataSetChanged: mArticleEntity is null");
        } else {
            refreshLayout();
        }
    }

    /**
     * Example: with tlbr "left top ", the top spacer gets topSpacePadding, bottom and right get 0,
     * left gets 200, then tagged children are shown or hidden.
     */
    private void refreshLayout() {
        bindContent();

        String tlbr = getTopLeftBottomRight();

        // The field defaults to an empty string and detaching also resets it to one, so this stops
        // only on an explicit null, after bindContent has already run.
        if (tlbr == null) {
            return;
        }

        setChildHeight(AppResources.Id.top,
                topSpacePadding,
                tlbr.contains("top"));
        setChildHeight(AppResources.Id.bottom,
                bottomSpacePadding,
                tlbr.contains("bottom"));
        setChildWidth(AppResources.Id.left,
                leftWidth,
                tlbr.contains("left"));
        setChildWidth(AppResources.Id.right,
                rightWidth,
                tlbr.contains("right"));

        applyVisibility(tlbr);
    }

    /**
     * Hook for subclasses to push the entity into their child views. It runs at the start of every
     * refresh.
     */
    protected void bindContent() {
    }


    /**
     * Looks for the id among direct children and recurses into non-matching nested PreviewViews.
     * It sets the height to the given value when the flag is true and to 0 otherwise. Only a view
     * whose own child changed requests layout.
     */
    private void setChildHeight(int id, int height, boolean xxx) {
        final int count = getChildCount();
        boolean changed = false;

        for (int i = 0; i < count; i++) {
            final View view = getChildAt(i);

            if (view.getId() == id) {
                // Assumes the matching child already has layout params.
                view.getLayoutParams().height = xxx ? height : 0;
                changed = true;

            } else if (view instanceof PreviewView) {
                ((PreviewView) view).setChildHeight(id, height, xxx);
            }
        }

        if (changed) {
            requestLayout();
        }
    }

    /**
     * Width counterpart of setChildHeight with the same recursion and layout request rule.
     */
    private void setChildWidth(int id, int width, boolean xxx) {
        final int count = getChildCount();
        boolean changed = false;

        for (int i = 0; i < count; i++) {
            final View view = getChildAt(i);

            if (view.getId() == id) {
                view.getLayoutParams().width = xxx ? width : 0;
                changed = true;

            } else if (view instanceof PreviewView) {
                ((PreviewView) view).setChildWidth(id, width, xxx);
            }
        }

        if (changed) {
            requestLayout();
        }
    }

    /**
     * A child whose tag is any String is handled here and not recursed into, even if it is a
     * PreviewView. Tags other than the four gone_on values leave visibility unchanged.
     */
    private void applyVisibility(String tlbr) {
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final View view = getChildAt(i);

            if (view.getTag() instanceof String) {
                String tag = (String) view.getTag();

                String direction = null;
                if (tag.equals("gone_on_top")) {
                    direction = "top";
                } else if (tag.equals("gone_on_bottom")) {
                    direction = "bottom";
                } else if (tag.equals("gone_on_left")) {
                    direction = "left";
                } else if (tag.equals("gone_on_right")) {
                    direction = "right";
                }

                if (direction != null) {
                    // For tlbr "left top ", gone_on_top and gone_on_left children become GONE and
                    // gone_on_bottom and gone_on_right become VISIBLE.
                    view.setVisibility(tlbr.contains(direction) ? GONE : VISIBLE);
                }

            } else if (view instanceof PreviewView) {
                ((PreviewView) view).applyVisibility(tlbr);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only confirmed single taps go to the listener; with no listener set, the tap is reported
        // as not handled.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return singleTapListener != null && singleTapListener.onTouch(PreviewView.this, e);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Resetting here means a view reused from the pool must get its entity, direction and
        // geometry set again before notifyDataSetChanged.
        articleEntity = null;
        topLeftBottomRight = "";
        actualLeftMargin = 0;
        actualTopMargin = 0;
        actualWidth = 0;
        actualHeight = 0;
        gestureDetector = null;
    }

    /**
     * Intercepting every event keeps touches from reaching child views, so this view's
     * onTouchEvent sees the whole gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        // Returning true while a listener is set keeps this view receiving the rest of the gesture
        // after ACTION_DOWN, which the detector needs to confirm a tap.
        return super.onTouchEvent(event) || singleTapListener != null;
    }

    public void setOnSingleTapConfirmedListener(TouchListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        Log.d(TAG, "finalize: " + getClass().getSimpleName());
    }

    /**
     * Pool of reusable preview views, kept by soft references per view type.
     */
    public static class ViewPool {

        /**
         * Per type key, a stack of soft references, so pooled views can be collected under memory
         * pressure.
         */
        HashMap<String, ArrayList<SoftReference<PreviewView>>> pools = new HashMap<>();

        public interface Recyclable {
            void onRecycle();
            void onObtain();
        }

        /**
         * Returns null when the key has no live pooled view. Otherwise it calls onObtain on
         * Recyclable views before handing them out.
         */
        public PreviewView obtain(String itemViewType) {
            PreviewView view = peek(itemViewType);

            if (view instanceof Recyclable) {
                ((Recyclable) view).onObtain();
                Log.d(TAG, "onObtain: " + view.getClass().getSimpleName());
            }

            return view;
        }

        PreviewView peek(String itemViewType) {
            ArrayList<SoftReference<PreviewView>> refs = pools.get(itemViewType);
            return refs == null ? null : pollView(refs);
        }

        /**
         * Takes from the end of the list (last recycled first) and removes each reference before
         * reading it. It recurses past references the collector has cleared until it finds a live
         * view or the list is empty.
         */
        PreviewView pollView(ArrayList<SoftReference<PreviewView>> refs) {
            final int count = refs.size();

            if (count > 0) {
                SoftReference<PreviewView> ref = refs.get(count - 1);

                refs.remove(count - 1);

                PreviewView view = ref.get();

                if (view == null) {
                    return pollView(refs);

                } else {
                    return view;
                }

            } else {
                return null;
            }
        }

        /**
         * Removing the view from its parent comes first, which clears its entity and geometry
         * through onDetachedFromWindow if it was attached. Then onRecycle runs and a soft
         * reference is pushed. A null view is stored as a reference that pollView later skips.
         */
        public void recycle(String itemViewType, PreviewView view) {
            if (view != null) {
                ViewGroup parent = (ViewGroup) view.getParent();

                if (parent != null) {
                    parent.removeView(view);
                }
            }

            if (view instanceof Recyclable) {
                ((Recyclable) view).onRecycle();
                Log.d(TAG, "onRecycle: " + view.getClass().getSimpleName());
            }

            ArrayList<SoftReference<PreviewView>> refs = pools.get(itemViewType);

            if (refs == null) {
                refs = new ArrayList<>();
                pools.put(itemViewType, refs);
            }

            refs.add(new SoftReference<>(view));
        }
    }
}
