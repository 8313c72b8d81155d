/*
 * Lets the rows of a ListView be dragged sideways to reveal or hide an actions area, then animates
 * each released row to an open or closed state. On ACTION_DOWN it finds the touched child, unwraps
 * a ScrollSwipeView to its SwipeView, and records the start point, the adapter position and the
 * current actions visibility. ACTION_MOVE turns horizontal distance into a visibility fraction
 * once the finger passes the touch slop, and takes the gesture away from the list. ACTION_UP picks
 * a direction from fling velocity or the halfway mark and starts an animator.
 * PositionToggleListener later reports the recorded position to the ToggleCallback.
 */
package com.m039.kt.library.list;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.m039.kt.library.widget.ScrollSwipeView;
import com.m039.kt.library.widget.SwipeView;

import java.util.ArrayList;

/**
 * Touch listener impl for the ListView which allows to swipe list items, to exit swipe mode
 * on fling etc.
 */
public class SwipeTouchListener implements View.OnTouchListener, AbsListView.OnScrollListener {

    /**
     * Called through PositionToggleListener when a SwipeView signals its toggle; position is the
     * adapter position recorded at ACTION_DOWN of the gesture that was released.
     */
    public interface ToggleCallback {
        void onToggle(SwipeView swipeView, boolean show, int position);
    }

    private ListView listView;

    /**
     * touchSlop is in pixels, while the two fling limits are in pixels per second, matching
     * computeCurrentVelocity(1000) in ACTION_UP.
     */
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private long animDuration;

    /**
     * Both widths start at 1 so visibilityFor divides by a non-zero value before the first
     * measurement; ACTION_DOWN re-reads a width only while it is still at most 1, so the first
     * real measurement is kept for good.
     */
    private int actionsWidth = 1;
    private int elementWidth = 1;

    /**
     * Per-gesture state, set on ACTION_DOWN and cleared on ACTION_UP; startVisibility is the
     * actions visibility that a drag distance of zero maps to.
     */
    private SwipeView swipeView;
    private ObjectAnimator animator = null;
    private float downX;
    private int downPosition;
    private float startVisibility;

    /**
     * True only while the list is in SCROLL_STATE_TOUCH_SCROLL; while it is set, new swipes are
     * not started and released swipes are not animated.
     */
    private boolean scrolling = false;
    private PositionToggleListener positionListener = new PositionToggleListener();
    private boolean swiping = false;
    private VelocityTracker velocityTracker;

    ToggleCallback toggleCallback = null;

    /**
     * The listener must be set as both touch and scroll listener, because the scrolling flag is
     * fed only from the scroll callbacks.
     */
    public static void attach(ListView listView, ToggleCallback callback) {
        SwipeTouchListener swipeListener = new SwipeTouchListener(listView);

        listView.setOnTouchListener(swipeListener);
        listView.setOnScrollListener(swipeListener);
        swipeListener.setToggleCallback(callback);
    }

    public SwipeTouchListener(ListView listView) {
        final ViewConfiguration vc = ViewConfiguration.get(listView.getContext());

        // float mdpi = 1, hdpi = 1.5, xhdpi = 2, xxhdpi = 3
        // can we specify it in somehow depending on the resolution?
        touchSlop = vc.getScaledTouchSlop() * 1;
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        // The platform's short animation time in milliseconds, used for every settle animation.
        animDuration = listView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        this.listView = listView;
    }

    public void setToggleCallback(ToggleCallback callback) {
        toggleCallback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // consume the touch events while the previous animator is not finished yet
        if (animator != null && animator.isRunning()) return true;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Breaking out returns false, so a touch that lands during a drag scroll stays
                // with the list.
                if (scrolling) break;

                View swipeTarget = findTouchedView(event);
                if (swipeTarget instanceof ScrollSwipeView) {
                    swipeTarget = ((ScrollSwipeView) swipeTarget).getSwipe();
                }

                // A null target means the touch hit no child, for example the empty space below
                // the last row; any other view type is treated as a misconfigured list.
                if (swipeTarget instanceof SwipeView) {
                    swipeView = (SwipeView) swipeTarget;
                } else if (swipeTarget == null) {
                    return false;    // ignore
                } else {
                    throw new RuntimeException("ListView's childs should be instanceof SwipeView or ScrollSwipeView!");
                }

                // Raw screen coordinates are used so the distance does not change as the row
                // itself moves under the finger.
                downX = event.getRawX();
                downPosition = listView.getPositionForView(swipeView);
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);

                if (elementWidth <= 1) {
                    elementWidth = swipeView.getElement().getWidth();
                }
                if (actionsWidth <= 1) {
                    actionsWidth = swipeView.getActions().getWidth();
                }

                // An already open row starts from its current visibility, so dragging it moves it
                // from there rather than from 0.
                startVisibility = swipeView.getActionsVisibility();
                // The listener removes itself from this SwipeView after one toggle, so it is set
                // again on every down.
                swipeView.setOnToggleListener(positionListener);

                // allow expand, collapse etc
                v.onTouchEvent(event);
                // Claiming the down is what makes the list deliver the MOVE and UP events of this
                // gesture to onTouch.
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                // No tracker means the down was not claimed, so the move is left to the list.
                if (velocityTracker == null || scrolling) break;

                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                boolean swipeStarted = false;

                // the swipe starts once the finger has moved beyond the touch slop
                if (!swiping && Math.abs(deltaX) > touchSlop) {
                    swiping = true;
                    swipeStarted = true;
                }

                // Below the slop the move is not consumed, so the list can still treat the gesture
                // as a tap or a vertical scroll.
                if (!swiping) break;

                // cancel the touch item
                listView.requestDisallowInterceptTouchEvent(true);
                // A copy of the event, turned into ACTION_CANCEL and fed to the list, ends the
                // press or scroll the list began for this gesture; this happens on every swiping
                // move, not only the first.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(
                        MotionEvent.ACTION_CANCEL |
                                (event.getActionIndex() <<
                                        MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                listView.onTouchEvent(cancel);
                cancel.recycle();

                float visibility = visibilityFor(deltaX);
                // Example: startVisibility 0, actionsWidth 200, first swiping move of 20px gives
                // 0.1, which snaps to 0; a move giving 0.6 would snap to 1.
                if (swipeStarted) {
                    // snap to the nearest state on the first swipe step
                    if (visibility < 0.5f) {
                        visibility = 0;
                    } else {
                        visibility = 1;
                    }
                }
                swipeView.setActionsVisibility(visibility);

                // Resetting the baseline at a limit makes a reversal respond at once. Example:
                // from 0 a drag of +300px over width 200 gives 1.5; without the reset, moving back
                // 20px would give 1.4 instead of the new startVisibility minus 0.1.
                if (visibility >= 1.f || visibility <= 0.f) {
                    // awkward solution: emulate that we are standing on the straight line when limit
                    // is reached.
                    downX = event.getRawX();
                    startVisibility = swipeView.getActionsVisibility();
                }

                return true;
            }

            // Cancel frees the tracker but leaves the row at whatever visibility it reached, with
            // no settle animation.
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                swiping = false;
                return false;

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) break;

                // If the list began touch-scrolling during the gesture, the row is left where it
                // is and only the state is cleared.
                if (!scrolling) {
                    float visibility = visibilityFor(event.getRawX() - downX);
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = Math.abs(velocityTracker.getXVelocity());
                    float velocityY = Math.abs(velocityTracker.getYVelocity());
                    boolean forwardDir;
                    // A release counts as a fling only if the horizontal speed is within the
                    // platform limits and beats the vertical speed; then its sign decides.
                    // Otherwise the halfway mark decides, so a slow release at 0.7 gives true and
                    // one at 0.3 gives false.
                    if (minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity && velocityY < velocityX) {
                        forwardDir = velocityTracker.getXVelocity() > 0;
                    } else {
                        forwardDir = visibility > 0.5f;
                    }

                    // The same animator instance is passed back for reuse; while it runs, the
                    // check at the top of onTouch swallows every event.
                    animator = swipeView.configureAnimator(animator, !forwardDir);  // hide == forwardDir
                    animator.setDuration(animDuration);
                    // The position is queued before start so it is waiting when the SwipeView
                    // signals its toggle.
                    positionListener.addPosition(downPosition);
                    animator.start();
                }

                swipeView = null;
                downX = 0;
                downPosition = AdapterView.INVALID_POSITION;
                velocityTracker.recycle();
                velocityTracker = null;
                swiping = false;
                break;
            }
        }

        return false;
    }

    /**
     * Returns the first child whose hit rect holds the touch, or null. Raw coordinates are shifted
     * by the list's screen location because hit rects are in the list's own coordinates.
     */
    private View findTouchedView(MotionEvent event) {
        Rect bounds = new Rect();
        int childCount = listView.getChildCount();

        int[] listViewCoordinates = new int[2];
        listView.getLocationOnScreen(listViewCoordinates);
        int x = (int) event.getRawX() - listViewCoordinates[0];
        int y = (int) event.getRawY() - listViewCoordinates[1];

        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            child.getHitRect(bounds);
            if (bounds.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Equals startVisibility plus deltaX divided by actionsWidth, without clamping. Example:
     * startVisibility 0.2, actionsWidth 200, deltaX -50 gives -0.05; deltaX +50 gives 0.45.
     */
    private float visibilityFor(float deltaX) {
        // drag forward == reduce hide width
        float ad = Math.abs(deltaX / actionsWidth);
        if (deltaX < 0) {
            return startVisibility - ad;
        }
        return startVisibility + ad;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        boolean prevScrolling = scrolling;
        scrolling = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
        // Only the change into a drag scroll ends a running animation, jumping the row to the
        // animation's final value.
        if (!prevScrolling && scrolling && animator != null && animator.isRunning()) {
            // cancel the previous animation
            animator.end();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    /**
     * Positions are taken last in, first out, so each toggle reports the most recently queued
     * position. A toggle that arrives with the list empty reaches no callback, but the listener
     * still unregisters itself from that SwipeView.
     */
    private class PositionToggleListener implements SwipeView.OnToggleListener {

        // positions of the items whose toggle animations are pending
        ArrayList<Integer> positions = new ArrayList<>();

        void addPosition(int position) {
            positions.add(position);
        }

        @Override
        public void onToggle(SwipeView swipeView, boolean visible) {
            int l = positions.size();
            int i = l - 1;

            if (l > 0 && toggleCallback != null) {
                toggleCallback.onToggle(swipeView, visible, positions.get(i));
            }

            if (l > 0) {
                positions.remove(i);
            }

            swipeView.setOnToggleListener(null);
        }
    }
}
