/*
 * Shows a list of categories to pick from and hands the choice back to the hosting activity as a
 * result carrying a category list extra, then finishes that activity. Ticking a row adds it to or
 * removes it from selectedCategories and, when multi-selection is enabled by a boolean resource,
 * ReadPanelAnimator grows or shrinks a bottom panel. Tapping a row body returns just that row. The
 * panel's anchor confirms the current ticks, and the title returns an empty list; both report
 * cancellation when the result equals initialSelectedCategories. setCategories and
 * setSelectedCategories fill the lists and refresh the adapter through the fragment's view, so
 * they expect that view to exist.
 */
package com.m039.base.library.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.m039.base.library.adapter.CategoryAdapter;
import com.m039.base.library.item.Category;
import com.m039.base.library.resources.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryFragment extends Fragment {
    /**
     * Static, so it is read from the resource by the first instance's onCreate and then shared by
     * every later instance; when false, postExpand and postCollapse do nothing.
     */
    static Boolean multiSelection = null;

    ListView listView;
    View readPanel;
    View titleView;

    ReadPanelAnimator panelAnimator = new ReadPanelAnimator();

    CategoryAdapter.CategoryClickListener categoryListener = new CategoryAdapter.CategoryClickListener() {
        @Override
        public void onSelected(View view, final Category category) {
            // Runs only on the first tick, while the selection is still empty; the scroll waits
            // 300 ms, the panel animation's length, because the list is laid out above the opening
            // panel.
            if (selectedCategories.isEmpty()) {
                final int position = listView.getPositionForView(view);
                panelAnimator.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.smoothScrollToPosition(position);
                    }
                }, 300);
            }
            // The category's own selected flag at call time decides between add and remove, so the
            // list follows the adapter's toggle.
            if (category.isSelected()) {
                selectedCategories.add(category);
            } else {
                selectedCategories.remove(category);
            }
            if (selectedCategories.isEmpty()) {
                panelAnimator.postCollapse();
            } else {
                panelAnimator.postExpand();
            }
        }
    };

    CategoryAdapter.CategoryClickListener resultListener = new CategoryAdapter.CategoryClickListener() {
        @Override
        public void onSelected(View view, final Category category) {
            // Closes the panel if anything was ticked, then waits 300 ms before finishing; the
            // activity is re-checked for null because the fragment may have been detached by then.
            if (!selectedCategories.isEmpty()) {
                panelAnimator.postCollapse();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        Intent intent = new Intent();
                        intent.putExtra("com.m039.base.library.activity.extra.categories", new ArrayList<Category>(Arrays.asList(category)));
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }, 300);
        }
    };

    /**
     * Builds the result shared by confirm and clear; subclasses supply only the list to return.
     */
    abstract class ResultClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Activity activity = getActivity();
            ArrayList<Category> categories = getResultCategories();
            Intent intent = new Intent();
            intent.putExtra("com.m039.base.library.activity.extra.categories", categories);
            // List equality is order-sensitive: with initial [A, B], confirming [A, B] gives
            // RESULT_CANCELED but [B, A] gives RESULT_OK.
            if (initialSelectedCategories.equals(categories)) {
                activity.setResult(Activity.RESULT_CANCELED, intent);
            } else {
                activity.setResult(Activity.RESULT_OK, intent);
            }
            activity.finish();
        }

        abstract ArrayList<Category> getResultCategories();
    }

    View.OnClickListener confirmClickListener = new ResultClickListener() {
        @Override
        ArrayList<Category> getResultCategories() {
            return selectedCategories;
        }
    };

    View.OnClickListener clearClickListener = new ResultClickListener() {
        @Override
        ArrayList<Category> getResultCategories() {
            // With an empty initial selection, clearing equals it and is reported as
            // RESULT_CANCELED.
            return new ArrayList<>();
        }
    };

    /**
     * Drives the panel's layout height with an ObjectAnimator on the property "value", which the
     * animator resolves to setValue; its handler also carries the list-scroll runnable.
     */
    class ReadPanelAnimator {
        ObjectAnimator animator = new ObjectAnimator();
        /**
         * Makes the first expand or collapse run even when the layout height already equals the
         * target.
         */
        boolean firstAnimation = true;
        Handler handler = new Handler();

        /**
         * Must keep this name and int parameter, since the animator calls it through the "value"
         * property set with setIntValues.
         */
        void setValue(int value) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) readPanel.getLayoutParams();
            params.height = value;
            readPanel.setLayoutParams(params);
        }

        int getPanelHeight() {
            return ((RelativeLayout.LayoutParams) readPanel.getLayoutParams()).height;
        }

        /**
         * The target height is the anchor's measured height. The start is the running animation's
         * current value, or 0 when idle. For example, if a collapse is at 40 px and the anchor is
         * 120 px tall, the panel animates from 40 to 120.
         */
        void expand() {
            showPanel();
            ObjectAnimator objectAnimator = animator;

            // Goal.
            View anchorView = readPanel.findViewById(ResourceIds.IdRes.anchor);
            int height = anchorView.getHeight();

            // Current.
            int currentHeight = 0;
            if (objectAnimator != null) {
                if (objectAnimator.isRunning()) {
                    currentHeight = (int) objectAnimator.getAnimatedValue();
                }
                objectAnimator.cancel();
            }

            // Animate.
            int currentPanelHeight = getPanelHeight();
            // Already fully open, so restarting would only replay the animation from 0.
            if (height == currentPanelHeight && !firstAnimation) {
                return;
            }
            objectAnimator.setTarget(this);
            objectAnimator.setPropertyName("value");
            objectAnimator.setIntValues(currentHeight, height);
            objectAnimator.setDuration(300);
            objectAnimator.start();
            firstAnimation = false;
        }

        /**
         * Starts from the anchor's height, or from the running animation's value so a reversed
         * expand continues smoothly, and animates down to 0.
         */
        void collapse() {
            showPanel();
            ObjectAnimator objectAnimator = animator;

            // Goal.
            View anchorView = readPanel.findViewById(ResourceIds.IdRes.anchor);
            int height = anchorView.getHeight();

            // Current.
            if (objectAnimator != null) {
                if (objectAnimator.isRunning()) {
                    height = (int) objectAnimator.getAnimatedValue();
                }
                objectAnimator.cancel();
            }

            // Animate.
            int currentPanelHeight = getPanelHeight();
            if (currentPanelHeight == 0 && !firstAnimation) {
                return;
            }
            objectAnimator.setTarget(this);
            objectAnimator.setPropertyName("value");
            objectAnimator.setIntValues(height, 0);
            objectAnimator.setDuration(300);
            objectAnimator.start();
            firstAnimation = false;
        }

        /**
         * On first show, the list's ABOVE rule is pointed at the panel, so the panel's changing
         * height pushes the list's bottom edge. The rules array is edited in place and then
         * re-applied with setLayoutParams.
         */
        void showPanel() {
            if (readPanel.getVisibility() != View.VISIBLE) {
                RelativeLayout.LayoutParams listViewLayoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                listViewLayoutParams.getRules()[RelativeLayout.ABOVE] = ResourceIds.IdRes.read;
                listView.setLayoutParams(listViewLayoutParams);
                readPanel.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Posted rather than run directly, so the anchor height is read on a later pass of the
         * handler.
         */
        void postCollapse() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (multiSelection) {
                        collapse();
                    }
                }
            });
        }

        void postExpand() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (multiSelection) {
                        expand();
                    }
                }
            });
        }
    }

    /**
     * Backs the adapter directly, so edits here show once notifyDataSetChanged runs.
     */
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<Category> selectedCategories = new ArrayList<>();

    /**
     * The baseline that ResultClickListener compares against; it is not saved in
     * onSaveInstanceState, so it is empty after recreation.
     */
    public ArrayList<Category> initialSelectedCategories = new ArrayList<>();

    // Lifecycle {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (multiSelection == null) {
            multiSelection = getResources().getBoolean(ResourceIds.BoolRes.category__multiselection);
        }
        Log.d("jdoe-CategoryFragment", "f, onCreate: " + savedInstanceState);
        // Restores both lists in place, keeping the same objects the adapter and listeners hold.
        if (savedInstanceState != null) {
            categories.clear();
            categories.addAll(savedInstanceState.<Category>getParcelableArrayList("categories"));
            selectedCategories.clear();
            selectedCategories.addAll(savedInstanceState.<Category>getParcelableArrayList("selected-categories"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutRes.f_category, container, false);
        listView = (ListView) view.findViewById(ResourceIds.IdRes.list);
        readPanel = view.findViewById(ResourceIds.IdRes.read);
        titleView = view.findViewById(ResourceIds.IdRes.title);

        // Setup listView.
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), categories);
        // Tick toggles go to categoryListener; taps on the row itself go to resultListener.
        categoryAdapter.setTickListener(categoryListener);
        categoryAdapter.setItemListener(resultListener);
        listView.setAdapter(categoryAdapter);

        // Setup confirm button.
        readPanel.findViewById(ResourceIds.IdRes.anchor).setOnClickListener(confirmClickListener);
        titleView.setOnClickListener(clearClickListener);

        // Categories may already be selected.
        if (!selectedCategories.isEmpty()) {
            // Reopens the panel for a selection that was restored or set before the view existed.
            panelAnimator.postExpand();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the animation and drops queued runnables, including the delayed scroll, so none of
        // them touch the views nulled below.
        panelAnimator.animator.cancel();
        panelAnimator.handler.removeCallbacksAndMessages(null);
        listView = null;
        readPanel = null;
        titleView = null;
    }

    // }

    public void setCategories(Category[] categories) {
        // A null array is ignored. New categories clear the selection but leave
        // initialSelectedCategories as it was.
        if (categories != null) {
            this.categories.clear();
            this.categories.addAll(Arrays.asList(categories));
            selectedCategories.clear();
            refreshAdapter();
        }
    }

    public void setInitialSelectedCategories(ArrayList<Category> categories) {
        // Null or empty input leaves the previous baseline unchanged.
        if (categories != null && !categories.isEmpty()) {
            initialSelectedCategories.clear();
            initialSelectedCategories.addAll(categories);
        }
    }

    public void setSelectedCategories(ArrayList<Category> categories) {
        // The same list becomes the baseline, so confirming it without changes yields
        // RESULT_CANCELED.
        setInitialSelectedCategories(categories);
        if (categories != null && !categories.isEmpty()) {
            selectedCategories.clear();
            selectedCategories.addAll(categories);
            // Only sets flags on matching items; flags already true on other items are left as
            // they are.
            for (Category c : this.categories) {
                if (selectedCategories.indexOf(c) != -1) {
                    c.setSelected(true);
                }
            }
            refreshAdapter();
            // Posted after the refresh; postExpand then posts once more, so the panel opens two
            // handler passes later.
            panelAnimator.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (selectedCategories.isEmpty()) {
                        panelAnimator.postCollapse();
                    } else {
                        panelAnimator.postExpand();
                    }
                }
            });
        }
    }

    public void refreshAdapter() {
        View view = getView();
        // Looks the list up through getView instead of using the listView field.
        ListView listView = (ListView) view.findViewById(ResourceIds.IdRes.list);
        CategoryAdapter adapter = (CategoryAdapter) listView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("categories", categories);
        outState.putParcelableArrayList("selected-categories", selectedCategories);
    }
}
