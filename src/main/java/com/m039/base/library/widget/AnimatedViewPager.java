/*
 * Animates the pages of a ViewPager by changing the translation, scale, rotation and visibility of
 * the child views around the current scroll position. On each scroll callback, the views for the
 * current, next and next-but-one positions are found through the adapter and reset to a neutral
 * state. They are then passed to the transform chosen by mTransitionType, and only then does the
 * pager's own scroll handling run. The transition type first comes from a layout attribute and can
 * later be driven by a Spinner, whose selection listener rewrites mTransitionType so that the next
 * scroll frame uses the new transform.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.m039.base.library.adapter.RecyclingPageAdapter;
import com.m039.base.library.resources3.AppResources;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AnimatedViewPager extends ViewPager {

    /**
     * Starting scale of the incoming page in the stack transforms. onPageScrolled sets it to 1 or
     * 0.8 just before each stack call, so a value set anywhere else is overwritten on the next
     * scroll frame.
     */
    private float mStackScale = 0.8f;

    /**
     * Finds the attached child whose adapter item position equals p_Position by asking the adapter
     * about each child in turn. It returns null when the adapter is not a RecyclingPageAdapter or
     * when no child matches, for example for position + 1 on the last page, so every caller must
     * accept null.
     */
    private View getViewAt(int p_Position) {
        View v = null;

        PagerAdapter pagerAdapter = getAdapter();
            if (pagerAdapter instanceof RecyclingPageAdapter) {
            final int childesCount = getChildCount();
            for (int i = 0; i < childesCount; i++) {
                v = getChildAt(i);
                if (p_Position == pagerAdapter.getItemPosition(v)) {
                    return v;
                }
            }
        }

        return null;
    }

    @Override
    public void onPageScrolled(int position, float f_offset, int offsetPixels) {
        // Offsets below 0.001 are snapped to 0, so a settled page gets the exact resting transform
        // instead of a near-zero scale or rotation.
        if (Math.abs(f_offset) < 0.001) {
            f_offset = 0;
        }

        View leftView = getViewAt(position);
            View rightView = getViewAt(position + 1);
            View rightViewNext = getViewAt(position + 2);

            // All three views are reset first because a view can change role from one frame to the
            // next, and it would otherwise keep the scale, rotation or INVISIBLE state set for its
            // old role.
            resetView(leftView);
            resetView(rightView);
            resetView(rightViewNext);

        switch (mTransitionType) {
            case NONE:
                    if (leftView != null) {
                        leftView.setTranslationX(0);
                    }
                    if (rightView != null) {
                        rightView.setTranslationX(0);
                    }
                break;
            case NOTEBOOK:
                    applyNotebookTransform(leftView, rightView, rightViewNext, f_offset);
                break;
            case STACK_NO_RESIZE:
                    // STACK_NO_RESIZE reuses the stack transform with a scale of 1, so only the
                    // translation changes.
                    mStackScale = 1;
                    applyStackTransform(leftView, rightView, rightViewNext, f_offset);
                    break;
            case STACK:
                {
                    // Restores the 0.8 starting scale in case an earlier STACK_NO_RESIZE frame set
                    // it to 1.
                    mStackScale = 0.8f;
                    applyStackTransform(leftView, rightView, rightViewNext, f_offset);
            }

            break;
        }

        // The superclass handling runs after the transforms, on views that are already adjusted
        // for this offset.
        super.onPageScrolled(position, f_offset, offsetPixels);
    }

    private void resetView(View view) {
            if (view != null) {
                view.setScaleX(1);
                view.setScaleY(1);
                view.setRotationY(0);

                view.setVisibility(View.VISIBLE);
            }
        }

    protected void applyStackTransform(View leftView, View rightView, View rightViewNext, float f_offset) {
        if (rightView != null) {
            setHardwareLayer(rightView, false);

            // The scale grows linearly from mStackScale at offset 0 to 1 at offset 1. With 0.8 and
            // an offset of 0.5 it is 0.2 * 0.5 + 0.8 = 0.9.
            final float scale = (1 - mStackScale) * f_offset + mStackScale;
            // Equal to width * (offset - 1). At offset 0 the incoming page is moved back one full
            // width so it sits under the outgoing page, and at offset 1 it reaches its normal
            // place.
            final float translation = (-getWidth() + getWidth() * f_offset);

            rightView.setScaleX(scale);
            rightView.setScaleY(scale);

            rightView.setTranslationX(translation);
            rightView.setVisibility(View.VISIBLE);
        }

        if (leftView != null) {
            setHardwareLayer(leftView, false);

            leftView.setTranslationX(f_offset);
            leftView.setScaleX(1.0f);
            leftView.setScaleY(1.0f);
            // Bringing the outgoing page to the front keeps it drawn above the incoming page it
            // slides off; the layout request and invalidate make the parent redraw with the new
            // child order.
            leftView.bringToFront();
            leftView.getParent().requestLayout();
            ((View) leftView.getParent()).invalidate();

            leftView.setVisibility(View.VISIBLE);
        }

        if (rightViewNext != null) {
            // The page two positions ahead is hidden so that it does not show through during the
            // transition.
            rightViewNext.setVisibility(View.INVISIBLE);
        }
    }

    protected void applyNotebookTransform(View leftView, View rightView, View rightViewNext, float f_offset) {
        if (rightView != null) {
            setHardwareLayer(rightView, true);

            // Same placement as in the stack transform, width * (offset - 1), so the next page
            // waits under the turning one without any scaling.
            rightView.setTranslationX((f_offset - 1) * getWidth());
            rightView.setVisibility(View.VISIBLE);
            rightView.setPivotX(0);
            rightView.setRotationY(0);
        }

        if (leftView != null) {
            setHardwareLayer(leftView, true);

            // Translating by width * offset offsets the pager's scroll, so the page's left edge
            // stays in place and can act as the hinge.
            leftView.setTranslationX(getWidth() * f_offset);
            leftView.setPivotX(0);
            // Rotates about the left edge (pivot 0) from 0 degrees at offset 0 to -90 at offset 1,
            // for example -45 at 0.5, so the page ends edge-on; the larger camera distance limits
            // perspective distortion during the turn.
            leftView.setRotationY(-90 * f_offset);
            leftView.setCameraDistance(12000);
            leftView.bringToFront();

            leftView.setVisibility(View.VISIBLE);
        }

        if (rightViewNext != null) {
            rightViewNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Changes the layer type only when it differs, so calling this on every scroll frame does not
     * rebuild the layer each time. The notebook transform turns the hardware layer on and the
     * stack transform turns it off.
     */
    private void setHardwareLayer(View v, boolean p_Value) {
        final int layerType = (p_Value) ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;
        if (layerType != v.getLayerType()) {
            v.setLayerType(layerType, null);
        }
    }

        //-- spinner

    private Spinner spinner;
        private AdapterView.OnItemSelectedListener itemSelectedListener;

    /**
     * Fills the Spinner from two parallel string arrays: it shows the entries and maps each chosen
     * entry back to the key at the same index, then makes selection changes set mTransitionType.
     * If the arrays differ in length, a RuntimeException is thrown and the spinner is left
     * unchanged. If two entries are equal, the later key wins in the map.
     */
    public void setSpinner(final Spinner spinner) {
        final Resources resources = getResources();
        final String[] keys = resources.getStringArray(AppResources.Array.animated_view_pager__spinner__keys);
        final String[] entries = resources.getStringArray(AppResources.Array.animated_view_pager__spinner__entries);

        if (keys != null && entries != null && keys.length == entries.length) {
                final Map<String, String> keysByEntry = new HashMap<String, String>();
                for(int i = 0; i < keys.length; i++) {
                    keysByEntry.put(entries[i], keys[i]);
                }

            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), AppResources.Layout.animated_view_pager__spinner__item, Arrays.asList(entries));
            adapter.setDropDownViewResource(AppResources.Layout.animated_view_pager__spinner__dropdown_item);

            spinner.setAdapter(adapter);
                itemSelectedListener = new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> p_AdapterView, View p_View, int p_Position, long p_ID) {
                    // The selection is read through the spinner field, which is assigned at the
                    // end of setSpinner. The key is upper-cased with the English locale and
                    // matched to a constant, so a key of notebook selects NOTEBOOK. A missing key
                    // becomes the string null, and it falls back to NONE like any other unknown
                    // key.
                    final String key = keysByEntry.get(AnimatedViewPager.this.spinner.getSelectedItem());

                    try {
                            mTransitionType = TransitionType.valueOf(String.valueOf(key).toUpperCase(Locale.ENGLISH));
                    } catch(IllegalArgumentException e) {
                            mTransitionType = TransitionType.NONE;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> p_AdapterView) {
                        mTransitionType = TransitionType.NONE;
                }
            };
            spinner.setOnItemSelectedListener(itemSelectedListener);

                this.spinner = spinner;
        } else {
                throw new RuntimeException("Mistmatch in animated_view_pager__spinner__keys and entries");
        }
    }

        public AnimatedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.AnimatedViewPager);
        try {
                // Attribute index 0 holds the transition as an ordinal of TransitionType and
                // defaults to 0, which is NONE. The typed array is recycled in finally whether or
                // not the lookup succeeds.
                int transitionIndex = a.getInt(0, 0);
                mTransitionType = TransitionType.values()[transitionIndex];
        } catch(IllegalArgumentException e) {
                mTransitionType = TransitionType.NONE;
        } finally {
                a.recycle();
        }
    }

        /**
         * The constant order matters because the layout attribute is read as an index into
         * values().
         */
        public enum TransitionType { NONE, NOTEBOOK, STACK, STACK_NO_RESIZE }

        private TransitionType mTransitionType = TransitionType.NONE;
}
