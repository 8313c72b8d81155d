/*
 * Side panel around a category list: it wires click actions for its powered-by, title, logo and
 * read views, and shows or hides a read row under the list by changing that row's height. Ticking
 * a category goes through tickClickListener, which expands the read row while something is
 * selected and collapses it when nothing is, but only in multi-selection mode. The row's height
 * flows from readVisibilityProperty through setReadVisibility into setReadHeight. At 0 and 1 the
 * height is set at once; in-between values go through the handler. Read, title and name clicks end
 * in OnePanelCategoryDrawerFragment notifications of the chosen categories.
 */
package com.m039.base.library.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.m039.base.library.activity.SettingsActivity;
import com.m039.base.library.adapter.CategoryAdapter;
import com.m039.base.library.adapter.DelegatingClickListener;
import com.m039.base.library.fragment.OnePanelCategoryDrawerFragment;
import com.m039.base.library.item.Category;
import com.m039.base.library.item.SettingsScreen;
import com.m039.base.library.resources.ResourceIds;

import java.util.ArrayList;

public class CategoryVerticalView extends RelativeLayout {
    /**
     * Read from a boolean resource in each constructor; when false, ticks and name clicks never
     * animate the read row, though the first layout still sets it.
     */
    Boolean multiSelection;

    public CategoryVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        multiSelection = getResources().getBoolean(ResourceIds.BoolRes.category__multiselection);
    }

    public CategoryVerticalView(Context context) {
        super(context);
        multiSelection = getResources().getBoolean(ResourceIds.BoolRes.category__multiselection);
    }

    /**
     * Child views looked up in onFinishInflate; any of them may be absent from the layout and then
     * stays null.
     */
    View poweredByKula = null,
            logo = null,
            title = null,
            readView = null;
    /**
     * The category list; getCategoryAdapter dereferences it, so it must be present whenever an
     * adapter lookup runs.
     */
    ListView list = null;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        poweredByKula = findViewById(ResourceIds.IdRes.powered_by_kula);
        if (poweredByKula != null)
            poweredByKula.setOnClickListener(poweredByKulaClickAction);
        title = findViewById(ResourceIds.IdRes.title);
        if (title != null)
            title.setOnClickListener(titleClickAction);
        logo = findViewById(ResourceIds.IdRes.logo);
        if (logo != null)
            logo.setOnClickListener(logoClickAction);
        readView = findViewById(ResourceIds.IdRes.read);
        if (readView != null)
            readView.findViewById(ResourceIds.IdRes.anchor)
                    .setOnClickListener(readClickAction);
        list = (ListView) findViewById(ResourceIds.IdRes.list);
        // After the list's first layout, the read row is set straight to fully shown or fully
        // hidden, depending on whether any category is selected, with no animation.
        if (list != null)
        list.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        CategoryAdapter categoryAdapter = getCategoryAdapter();
                        boolean showReadRow = categoryAdapter != null &&
                                !categoryAdapter.noneSelected();
                        if (showReadRow) {
                            setReadVisibility(1f);
                        } else {
                            setReadVisibility(0f);
                        }
                        // Removing the listener makes this initial sync run only once; later
                        // changes come from tickClickListener.
                        list.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
    }

    /**
     * Opens the settings screen at the about page, but only when the view's context is an
     * Activity; the transition override is applied before startActivity.
     */
    DelegatingClickListener poweredByKulaClickAction = new DelegatingClickListener() {
        @Override
        protected void handleClick(View ignored) {
            Context context = getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(android.R.anim.fade_in, ResourceIds.AnimRes.nothing);
                activity.startActivity(SettingsActivity.createIntent(activity, SettingsScreen.aboutId));
            }
        }
    };

    /**
     * Hands the given listener to the powered-by click action through setDelegate; the title, logo
     * and read setters below follow the same pattern.
     */
    public void setOnPoweredByKulaClickListener(View.OnClickListener increment) {
        poweredByKulaClickAction.setDelegate(increment);
    }

    /**
     * Notifies an empty category array, that is, a selection of no categories.
     */
    DelegatingClickListener titleClickAction = new DelegatingClickListener() {
        @Override
        protected void handleClick(View ignored) {
            OnePanelCategoryDrawerFragment.notifyCategoriesSelected(getContext(), new Category[0]);
        }
    };

    public void setOnTitleClickListener(View.OnClickListener increment) {
        titleClickAction.setDelegate(increment);
    }

    /**
     * Does nothing of its own on a logo click.
     */
    DelegatingClickListener logoClickAction = new DelegatingClickListener() {
        @Override
        protected void handleClick(View ignored) {
        }
    };

    public void setOnLogoClickListener(View.OnClickListener increment) {
        logoClickAction.setDelegate(increment);
    }

    /**
     * Sends the adapter's selected categories as an array; with no CategoryAdapter on the list,
     * null is sent instead of an empty array.
     */
    DelegatingClickListener readClickAction = new DelegatingClickListener() {
        @Override
        protected void handleClick(View anchor) {
            CategoryAdapter categoryAdapter = getCategoryAdapter();
            ArrayList<Category> selectedCategories = categoryAdapter != null
                    ? categoryAdapter.getSelectedCategories()
                    : null;
            Category[] categories = selectedCategories != null
                    ? selectedCategories.toArray(
                    new Category[selectedCategories.size()])
                    : null;
            OnePanelCategoryDrawerFragment.notifyCategoriesSelected(getContext(), categories);
        }
    };

    public void setOnReadClickListener(View.OnClickListener increment) {
        readClickAction.setDelegate(increment);
    }

    /**
     * Returns null when the list has no adapter or one of another type, so callers treat that as
     * nothing selected.
     */
    private CategoryAdapter getCategoryAdapter() {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof CategoryAdapter
                ? (CategoryAdapter) adapter
                : null;
    }

    /**
     * Last value given to setReadVisibility, read back by readVisibilityProperty and by the
     * handler. It starts as the smallest positive float, which is neither 0 nor 1, so the first
     * expand or collapse always animates.
     */
    float readVisibility = Float.MIN_VALUE;

    /**
     * Makes the read row visible first, then stores v. At 0 or 1, any pending height update is
     * dropped and the height is set now. An in-between value, such as 0.4 from a running animator,
     * queues a message instead, and the handler applies whatever readVisibility holds when the
     * message runs.
     */
    void setReadVisibility(float v) {
        animations.showReadRow();
        readVisibility = v;
        if (v <= 0f || v >= 1f) {
            handler.removeMessages(0);
            setReadHeight(v);
        } else {
            Message msg = Message.obtain(handler, 0);
            handler.sendMessage(msg);
        }
    }

    /**
     * Lets ObjectAnimator drive readVisibility through setReadVisibility and read it back for the
     * already-at-target checks.
     */
    public static Property<CategoryVerticalView, Float> readVisibilityProperty = new Property<CategoryVerticalView, Float>(Float.class, "readVisibility") {
        @Override
        public void set(CategoryVerticalView object, Float value) {
            object.setReadVisibility(value);
        }

        @Override
        public Float get(CategoryVerticalView object) {
            return object.readVisibility;
        }
    };

    /**
     * Scales the row by the anchor's measured height, taken as the row's full size: an anchor of
     * 120 px and v of 0.25 give a row 30 px tall.
     */
    protected void setReadHeight(float v) {
        if (readView != null) {
            View anchor = readView.findViewById(ResourceIds.IdRes.anchor);
            int height = anchor.getHeight();
            readView.getLayoutParams().height = (int) (height * v);
            readView.requestLayout();
        }
    }

    /**
     * Bound to the thread that creates the view; it applies in-between heights in a later message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setReadHeight(readVisibility);
        }
    };

    /**
     * Runs the read row's 300 ms expand and collapse animations on one reused ObjectAnimator, so
     * starting one cancels the other.
     */
    class AnimationController {
        ObjectAnimator animator = new ObjectAnimator();

        /**
         * Starts from the running animation's current value when one is in progress, else from 0,
         * so reversing midway has no jump; nothing starts if readVisibility is already 1.
         */
        void expand() {
            ObjectAnimator animator = this.animator;
            float from = 0f;
            if (animator != null) {
                if (animator.isRunning()) {
                    from = (Float) animator.getAnimatedValue();
                }
                animator.cancel();
            }
            Float current = readVisibilityProperty.get(CategoryVerticalView.this);
            if (current != 1f) {
                animator.setTarget(CategoryVerticalView.this);
                animator.setProperty(readVisibilityProperty);
                animator.setFloatValues(from, 1f);
                animator.setDuration(300);
                animator.start();
            }
        }

        /**
         * Mirror of expand: the start defaults to 1, and nothing starts when readVisibility is
         * already 0.
         */
        void collapse() {
            ObjectAnimator animator = this.animator;
            float from = 1f;
            if (animator != null) {
                if (animator.isRunning()) {
                    from = (Float) animator.getAnimatedValue();
                }
                animator.cancel();
            }
            Float current = readVisibilityProperty.get(CategoryVerticalView.this);
            if (current != 0f) {
                animator.setTarget(CategoryVerticalView.this);
                animator.setProperty(readVisibilityProperty);
                animator.setFloatValues(from, 0f);
                animator.setDuration(300);
                animator.start();
            }
        }

        /**
         * On first showing, anchors the list above the read row so the row takes space beneath it;
         * later calls do nothing while the row stays visible.
         */
        void showReadRow() {
            if (readView != null && readView.getVisibility() != VISIBLE) {
                LayoutParams params = (LayoutParams) list.getLayoutParams();
                params.getRules()[ABOVE] = ResourceIds.IdRes.read;
                list.setLayoutParams(params);
                readView.setVisibility(VISIBLE);
            }
        }

        /**
         * Only in multi-selection mode do tick changes or name clicks collapse or expand the row.
         */
        void collapseIfMultiSelect() {
            if (multiSelection) {
                collapse();
            }
        }

        void expandIfMultiSelect() {
            if (multiSelection) {
                expand();
            }
        }
    }

    AnimationController animations = new AnimationController();

    /**
     * Handles a tick toggle by reading the selection state back from the list's adapter; a list
     * without a CategoryAdapter is ignored.
     */
    CategoryAdapter.CategoryClickListener tickClickListener
            = new CategoryAdapter.CategoryClickListener() {

        @Override
        public void onSelected(View view, Category ignored) {
            CategoryAdapter categoryAdapter = getCategoryAdapter();
            if (categoryAdapter != null) {
                scrollToSingleSelection(categoryAdapter, view);

                if (categoryAdapter.noneSelected()) {
                    animations.collapseIfMultiSelect();
                } else {
                    animations.expandIfMultiSelect();
                }
            }
        }

        // With exactly one selected category, scrolls the list to the clicked row once the row
        // animation has had time to run; the position is taken at click time.
        void scrollToSingleSelection(CategoryAdapter categoryAdapter, View view) {
            int total = categoryAdapter.getSelectedCategories().size();
            if (total == 1) {
                final ListView listView = list;
                final int position = listView.getPositionForView(view);
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                listView.smoothScrollToPosition(position);
                            }
                        },
                        // Same duration as the read row animation.
                        300);
            }
        }
    };

    public CategoryAdapter.CategoryClickListener getOnTickClickListener() {
        return tickClickListener;
    }

    public CategoryAdapter.CategoryClickListener getOnNameClickListener() {
        return nameClickListener;
    }

    /**
     * Collapses the read row in multi-selection mode, then notifies the clicked category once the
     * 300 ms collapse has had time to finish.
     */
    CategoryAdapter.CategoryClickListener nameClickListener = new CategoryAdapter.CategoryClickListener() {
        @Override
        public void onSelected(View view, final Category category) {
            animations.collapseIfMultiSelect();

            // Same duration as the read row animation.
            final int animationDuration = 300;

            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            OnePanelCategoryDrawerFragment
                                    .notifySelected(getContext(), category);
                        }
                    },
                    animationDuration);
        }
    };
}
