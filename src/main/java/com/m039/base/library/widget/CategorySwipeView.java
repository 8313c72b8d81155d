/*
 * Hosts one child and lets the user drag or fling a CategoryDrawerView open or closed from its
 * left, right or top edge. Two touch paths feed it: a DrawerTouchListener on the handler and
 * shadow views, and a SwipeInterceptor that sees every event through dispatchTouchEvent and can
 * take over a leftward, rightward or upward drag of an already open drawer. Both turn finger
 * positions into a fraction between closedOffset and openOffset with computeOffset, move the
 * drawer live with moveTo, and on release pick an end state and run animateDrawer. Every touch
 * path reads drawerView, so setDrawerView must be called before touches arrive.
 */
package com.m039.base.library.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.m039.base.library.resources.ResourceIds;
import com.m039.base.library.util.AnalyticsTracker;

public class CategorySwipeView extends RelativeLayout {

    // Swipe threshold in pixels for a 720px-wide screen
    private static final int BASE_SWIPE_THRESHOLD = 150;

    /**
     * Static, so every instance shares it and the last instance built from XML sets it for all;
     * the single-argument constructor leaves it as it is.
     */
    private static int swipeThreshold = BASE_SWIPE_THRESHOLD;

    /**
     * The drawer fraction is always clamped into the range from closedOffset to openOffset, and
     * their midpoint decides whether a slow release opens or closes the drawer.
     */
    private float openOffset = 1.f;
    private float closedOffset = 0.f;
    private CategoryDrawerView drawerView;
    protected View handlerView;
    protected View shadowView;
    /**
     * Each SwipeInterceptor keeps its own gesture state, so one instance serves one layout for its
     * whole life.
     */
    private SwipeInterceptor interceptor = new SwipeInterceptor();

    public CategorySwipeView(Context context) {
        super(context);
    }

    public CategorySwipeView(Context context, AttributeSet attr) {
        super(context, attr);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Scales the threshold to the screen width in integer math, for example 1080 * 150 / 720 =
        // 225 pixels on a 1080px-wide display.
        swipeThreshold = size.x * BASE_SWIPE_THRESHOLD / 720;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Read before intercept runs because intercept can flip dragging to true, and the cancel
        // below should go out only on the first event the interceptor takes.
        boolean wasDragging = interceptor.dragging;
        if (interceptor.intercept(ev)) {
            if (!wasDragging) {
                // Children that already saw the down event are told the gesture was taken.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
            // An intercepted event never reaches super, so children see nothing of the gesture
            // after the cancel.
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Resets the offsets to the full range 0 to 1, which computeOffset, the release midpoint and
     * animateDrawer all depend on.
     */
    public void setDrawerView(CategoryDrawerView drawerView) {
        this.drawerView = drawerView;
        this.openOffset = 1.f;
        this.closedOffset = 0.f;
    }

    /**
     * Prefers a descendant with the handler id as the touch target and falls back to the passed
     * view itself when there is none.
     */
    public void setHandlerView(View handlerView) {
        this.handlerView = handlerView.findViewById(ResourceIds.IdRes.handler);
        if (this.handlerView == null) {
            this.handlerView = handlerView;
        }
        // A fresh listener per view, so drags on the handler and on the shadow keep separate
        // state.
        this.handlerView.setOnTouchListener(new DrawerTouchListener());
    }

    /**
     * Shares the handler's drag logic, so dragging the shadow area moves the drawer the same way.
     */
    public void setShadowView(View shadowView) {
        this.shadowView = shadowView;
        this.shadowView.setOnTouchListener(new DrawerTouchListener());
    }

    /**
     * Called on every touch by DrawerTouchListener; it casts the first child's params, which is
     * only valid because the layout-param overrides below always create CategoryLayoutParams.
     */
    private void validatePosition(EdgePosition position) {
        if (getChildCount() > 1) {
            throw new IllegalArgumentException("Too much children of CategorySwipeView. Exactly one needed");
        }

        CategoryLayoutParams lp = (CategoryLayoutParams)getChildAt(0).getLayoutParams();
        // HORIZONTAL rules out side drawers and VERTICAL rules out TOP and BOTTOM, so a top drawer
        // needs its child marked horizontal, since VERTICAL is the default.
        boolean badPosition = (lp.orientation == Orientation.HORIZONTAL
                && (position == EdgePosition.LEFT || position == EdgePosition.RIGHT))
            || (lp.orientation == Orientation.VERTICAL
                    && (position == EdgePosition.TOP || position == EdgePosition.BOTTOM));
        if (badPosition) {
            throw new IllegalArgumentException(
                    position.name() + " position of swipe don't works with " + lp.orientation + " orientation");
        }
    }

    /**
     * Maps a finger coordinate to a drawer fraction, for example with drawerSize 600 and deltaX
     * 300 a LEFT drawer gets 0.5 and a RIGHT drawer 1 - 0.5 = 0.5; BOTTOM keeps 0 and is clamped
     * to closedOffset.
     */
    private float computeOffset(EdgePosition position, int drawerSize, float deltaX, float deltaY) {
        float offset = 0.0f;
        if (position == EdgePosition.LEFT) {
            offset = deltaX / drawerSize + this.closedOffset;
        } else if (position == EdgePosition.RIGHT) {
            offset = (1 - deltaX / drawerSize) + this.closedOffset;
        } else if (position == EdgePosition.TOP) {
            offset = deltaY / drawerSize + this.closedOffset;
        }

        // Clamping lets the finger travel past either end without pushing the drawer beyond fully
        // open or fully closed.
        if (offset < this.closedOffset) {
            offset = this.closedOffset;
        } else if (offset > this.openOffset) {
            offset = this.openOffset;
        }
        return offset;
    }

    /**
     * TOP drawers scale by height and all others by width, and the cast truncates, for example
     * 1080 * 0.8 gives 864.
     */
    private int computeDrawerSize(EdgePosition position) {
        if (position == EdgePosition.TOP) {
            return (int) ((this.drawerView.getHeight()) * Math.abs(this.drawerView.config.sizeFraction));
        }
        return (int) ((this.drawerView.getWidth()) * Math.abs(this.drawerView.config.sizeFraction));
    }

    /**
     * Any side outside the four known edges falls back to LEFT.
     */
    private EdgePosition getPosition() {
        return drawerView.config.side == CategoryDrawerView.Config.Edge.RIGHT
                ? EdgePosition.RIGHT
                : drawerView.config.side == CategoryDrawerView.Config.Edge.LEFT
                ? EdgePosition.LEFT
                : drawerView.config.side == CategoryDrawerView.Config.Edge.TOP
                ? EdgePosition.TOP
                : drawerView.config.side == CategoryDrawerView.Config.Edge.BOTTOM
                ? EdgePosition.BOTTOM : EdgePosition.LEFT;
    }

    /**
     * Reuses the drawer's own animator, cancelling a running animation first, so a new release
     * restarts from the current fraction instead of racing the old one.
     */
    public void animateDrawer(float from, float to) {
        ObjectAnimator animator = this.drawerView.animator;
        if (animator != null) {
            animator.cancel();
        }

        // Only animations that end fully open are reported to analytics.
        if (to == openOffset) {
            AnalyticsTracker.getInstance().sendEvent("User Interactions", "Open sections menu", "Interaction");
        }

        // Drives the drawer's VISIBILITY_PROPERTY from the release fraction to the target over 300
        // ms.
        animator.setTarget(this.drawerView);
        animator.setProperty(CategoryDrawerView.VISIBILITY_PROPERTY);
        animator.setFloatValues(from, to);
        animator.setDuration(300);
        animator.start();
    }

    private enum EdgePosition {
        BOTTOM,
        TOP,
        LEFT,
        RIGHT
    }

    private enum SwipeDirection {
        TO_LEFT,
        TO_RIGHT,
        TO_TOP,
        TO_BOTTOM,
        NONE
    }

    private enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Carries the orientation that validatePosition checks against the drawer's edge.
     */
    private class CategoryLayoutParams extends RelativeLayout.LayoutParams {
        public Orientation orientation = Orientation.VERTICAL;

        private CategoryLayoutParams(int w, int h) {
            super(w, h);
        }

        public CategoryLayoutParams(Context context, AttributeSet attr) {
            super(context, attr);
            TypedArray styledAttributes = context.obtainStyledAttributes(attr, ResourceIds.Styleable.CategorySwipeView);
            // Reads the first attribute of the styleable; a missing value throws, 0 means
            // vertical, 1 horizontal, and any other value keeps the VERTICAL default.
            switch (styledAttributes.getInt(0, -1)) {
                case -1:
                    throw new IllegalArgumentException("layout_orientation is needed for a child of CategorySwipeView");
                case 0:
                    orientation = Orientation.VERTICAL;
                    break;
                case 1:
                    orientation = Orientation.HORIZONTAL;
                    break;
            }
            styledAttributes.recycle();
        }

        private CategoryLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Handles drags started on the handler or shadow view, which can open as well as close the
     * drawer.
     */
    private class DrawerTouchListener implements View.OnTouchListener {
        private boolean dragging = false;
        private float downX = 0f, downY = 0f;
        /**
         * Set when a drag starts so that the adjusted coordinate lines up with the drawer's
         * current state, and cleared on release.
         */
        private float offsetX = 0f, offsetY = 0f;
        private long downTime;
        private float touchX;
        private float touchY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw screen coordinates are used so the values stay stable while the handler view
            // itself moves with the drawer.
            this.touchX = event.getRawX() + this.offsetX;
            this.touchY = event.getRawY() + this.offsetY;
            long dt = Math.abs(System.currentTimeMillis() - this.downTime);
            SwipeDirection direction = detectDirection();
            EdgePosition position = getPosition();
            // Runs on every event, so a misconfigured child throws on the first touch rather than
            // at layout time.
            validatePosition(position);

            int drawerSize = computeDrawerSize(position);
            float offset = computeOffset(position, drawerSize, this.touchX, this.touchY);

            // Once dragging, moves update the drawer live and UP or CANCEL settles it; the
            // listener still returns false for these events.
            if (dragging) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    drawerView.moveTo(offset, drawerSize, drawerView.drawerOffset);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    dragging = false;
                    finishSwipe(dt, direction, position, offset);
                    this.offsetX = 0.f;
                    this.offsetY = 0.f;
                }
            } else {
                // The down point is stored with both offsets at zero, so later direction checks
                // compare raw positions until a drag begins.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = this.touchX;
                    this.downY = this.touchY;
                    this.downTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // A drag starts only after the finger passes the threshold on some axis, and
                    // true is returned only for that one move.
                    if (direction != SwipeDirection.NONE) {
                        dragging = true;
                        startDrag(position, drawerSize);
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A quick tap or fling that never became a drag gets a chance to settle the
                    // drawer; slower releases leave it where it is.
                    if (dt < 500) {
                        settleDrawer(direction, position, offset);
                    }
                }

                return false;
            }
            return false;
        }

        private void settleDrawer(SwipeDirection direction, EdgePosition position, float offset) {
            // Handles short flings that never became a drag. Only side drawers react.
            if ((direction == SwipeDirection.TO_LEFT && position == EdgePosition.RIGHT) || (direction == SwipeDirection.TO_RIGHT && position == EdgePosition.LEFT)) {
                CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.openOffset);
            } else if ((direction == SwipeDirection.TO_RIGHT && position == EdgePosition.RIGHT) || (direction == SwipeDirection.TO_LEFT && position == EdgePosition.LEFT)) {
                CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.closedOffset);
            }
        }

        /**
         * Chooses offsets so the next adjusted coordinate maps to the drawer's current state, for
         * example a closed LEFT drawer touched at x = 400 gets offsetX = -400, so the next move at
         * x = 400 gives fraction 0, while an open one gets drawerSize - 400, giving fraction 1.
         */
        private void startDrag(EdgePosition position, int drawerSize) {
            switch (position) {
                case LEFT:
                    if (drawerView.isOpen()) {
                        this.offsetX = drawerSize - this.touchX;
                    } else {
                        this.offsetX = -this.touchX;
                    }
                    break;
                case RIGHT:
                    if (drawerView.isOpen()) {
                        this.offsetX = -this.touchX;
                    } else {
                        this.offsetX = drawerSize - this.touchX;
                    }
                    break;
                case TOP:
                    if (drawerView.isOpen()) {
                        this.offsetY = drawerSize - this.touchY;
                    } else {
                        this.offsetY = -this.touchY;
                    }
                    break;
            }
        }

        /**
         * Picks the end state after a listener drag from the release fraction, the gesture time
         * and its direction.
         */
        private void finishSwipe(long dt, SwipeDirection direction, EdgePosition position, float offset) {
            // With the default range the midpoint is 0.5; past it a slow release always opens, and
            // a quick one follows the direction and leaves the drawer in place when the direction
            // is NONE or matches neither branch.
            if (offset >= (CategorySwipeView.this.openOffset + CategorySwipeView.this.closedOffset) / 2.f) {
                if (dt < 500) {
                    boolean leftDrawer = position == EdgePosition.LEFT;
                    if ((direction == SwipeDirection.TO_LEFT && !leftDrawer) || (direction == SwipeDirection.TO_RIGHT && leftDrawer) || direction == SwipeDirection.TO_BOTTOM) {
                        CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.openOffset);
                    } else if ((direction == SwipeDirection.TO_RIGHT && !leftDrawer) || (direction == SwipeDirection.TO_LEFT && leftDrawer) || direction == SwipeDirection.TO_TOP) {
                        CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.closedOffset);
                    }
                } else {
                    CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.openOffset);
                }
            } else {
                // Below the midpoint only a quick swipe toward the drawer's edge opens it;
                // everything else closes.
                if (dt < 500) {
                    if (isSwipeTowardEdge(direction, position)) {
                        CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.openOffset);
                    } else {
                        CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.closedOffset);
                    }
                } else {
                    CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.closedOffset);
                }
            }
        }

        private boolean isSwipeTowardEdge(SwipeDirection direction, EdgePosition position) {
            return (direction == SwipeDirection.TO_LEFT && position == EdgePosition.RIGHT)
                    || (direction == SwipeDirection.TO_RIGHT && position == EdgePosition.LEFT)
                    || (direction == SwipeDirection.TO_TOP && position == EdgePosition.BOTTOM)
                    || (direction == SwipeDirection.TO_BOTTOM && position == EdgePosition.TOP);
        }

        private SwipeDirection detectDirection() {
            // X is tested before Y, so a diagonal move counts as horizontal. Below the threshold
            // on both axes this returns NONE. TO_TOP here means y grew.
            return downX - touchX > swipeThreshold
                    ? SwipeDirection.TO_LEFT
                    : touchX - downX > swipeThreshold
                    ? SwipeDirection.TO_RIGHT
                    : touchY - downY > swipeThreshold
                    ? SwipeDirection.TO_TOP
                    : downY - touchY > swipeThreshold
                    ? SwipeDirection.TO_BOTTOM : SwipeDirection.NONE;
        }
    }

    /**
     * Watches every event of the layout and takes over the gesture when an open side or top drawer
     * is dragged shut, so content beneath can still handle ordinary touches.
     */
    class SwipeInterceptor {
        private float startX = 0f, startY = 0f;
        private float deltaX, deltaY;
        private float lockedOffsetX = 0f, lockedOffsetY = 0f;
        private long downTime;
        private boolean dragging = false;
        private boolean blocked = false;

        /**
         * Returns true while it owns the gesture, including the final UP or CANCEL, and false
         * otherwise, which tells dispatchTouchEvent whether children get the event.
         */
        public boolean intercept(MotionEvent event) {
            // Subtracting the locked offsets makes the coordinate continue from the drawer's open
            // position once a drag has begun.
            this.deltaX = event.getRawX() - this.lockedOffsetX;
            this.deltaY = event.getRawY() - this.lockedOffsetY;
            long dt = Math.abs(System.currentTimeMillis() - this.downTime);
            SwipeDirection direction = detectDirection();
            EdgePosition position = getPosition();

            int drawerSize = computeDrawerSize(position);
            float offset = computeOffset(position, drawerSize, this.deltaX, this.deltaY);

            if (dragging) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    dragging = false;
                    finishDrag(dt, direction, position, offset);
                    this.lockedOffsetX = 0.f;
                    this.lockedOffsetY = 0.f;
                } else {
                    drawerView.moveTo(offset, drawerSize, drawerView.drawerOffset);
                }
            } else if (blocked) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    blocked = false;
                }
                return false;
            } else {
                // The down is recorded but not taken, so children still receive it and later get a
                // cancel if a drag starts.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.startX = this.deltaX;
                    this.startY = this.deltaY;
                    this.downTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return tryStartDrag(position, drawerSize);
                }
                return false;
            }
            return true;
        }

        private boolean tryStartDrag(EdgePosition position, int drawerSize) {
            // A move across the drawer's axis past the threshold gives up the gesture until
            // ACTION_UP or ACTION_CANCEL, leaving it to the children.
            if (isCrossAxisMove(position)) {
                blocked = true;
                return false;
            }
            // Only an open drawer is taken over, and only when the finger moves past the threshold
            // away from the drawer's own edge, for example leftward for a LEFT drawer.
            if (drawerView.isOpen() && isDragPastThreshold(position)) {
                dragging = true;
                switch (position) {
                    case LEFT:
                        // Locks the offset so later coordinates map to fraction 1, for example a
                        // LEFT drawer of 864 px grabbed at raw x = 500 gets lockedOffsetX = -364,
                        // so the next event at 500 yields 864 / 864 = 1.
                        this.lockedOffsetX = deltaX - drawerSize;
                        break;
                    case RIGHT:
                        this.lockedOffsetX = deltaX;
                        break;
                    case TOP:
                        this.lockedOffsetY = deltaY - drawerSize;
                        break;
                }
                // Pins the drawer fully open on the first drag frame before later moves shrink it.
                drawerView.moveTo(CategorySwipeView.this.openOffset, drawerSize, drawerView.drawerOffset);
                return true;
            }
            return false;
        }

        /**
         * True when the finger strays past the threshold across the drawer's axis, vertically for
         * side drawers and horizontally for a top drawer.
         */
        private boolean isCrossAxisMove(EdgePosition position) {
            return (Math.abs(this.startY - this.deltaY) > swipeThreshold
                    && (position == EdgePosition.RIGHT || position == EdgePosition.LEFT))
                    || (Math.abs(this.startX - this.deltaX) > swipeThreshold
                    && position == EdgePosition.TOP);
        }

        private boolean isDragPastThreshold(EdgePosition position) {
            return (deltaX - startX > swipeThreshold && position == EdgePosition.RIGHT)
                    || (startX - deltaX > swipeThreshold && position == EdgePosition.LEFT)
                    || (startY - deltaY > swipeThreshold && position == EdgePosition.TOP);
        }

        /**
         * Adding the locked offsets back recovers raw coordinates, so direction is always measured
         * from the down point; x is tested first and y only when x stays within the threshold.
         */
        private SwipeDirection detectDirection() {
            return this.deltaX + this.lockedOffsetX - startX > swipeThreshold
                    ? SwipeDirection.TO_LEFT
                    : startX - this.deltaX - this.lockedOffsetX > swipeThreshold
                    ? SwipeDirection.TO_RIGHT
                    : this.deltaY + this.lockedOffsetY - startY > swipeThreshold
                    ? SwipeDirection.TO_TOP
                    : startY - this.deltaY - this.lockedOffsetY > swipeThreshold
                    ? SwipeDirection.TO_BOTTOM : SwipeDirection.NONE;
        }

        /**
         * Every path here animates, so the drawer never stays between states after an intercepted
         * drag.
         */
        private void finishDrag(long dt, SwipeDirection direction, EdgePosition position, float offset) {
            // At or past the midpoint a slow release opens; a quick one closes except for the two
            // side cases that match the direction to the edge.
            if (offset >= (CategorySwipeView.this.openOffset + CategorySwipeView.this.closedOffset) / 2.f) {
                if (dt < 500) {
                    if ((direction == SwipeDirection.TO_LEFT && position == EdgePosition.RIGHT)
                        || (direction == SwipeDirection.TO_RIGHT && position == EdgePosition.LEFT)) {
                        CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.closedOffset);
                    } else if ((direction == SwipeDirection.TO_RIGHT && position == EdgePosition.RIGHT)
                            || (direction == SwipeDirection.TO_LEFT && position == EdgePosition.LEFT)) {
                        CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.openOffset);
                    } else if ((direction == SwipeDirection.TO_TOP && position == EdgePosition.BOTTOM)
                            || (direction == SwipeDirection.TO_BOTTOM && position == EdgePosition.TOP)) {
                        CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.closedOffset);
                    } else {
                        CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.closedOffset);
                    }
                } else {
                    CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.openOffset);
                }
            } else {
                // Below the midpoint the drawer always closes, regardless of speed or direction.
                CategorySwipeView.this.animateDrawer(offset, CategorySwipeView.this.closedOffset);
            }
        }
    }

    /**
     * Rejecting other params makes the framework convert them, so validatePosition's cast always
     * meets CategoryLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CategoryLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new CategoryLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CategoryLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap-content sizes and the VERTICAL default
        // orientation.
        return new CategoryLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
