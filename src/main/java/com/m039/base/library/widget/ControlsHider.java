/*
 * Fades a set of views in or out together by animating one alpha value that is copied onto every
 * view. The views come either from a typed-array resource of view ids looked up in an Activity or
 * from a ViewProvider, and are kept as a null-free array. fadeIn and fadeOut restart the one
 * shared ObjectAnimator from the current alpha through alphaProperty, whose setter pushes each
 * frame to the views. The shared listener makes the views visible when a fade starts and, when it
 * ends, leaves them INVISIBLE only if alpha reached 0.
 */
package com.m039.base.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ControlsHider {

    /**
     * Connects the animator to the hider: each animation frame calls set, which goes through
     * setControlsAlpha, and get returns the alpha field.
     */
    public static Property<ControlsHider, Float> alphaProperty = new Property<ControlsHider, Float>(Float.class, "controlsVisibility") {
        public void setAlpha(ControlsHider obj, Float alpha) {
            obj.setControlsAlpha(alpha.floatValue());
        }

        public Float getAlpha(ControlsHider obj) {
            return obj.alpha;
        }

        @Override
        public void set(ControlsHider o, Float aFloat) {
            setAlpha(o, aFloat);
        }

        @Override
        public Float get(ControlsHider o) {
            return getAlpha(o);
        }
    };

    /* the alpha last applied to the controls */
    View[] controls = null;
    /**
     * Starts at 1, so a first fadeOut runs from fully opaque to 0; only setControlsAlpha changes
     * it, and only while controls are set.
     */
    float alpha = 1f;
    ObjectAnimator animator = new ObjectAnimator();

    public interface ResourceIdProvider {
        int getResourceId();
    }

    public interface ViewProvider {
        Collection<View> getViews();
    }

    /**
     * The listener removes itself when an animation ends, so fadeIn and fadeOut attach it again
     * before each start.
     */
    AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (controls != null) {
                for(View view: controls) {
                    // Views must be visible as the fade begins, or a fade-in on INVISIBLE views
                    // would show nothing.
                    view.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // fully transparent controls are hidden
            int visibility = alpha <= 0 ? View.INVISIBLE : View.VISIBLE;

            if (controls != null) {
                for(View view: controls) {
                    view.setVisibility(visibility);
                }
            }

            // Removing the listener here keeps it attached only while an animation runs.
            animation.removeListener(this);
        }
    };

    public void setControlsFromResource(Activity activity, ResourceIdProvider provider) {
        if (provider != null) {
            setControlsFromResourceId(activity, provider.getResourceId());
        }
    }

    public void setControlsFromViews(ViewProvider provider) {
        if (provider != null) {
            storeControls(provider.getViews());
        }
    }

    private void setControlsFromResourceId(Activity activity, int resId) {
        storeControls(collectControlViews(activity, resId));
    }

    /**
     * Reads an array resource of view ids; an entry that is not a resource gives -1, and an id
     * with no matching view is skipped, so the result can be shorter than the array or empty.
     */
    public static Collection<View> collectControlViews(Activity activity, int resId) {
        final Collection<View> collection = new ArrayList<View>();

        TypedArray controlIds = activity.getResources().obtainTypedArray(resId);
        if (controlIds != null) {
            try {
                int length = controlIds.length();
                for (int i = 0; i < length; ++i) {
                    int id = controlIds.getResourceId(i, -1);

                    Log.d("jdoe-ControlsToHide", "OnGetControls: id = " + id);

                    View view = activity.findViewById(id);
                    if (view != null) {
                        collection.add(view);
                    }
                }
            }
            finally {
                // Recycling in finally hands the TypedArray back even if a lookup throws.
                controlIds.recycle();
            }
         }
        return collection;
    }

    /**
     * Copies the views into a new array and drops null entries; a null or empty collection leaves
     * a zero-length array rather than null, so the fade methods still run but change no view.
     */
    private void storeControls(Collection<View> collection) {
        ArrayList<View> views = new ArrayList<View>();
        if (collection != null && collection.size() > 0) {
            views.addAll(collection);
        }
        views.removeAll(Collections.singleton(null));

        controls = views.toArray(new View[views.size()]);
    }

    /**
     * With controls null, fadeIn, fadeOut and setControlsAlpha do nothing, and a fade already
     * running stops reaching any view.
     */
    public void clearControls() {
        controls = null;
    }

    void setControlsAlpha(float value) {
        if (controls != null) {
            for (View view: controls) {
                view.setAlpha(value);
            }
            // alpha is stored only after views were updated, so the next fade starts from what the
            // views really show.
            alpha = value;
        }
    }

    public void fadeIn() {
        if (controls != null) {
            ObjectAnimator animator = this.animator;
            if (animator != null) {
                // Cancelling first stops a fade in the opposite direction before this one takes
                // over the same animator.
                animator.cancel();
            }

            // Starting from the current alpha lets a reversed fade go on from where the last one
            // stopped; after a fade-in cut off at 0.4, fadeOut runs 0.4 to 0 over the full 500 ms.
            final float start = alpha;
            final float finish = 1.0f;
            final int duration = 500;

            animator.setTarget(this);
            animator.setProperty(alphaProperty);
            animator.setFloatValues(start, finish);
            animator.setDuration(duration);
            // Removing before adding keeps the listener attached only once, even when a fade is
            // restarted before the last one ended.
            animator.removeListener(animatorListener);
            animator.addListener(animatorListener);
            animator.start();
        }
    }

    public void fadeOut() {
        if (controls != null) {
            ObjectAnimator animator = this.animator;
            if (animator != null) {
                animator.cancel();
            }

            final float start = alpha;
            // Going to 0 makes the end listener set every view to INVISIBLE.
            final float finish = 0.0f;
            final int duration = 500;

            animator.setTarget(this);
            animator.setProperty(alphaProperty);
            animator.setFloatValues(start, finish);
            animator.setDuration(duration);
            animator.removeListener(animatorListener);
            animator.addListener(animatorListener);
            animator.start();
        }
    }
}
