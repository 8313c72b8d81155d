/*
 * Shows a collapsible filter panel with four toggle views: posts, photo, video and near. Each
 * toggle's selected state mirrors a filter flag kept in the singleton KulaStateManager state, not
 * in the fragment. A click flips the view, enables or disables the matching Filter, and tells a
 * hosting Activity that implements FilterListener. The view is then resynced if that callback
 * changed the flag. The header comes from the sections in the arguments, is saved across
 * recreation and is shown upper-cased. MyPanel builds the view: it stacks content above the handle
 * in one container and slides that container with a group of 400 ms animators.
 */
package com.m039.base.library.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m039.base.library.Resources2;
import com.m039.base.library.item.BaseItem;
import com.m039.base.library.manager.KulaStateManager;
import com.m039.base.library.util.ParcelUtils;
import com.m039.kula.library.item.SectionEntity;
import com.m039.wth.AnimatorList;

import java.util.ArrayList;
import java.util.Locale;

public class FilterFragment extends BaseFragment {
    /**
     * Set from the sections in refreshHeader, by setHeader, or from saved state in onCreateView;
     * stays null if none of these ever assigns it.
     */
    String mHeader;

    public FilterFragment() {
    }

    /**
     * The sections go into the arguments bundle so they survive fragment recreation; getSections
     * reads them back under the same key.
     */
    public static FilterFragment newInstance(ArrayList<SectionEntity> sections) {
        FilterFragment f = new FilterFragment();

        Bundle extras = new Bundle();
        extras.putParcelableArrayList("com.devkit.kula.fragment.extra.sections", sections);
        f.setArguments(extras);

        return f;
    }

    ArrayList<SectionEntity> getSections() {
        return getArguments().getParcelableArrayList("com.devkit.kula.fragment.extra.sections");
    }

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);

        // No view exists yet in onCreate, so getView is null and refreshHeader only computes
        // mHeader before returning.
        refreshHeader();
    }

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        MyPanel rootView = new MyPanel(getActivity());

        // A restored header replaces the one that onCreate computed from the sections.
        if (aSavedInstanceState != null) {
            mHeader = aSavedInstanceState.getString("header");
        }

        bindSectionClicks(rootView);
        setHeaderText(rootView);

        // mPanelOpen starts true, so the first view gets a clickable handle, while MyPanel itself
        // starts with isOpen false.
        updatePanelState(rootView, mPanelOpen);

        return rootView;
    }

    /**
     * Animates only when MyPanel reports itself open; a root view that is not a MyPanel is logged
     * instead of closed.
     */
    public void closePanel() {
        try {
            MyPanel v = (MyPanel) getView();
            if (v.isOpen)
                v.closePanel();
        } catch (ClassCastException e) {
            Log.wtf("devkit-BaseFragment", "moveDown", e);
        }
    }

    public void setHeader(String header) {
        // Null becomes an empty string, so setHeaderText does not skip it and the shown title is
        // cleared.
        mHeader = header == null ? "" : header;

        setHeaderText((ViewGroup) getView());
    }

    /**
     * Boxed Boolean; it unboxes when passed to updatePanelState.
     */
    Boolean mPanelOpen = true;

    /**
     * The flag is recorded even when there is no view. The arrow visibility comes from an integer
     * resource, so it does not depend on aIsOpen.
     */
    void updatePanelState(MyPanel aPanel, boolean aIsOpen) {
        mPanelOpen = aIsOpen;

        if (aPanel == null)
            return;

        View handle = aPanel.findViewById(Resources2.Ids.panelHandle);
        if (handle != null)
            handle.setClickable(aIsOpen);

        View arrowView = aPanel.findViewById(Resources2.Ids.arrow);
        if (arrowView != null) {
            arrowView.setVisibility(getResources().getInteger(Resources2.Dimens.fragment_filter__arrow__visibility));
        }
    }

    public void refreshHeader() {
        // Example: two or more sections give "Custom", and exactly one non-null section gives its
        // title. Zero sections, or one null entry, leave mHeader unchanged.
        if (getSections().size() > 1) {
            mHeader = "Custom";
        } else if (getSections().size() == 1 && getSections().get(0) != null) {
            mHeader = getSections().get(0).getTitle();
        }

        View fragmentRoot = getView();
        // Also false when getView is null, so before the view exists only the header string is
        // updated.
        if (!(fragmentRoot instanceof ViewGroup))
            return;

        ViewGroup header = (ViewGroup) fragmentRoot;
        setHeaderText(header);

        int[] toggleIds = new int[] {
                Resources2.Ids.posts,
                Resources2.Ids.photo,
                Resources2.Ids.video,
                Resources2.Ids.near
        };
        // Re-reads each flag from the shared state, so the toggles reflect changes made elsewhere;
        // toggles missing from the layout are skipped.
        for (int toggleId : toggleIds) {
            View v = header.findViewById(toggleId);
            if (v == null)
                continue;

            syncSelected(v, filterForView(v));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle aOutState) {
        super.onSaveInstanceState(aOutState);

        // Read back under the same "header" key in onCreateView.
        aOutState.putString("header", mHeader);
    }

    void bindSectionClicks(ViewGroup aRootView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Filter is made per click; it holds only the name, and the on/off flag
                // lives in KulaStateManager.
                Filter filterToToggle = filterForView(v);

                // The selection flips first and the filter follows the new selected state, so view
                // and state agree before the listener is told.
                if (v.isSelected())
                    v.setSelected(false);
                else
                    v.setSelected(true);

                if (filterToToggle != null) {
                    if (v.isSelected()) {
                        filterToToggle.enable();
                    } else {
                        filterToToggle.disable();
                    }
                }

                // The listener is attached only to the four ids below, and filterForView maps each
                // of them to a non-null Filter.
                notifyFilterChanged(v, filterToToggle);
                logState();
            }
        };

        // Same four ids as in refreshHeader; a new toggle needs both arrays and filterForView
        // updated.
        int[] toggleIds = new int[] {
                Resources2.Ids.posts,
                Resources2.Ids.photo,
                Resources2.Ids.video,
                Resources2.Ids.near
        };
        for (int toggleId : toggleIds) {
            View v = aRootView.findViewById(toggleId);
            if (v == null)
                continue;

            v.setOnClickListener(listener);

            // The initial selection comes from the shared state, not from any saved view state.
            syncSelected(v, filterForView(v));
        }
    }

    /**
     * f must be non-null; callers pass filterForView results for the four toggle ids only.
     */
    void syncSelected(View v, Filter f) {
        v.setSelected(f.isActive());
    }

    public void refresh() {
        refreshHeader();
    }

    void setHeaderText(ViewGroup aHeader) {
        if (aHeader == null)
            return;

        // Upper-cased with the default locale; a null mHeader leaves the previous text in place.
        TextView titleView = (TextView) aHeader.findViewById(Resources2.Ids.current_section);
        if (titleView != null && mHeader != null)
            titleView.setText(mHeader.toUpperCase(Locale.getDefault()));
    }

    void notifyFilterChanged(View v, Filter filter) {
        Activity activity = getActivity();
        // The flag is captured before the callback, so a listener that changes this filter in the
        // shared state leads to the toggle being resynced below.
        boolean isActive = filter.isActive();
        if (activity instanceof FilterFragment.FilterListener) {
            ((FilterListener) activity).onFilterChanged(v, KulaStateManager.getInstance().getState(), filter);
        }

        if (isActive != filter.isActive()) {
            syncSelected(v, filter);
        }
    }

    /**
     * Maps the toggle ids to the filter names "text", "image", "video" and "near"; any other id
     * gives null.
     */
    static Filter filterForView(View aView) {
        Filter filter = null;

        int id = aView.getId();
        if (id == Resources2.Ids.posts) {
            filter = new Filter("text");
        } else if (id == Resources2.Ids.photo) {
            filter = new Filter("image");
        } else if (id == Resources2.Ids.video) {
            filter = new Filter("video");
        } else if (id == Resources2.Ids.near) {
            filter = new Filter("near");
        }

        return filter;
    }

    void logState() {
        String tag = "devkit-BaseFragment";
        Log.d(tag, "FilterFragment:");
        Log.d(tag, "===============");
        Log.d(tag, "  mHeader " + mHeader);
    }

    /**
     * Names one filter. isActive, enable, disable and toggle read and write that name's flag in
     * the singleton state, so two Filter objects with the same name share one flag.
     */
    static public class Filter extends BaseItem implements Parcelable {
        public Filter() {
        }

        public Filter(String aName) {
            name = aName;
        }

        public String getTitle() {
            return "";
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public String getKey() {
            // The key is the name, the same string used for the flag in the shared state.
            return name;
        }

        KulaStateManager.KulaState store() {
            // Fetched on every call rather than cached, so the filter acts on whatever state the
            // manager holds at that moment.
            return KulaStateManager.getInstance().getState();
        }

        public boolean isActive() {
            return store().hasFilter(name);
        }

        public void toggle() {
            if (isActive()) {
                disable();
            } else {
                enable();
            }
        }

        public void disable() {
            store().setFilter(name, false);
        }

        public void enable() {
            store().setFilter(name, true);
        }

        public String name;

        @Override
        public String toString() {
            return "Filter {, name=" + name + '}';
        }

        /**
         * Reads must match writeToParcel2: base fields first, then name.
         */
        @Override
        public void readFromParcel(Parcel aIn) {
            super.readFromParcel(aIn);

            name = ParcelUtils.readString(aIn);
        }

        @Override
        public void writeToParcel2(Parcel aOut, int aFlags) {
            super.writeToParcel2(aOut, aFlags);

            ParcelUtils.writeString(aOut, aFlags, name);
        }

        public static final Parcelable.Creator<Filter> CREATOR
            = new Parcelable.Creator<Filter>() {
            public Filter[] newArray(int size) {
                return new Filter[size];
            }

            public Filter createFromParcel(Parcel in) {
                return new Filter(in);
            }
        };

        /**
         * Used by CREATOR; fields are read through readFromParcel so the field order is kept in
         * one place.
         */
        private Filter(Parcel in) {
            readFromParcel(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Delegates to writeToParcel2, so base fields and the name go out in the order
            // readFromParcel expects.
            writeToParcel2(dest, flags);
        }
    }

    static public interface FilterListener {
        public void onFilterChanged(View v, KulaStateManager.KulaState state, Filter filter);
    }

    /**
     * The animators MyPanel runs together; isAnyRunning, clear, startAll and reverseAll come from
     * AnimatorList.
     */
    public static class PanelAnimator extends AnimatorList {}

    /**
     * Hides the content by shifting the container up by the content's height, which leaves the
     * handle below it in view.
     */
    public static class MyPanel extends FrameLayout {
        private final String logTag = "devkit-MyPanel";

        View handle;
        View content;
        LinearLayout container;
        View dot;
        View arrow = null;
        View buttonHolder = null;
        PanelAnimator animator;
        /**
         * Flipped when a slide animation ends, or at once when a click reverses a running one.
         */
        boolean isOpen = false;

        void logEvent(String aEvent) {
            Log.d(logTag, aEvent + " [ FilterFragment ]:\n" + toString());
        }

        public MyPanel(Context context) {
            super(context);

            init();
        }

        public MyPanel(Context context, AttributeSet attrs) {
            super(context, attrs);

            init();
        }

        private void init() {
            // The layout must provide panelHandle, panelContent and dot, which are used without
            // null checks; arrow, buttonHolder and panelAction may be absent.
            inflate(getContext(), Resources2.Layouts.f_filter, this);

            container = new LinearLayout(getContext());
            container.setBackgroundResource(Resources2.Drawables.head__filter__background);

            handle = findViewById(Resources2.Ids.panelHandle);
            content = findViewById(Resources2.Ids.panelContent);
            dot = findViewById(Resources2.Ids.dot);
            arrow = findViewById(Resources2.Ids.arrow);
            buttonHolder = findViewById(Resources2.Ids.buttonHolder);

            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            container.setOrientation(LinearLayout.VERTICAL);

            // A view can have only one parent, so handle and content are detached first; adding
            // content before handle puts it above the handle.
            removeView(handle);
            removeView(content);

            container.addView(content);
            container.addView(handle);

            addView(container);

            // Keeps the dot drawn above the container, which was added after it.
            dot.bringToFront();

            // Clicks go to panelAction if the layout has one, otherwise to the handle.
            View panelAction = findViewById(Resources2.Ids.panelAction);
            if (panelAction == null)
                panelAction = handle;

            panelAction.setOnClickListener(handleClickListener);

            // applyBackground moves this view's own background, if any, onto the container. The
            // container then starts at 30% alpha (255 * 30 / 100 = 76), the closed end value of
            // the animations.
            applyBackground();
            container.getBackground().setAlpha(255 * 30 / 100);

            container.requestLayout();

            animator = new PanelAnimator();
        }

        void applyBackground() {
            Drawable background = getBackground();

            setBackgroundDrawable(null);

            if (background != null)
                container.setBackgroundDrawable(background);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);

            // Every animation end requests a layout, and this snaps the container to the rest
            // position for isOpen; for example, 300 px of content gives a closed translationY of
            // -300.
            if (isOpen) {
                container.setTranslationY(0);
            } else {
                container.setTranslationY(-content.getHeight());
            }
        }

        void closePanel() {
            // Ignored while animating; a click during an animation reverses it instead.
            if (animator.isAnyRunning())
                return;

            // The height is read once here, so a size change during the slide is not followed.
            float containerEndPosition = -content.getHeight();

            animator.clear();

            {
                ObjectAnimator anim = ObjectAnimator.ofFloat(
                        container, "translationY", 0, containerEndPosition);
                anim.setDuration(400);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Flips rather than setting false, so with the extra flip in
                        // handleClickListener a reversed run ends on its starting state.
                        isOpen = !isOpen;
                        requestLayout();
                    }
                });

                animator.add(anim);
            }

            // The dot moves from one content height down back to 0, keeping level with the handle
            // as the container rises.
            float dotEndPosition = content.getHeight();

            {
                ObjectAnimator anim = ObjectAnimator.ofFloat(dot, "translationY", dotEndPosition, 0);
                anim.setDuration(400);

                animator.add(anim);
            }

            if (arrow != null) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(arrow, "rotation", 180, 0);
                anim.setDuration(400);

                animator.add(anim);
            }

            {
                // Background alpha goes from 204 to 76, that is 80% to 30% of 255.
                ObjectAnimator anim = ObjectAnimator.ofInt(container.getBackground(), "alpha", 255 * 80 / 100, 255 * 30 / 100);
                anim.setDuration(400);

                animator.add(anim);
            }

            if (buttonHolder != null) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(buttonHolder, "alpha", 0.9f, 0);
                anim.setDuration(400);

                animator.add(anim);
            }

            animator.startAll();
        }

        void openPanel() {
            // Has no running-animation guard; its only caller, handleClickListener, reaches it
            // only when nothing is running.
            float containerEndPosition = -content.getHeight();

            animator.clear();

            {
                ObjectAnimator anim = ObjectAnimator.ofFloat(
                        container, "translationY", containerEndPosition, 0);
                anim.setDuration(400);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isOpen = !isOpen;
                        requestLayout();
                    }
                });

                animator.add(anim);
            }

            float dotEndPosition = content.getHeight();

            {
                ObjectAnimator anim = ObjectAnimator.ofFloat(dot, "translationY", 0, dotEndPosition);
                anim.setDuration(400);

                animator.add(anim);
            }

            if (arrow != null) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(arrow, "rotation", 0, 180);
                anim.setDuration(400);

                animator.add(anim);
            }

            {
                ObjectAnimator anim = ObjectAnimator.ofInt(container.getBackground(), "alpha", 255 * 30 / 100, 255 * 80 / 100);
                anim.setDuration(400);

                animator.add(anim);
            }

            if (buttonHolder != null) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(buttonHolder, "alpha", 0, 0.9f);
                anim.setDuration(400);

                animator.add(anim);
            }

            animator.startAll();
        }

        View.OnClickListener handleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logEvent("onHandleClick");

                // A click during an animation turns it back
                if (animator.isAnyRunning()) {
                    isOpen = !isOpen;
                    animator.reverseAll();
                } else {
                    if (isOpen) {
                        closePanel();
                    } else {
                        openPanel();
                    }
                }
            }
        };

        /**
         * Debug text for logEvent; it reads content and handle, so it works only after init.
         */
        @Override
        public String toString() {
            String result = "";

            result += "  isOpenned: " + isOpen + "\n";
            result += "  content.height: " + content.getHeight() + "\n";
            result += "  handle.height: " + handle.getHeight() + "\n";
            result += "  this.alpha: " + getAlpha() + "\n";

            return result;
        }
    }
}
