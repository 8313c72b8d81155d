/*
 * FrameLayout holding share and delete action views; it routes their clicks to an
 * OnActionClickListener and positions itself by swipe direction. After inflation, each action view
 * found by id gets that id saved in a tag, has its own id cleared, and gets a click adapter that
 * forwards to the current listener. The abstract listener reads the tag back to call onShare or
 * onDelete. Static helpers map a clicked view back to its ListView row, and setGravity applies a
 * gravity to FrameLayout or RelativeLayout params.
 */
package com.m039.kt.library.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.m039.ut.library.resources.ResourceIds;

public class SwipeActionsView extends FrameLayout {

    public static abstract class OnActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Views without the tag, or with a tag matching neither action, are ignored.
            Integer id = (Integer) view.getTag(ResourceIds.ViewIds.swipe_actions_tag);
            if (id != null) {
                if (id == ResourceIds.ViewIds.share) {
                    onShare(view);
                } else if (id == ResourceIds.ViewIds.delete) {
                    onDelete(view);
                }
            }
        }

        /**
         * Converts the target's window location into list coordinates and returns the position of
         * the first child whose hit rect fully contains the target. Example: list at window y 100
         * and a 40px target at y 340 give 240 to 280, which matches a child spanning 200 to 300. A
         * target that crosses row edges gets INVALID_POSITION.
         */
        protected static int findPosition(ListView parent, View target) {
            final int[] locParent = new int[2];
            final int[] locTarget = new int[2];
            final Rect bounds = new Rect();
            final Rect targetBounds;

            parent.getLocationInWindow(locParent);
            target.getLocationInWindow(locTarget);

            int top = locTarget[1] - locParent[1];
            int bottom = top + target.getHeight();
            int left = locTarget[0] - locParent[0];
            int right = left + target.getWidth();

            int count = parent.getChildCount();
            targetBounds = new Rect(left, top, right, bottom);
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                view.getHitRect(bounds);
                if (bounds.contains(targetBounds)) {
                    return parent.getPositionForView(view);
                }
            }

            return ListView.INVALID_POSITION;
        }

        /**
         * Scans only the attached children, so a row scrolled off screen gives null.
         */
        protected static View findChildAtPosition(ListView parent, int pos) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                if (parent.getPositionForView(view) == pos) {
                    return view;
                }
            }
            return null;
        }

        public abstract void onShare(View v);
        public abstract void onDelete(View v);
    }

    /**
     * Null until set; clicks arriving before then do nothing.
     */
    OnActionClickListener actionsListener = null;

    public SwipeActionsView(Context context) {
        super(context);
    }

    public SwipeActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnActionsClick(OnActionClickListener onActionsClick) {
        this.actionsListener = onActionsClick;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The adapter reads actionsListener at click time, so setOnActionsClick works both before
        // and after inflation.
        View.OnClickListener clickAdapter = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionsListener != null)
                    actionsListener.onClick(view);
            }
        };

        int[] ids = {ResourceIds.ViewIds.share, ResourceIds.ViewIds.delete};
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                // the original id is kept in the tag
                view.setTag(ResourceIds.ViewIds.swipe_actions_tag, id);
                // After this the tag is the only record of the id, and later findViewById calls
                // for share or delete no longer reach these views.
                view.setId(NO_ID);
                view.setOnClickListener(clickAdapter);
            }
        }
    }

    public void updateDirection(SwipeView.SwipeConfig swipeConfig, SwipeView.SwipeConfig prevConfig) {
        // Inside a HorizontalScrollSwipeActionsView the container aligns itself, so this view
        // leaves its gravity unchanged.
        if (getParent() instanceof HorizontalScrollSwipeActionsView) {
            // container is responsible for setting gravity
        } else {
            // Threshold 1 aligns the actions to the right edge; any other value aligns them to the
            // left.
            if (swipeConfig.threshold == 1) {
                SwipeActionsView.setGravity(this, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                SwipeActionsView.setGravity(this, Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * FrameLayout params take the gravity directly. RelativeLayout params turn the LEFT, RIGHT and
     * CENTER_VERTICAL flags into parent-alignment rules, clearing each rule whose flag is absent
     * and editing the getRules array in place. Other params types are left unchanged, though a
     * layout is still requested.
     */
    public static void setGravity(View me, int gravity) {
        ViewGroup.LayoutParams p = me.getLayoutParams();
        if (p instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) p).gravity = gravity;
        } else if (p instanceof RelativeLayout.LayoutParams) {
            int[] rules = ((RelativeLayout.LayoutParams) p).getRules();
            if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
                rules[RelativeLayout.ALIGN_PARENT_LEFT] = RelativeLayout.TRUE;
            } else {
                rules[RelativeLayout.ALIGN_PARENT_LEFT] = 0;
            }
            if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
                rules[RelativeLayout.ALIGN_PARENT_RIGHT] = RelativeLayout.TRUE;
            } else {
                rules[RelativeLayout.ALIGN_PARENT_RIGHT] = 0;
            }
            if ((gravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
                rules[RelativeLayout.CENTER_VERTICAL] = RelativeLayout.TRUE;
            } else {
                rules[RelativeLayout.CENTER_VERTICAL] = 0;
            }
        }
        me.requestLayout();
    }
}
