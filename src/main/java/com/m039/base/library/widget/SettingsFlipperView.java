/*
 * Shows the last node of a settings list inside a ViewFlipper and flips to it each time the node
 * list changes. Moving forward when the list grows or keeps its size, and backward when it
 * shrinks. Frames are ChildFrame wrappers around views built by the subclass's createNodeView;
 * when possible the next frame is reused and updated rather than added. A shared listener counts
 * started and ended animations, and while that count is not zero touches are intercepted and node
 * clicks dropped. setFlipperAnimation only takes effect once onFinishInflate has found the
 * flipper.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.item.settings.SettingsBaseNode;
import com.m039.base.library.ViewAnimatorUtils;
import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;

public abstract class SettingsFlipperView extends SettingsBaseView {

    /**
     * A distinct type lets logDataSetChanged tell frames it can reuse from other flipper children.
     */
    static class ChildFrame extends FrameLayout {
        public ChildFrame(Context context) {
            super(context);
        }
    }

    ViewFlipper flipper = null;
    Animation outAnimation = null;
    Animation inAnimation = null;
    Animation inReverseAnimation = null;
    Animation outReverseAnimation = null;
    /**
     * Raised on each animation start and lowered on each end; it is reset to 0 before every flip,
     * so counts from cut-off animations do not linger.
     */
    volatile int animationCount = 0;

    public SettingsFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsFlipperView(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        flipper = (ViewFlipper)findViewById(AppResources.IdRes.flipper);

        if (flipper != null) {
        }
    }

    /* loads the four animations by resource id */
    public void setFlipperAnimation(int outAnimationId, int inAnimationId,
                                    int inReverseAnimationId, int outReverseAnimationId) {

        Context context = getContext();

        // All four ids must name animation resources, because loadAnimation throws on an id it
        // cannot load.
        Animation outAnimation = AnimationUtils.loadAnimation(context, outAnimationId);
        Animation inAnimation = AnimationUtils.loadAnimation(context, inAnimationId);
        Animation inReverseAnimation = AnimationUtils.loadAnimation(context, inReverseAnimationId);
        Animation outReverseAnimation = AnimationUtils.loadAnimation(context, outReverseAnimationId);

        setFlipperAnimation(outAnimation, inAnimation, inReverseAnimation, outReverseAnimation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // children get no touches while the flipper is animating
        return isAnimating();
    }

    boolean isAnimating() {
        // True while any listened-to animation has started and not yet ended.
        return animationCount != 0;
    }

    /* the first animation is the forward out animation,
     * the second one the forward in animation */
    public void setFlipperAnimation(Animation outAnimation, Animation inAnimation,
                                    Animation inReverseAnimation, Animation outReverseAnimation) {
        // Without a flipper the animations are neither stored nor given the listener.
        if (flipper != null) {
            this.outAnimation = outAnimation;
            this.inAnimation = inAnimation;
            this.inReverseAnimation = inReverseAnimation;
            this.outReverseAnimation = outReverseAnimation;

            // One listener serves all four animations, so the count covers the in and out
            // animations running together during a flip.
            Animation.AnimationListener listener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animationCount++;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animationCount--;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };

            for (Animation animation: new Animation[] {
                    this.inAnimation,
                    this.outReverseAnimation,
                    this.outAnimation,
                    this.inReverseAnimation,
            }) {
                // Every animation passed in must be non-null, since each gets the listener.
                animation.setAnimationListener(listener);
            }
        }
    }

    @Override
    protected void logDataSetChanged(ArrayList<SettingsBaseNode> oldNodes, ArrayList<SettingsBaseNode> newNodes) {
        super.logDataSetChanged(oldNodes, newNodes);

        if (flipper != null) {

            View currentView = ViewAnimatorUtils.getCurrentView(flipper);
            View nextView = ViewAnimatorUtils.getNextView(flipper);

            Log.d("jdoe-SettingsBaseView",
                    String.format("current = %s, next = %s",
                            currentView, nextView));

            // An empty flipper gets a frame for the last node plus an empty ChildFrame, so later
            // changes have a spare frame to fill.
            if (currentView == null) {
                SettingsBaseNode node = getLastNode(newNodes);

                if (node != null) {
                    flipper.addView(createFrame(node));
                    flipper.addView(new ChildFrame(getContext()));
                }
            }
            else {
                SettingsBaseNode node = getLastNode(newNodes);

                if (node != null) {
                    // When the helper reports the same view as both current and next, there is no
                    // spare frame, so a new one is added for the node.
                    if (nextView == currentView) {
                        flipper.addView(createFrame(node));
                    }
                    else if (nextView instanceof ChildFrame) {
                        // Otherwise the waiting frame is refilled in place with the new node
                        // before it is shown.
                        updateFrame((ChildFrame)nextView, node);
                    }
                }

                // Same or larger size counts as going deeper; going from 3 nodes to 2 picks the
                // reverse pair.
                if (newNodes.size() >= oldNodes.size()) {
                    flipper.setInAnimation(inAnimation);
                    flipper.setOutAnimation(outAnimation);
                }
                else {
                    flipper.setInAnimation(inReverseAnimation);
                    flipper.setOutAnimation(outReverseAnimation);
                }

                // Clearing the count before the flip keeps an end that never arrived from blocking
                // touches afterwards.
                animationCount = 0;

                // After the flip the frame that was current becomes the next one, ready to be
                // refilled by the following change.
                flipper.showNext();
            }
        }
    }

    /**
     * Returns null for a null node; a missing view or the empty node id gets a blank View, so
     * every frame holds one child tagged with the node id that updateFrame looks for.
     */
    View createFrame(SettingsBaseNode node) {
        ChildFrame frame = null;

        if (node != null) {
            int id = node.getId();

            frame = new ChildFrame(getContext());

            View nodeView = createNodeView(node, null, frame);

            if (nodeView == null || id == SettingsNode.emptyId) {
                nodeView = new View(getContext());
            }

            nodeView.setTag(AppResources.IdRes.wrapper_id, id);

            frame.addView(nodeView);
        }
        return frame;
    }

    /* shows the child tagged with the node's id and hides the others,
     * creating the child when there is none yet */
    void updateFrame(ChildFrame frame, SettingsBaseNode node) {
        if (node != null) {
            int id = node.getId();
            int count = frame.getChildCount();

            View child = null;

            for (int i = 0; i < count; ++i) {
                View somePossibleChild = frame.getChildAt(i);

                // Each child is expected to carry an Integer tag under wrapper_id, as createFrame
                // and the branch below set it.
                int someId = (Integer)somePossibleChild.getTag(AppResources.IdRes.wrapper_id);

                if (someId != id) {
                    somePossibleChild.setVisibility(View.INVISIBLE);
                }
                else {
                    somePossibleChild.setVisibility(View.VISIBLE);

                    child = somePossibleChild;
                }
            }

            // No child had the node id, so a new view is created and tagged; the others were
            // already hidden above.
            if (child == null) {
                child = createNodeView(node, null, frame);

                child.setTag(AppResources.IdRes.wrapper_id, id);

                frame.addView(child);
            }
            else {
                // Passing the found child as the base view lets createNodeView rebind it in place;
                // its return value is not used here.
                createNodeView(node, child, frame);
            }
        }
    }

    SettingsBaseView.OnSettingsNodeClickListener nodeClickListener = new SettingsBaseView.OnSettingsNodeClickListener() {
        @Override
        public void onNodeClick(View view, SettingsBaseNode node) {
            Log.d("jdoe-SettingsBaseView", "SettingsFlipperView.onSettingsNodeClick: " +
                    "mAnimaitonRunning = " + animationCount);
            // Clicks made while a flip animates are dropped, so the old frame cannot act on a node
            // that is being replaced.
            if (onNodeClickListener != null && !isAnimating()) {
                onNodeClickListener.onNodeClick(view, node);
            }
        }
    };

    protected abstract View createNodeView(SettingsBaseNode node,
                                  View baseView, ViewGroup viewGroup);
}
