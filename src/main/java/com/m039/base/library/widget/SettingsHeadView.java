/*
 * Header for the settings flipper that adds a back arrow shown only while at least two nodes are
 * present. The first change, with no earlier nodes, shows or hides the arrow at once; later
 * changes fade it using one animator inflated on first need, started forward to show and reversed
 * to hide. Clicking the arrow tells the back listener, then removes the last node and refreshes,
 * and the base class flips to the header of the node before.
 */
package com.m039.base.library.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.m039.base.library.item.settings.SettingsBaseNode;
import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;

public class SettingsHeadView extends SettingsFlipperView {
    View arrow = null;
    OnBackClickListener backClickListener = null;
    Animator arrowAnimator = null;
    /**
     * Set on the first data change, so only that one shows the arrow without animation.
     */
    boolean hasRefreshed = false;

    public SettingsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsHeadView(Context context) {
        super(context);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        backClickListener = listener;
    }

    public void clickArrow() {
        if (arrow != null) {
            arrow.performClick();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        arrow = findViewById(AppResources.IdRes.arrow);

        if (arrow != null) {
            // The arrow starts hidden until a data change shows that there is a level to go back
            // to.
            arrow.setVisibility(INVISIBLE);
            arrow.setOnClickListener(new ArrowClickListener());
        }

        setFlipperAnimation(
                AppResources.AnimRes.settings__head__fade_out,
                AppResources.AnimRes.settings__head__fade_in,
                AppResources.AnimRes.settings__head__fade_in_reverse,
                AppResources.AnimRes.settings__head__fade_out_reverse);
    }

    @Override
    protected View createNodeView(SettingsBaseNode node, View baseView, ViewGroup viewGroup) {
        return node.getView(baseView, viewGroup);
    }

    @Override
    protected void logDataSetChanged(ArrayList<SettingsBaseNode> oldNodes, ArrayList<SettingsBaseNode> newNodes) {
        if (arrow != null) {
        // First fill with no earlier nodes: two or more nodes show the arrow at once, fewer hide
        // it, with no fade.
        if ((oldNodes == null || oldNodes.size() == 0) && !hasRefreshed) {
            if (newNodes.size() >= 2) {
                arrow.setAlpha(1);
                arrow.setVisibility(VISIBLE);
            }
            else {
                arrow.setAlpha(0);
                arrow.setVisibility(INVISIBLE);
            }
        }
        else {
            if (arrowAnimator == null) {
                // The animator is inflated once; the arrow is then made visible at alpha 0 so that
                // the animator alone controls whether it can be seen.
                arrowAnimator = AnimatorInflater.loadAnimator(
                        getContext(), AppResources.AnimRes.settings__head__arrow__fade_in);

                arrowAnimator.setTarget(arrow);

                arrow.setAlpha(0f);
                arrow.setVisibility(View.VISIBLE);
            }

            if (newNodes.size() >= 2) {
                if (arrowAnimator instanceof ValueAnimator) {
                    // Only a ValueAnimator can be started and reversed here; with any other
                    // animator type the arrow just switches visibility.
                    arrow.setClickable(true);

                    // Starts the fade-in only if the arrow is not yet opaque and no fade runs;
                    // going from 2 to 3 nodes with the arrow at alpha 1 changes nothing.
                    if (arrow.getAlpha() != 1 && !arrowAnimator.isRunning()) {
                        ((ValueAnimator)arrowAnimator).start();
                    }
                }
                else {
                    arrow.setVisibility(View.VISIBLE);
                }

            }
            else {
                if (arrowAnimator instanceof ValueAnimator) {
                    // The arrow stops taking clicks at once, even while it is still fading out.
                    arrow.setClickable(false);

                    // Reversing plays the fade-in animation backwards to hide the arrow.
                    if (arrow.getAlpha() != 0 && !arrowAnimator.isRunning()) {
                        ((ValueAnimator)arrowAnimator).reverse();
                    }
                }
                else {
                    arrow.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

        // Set after the arrow logic, so this call still counts as the first; then the base class
        // flips to the new last node.
        hasRefreshed = true;
        super.logDataSetChanged(oldNodes, newNodes);
    }

    public interface OnBackClickListener {
        void onBackClick(View view);
    }

    class ArrowClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (backClickListener != null) {
                backClickListener.onBackClick(v);
            }

            // Walks one level back: drops the last node and rebuilds, which leads to another data
            // change.
            removeLastNode();
            refreshNodes();
        }
    }
}
