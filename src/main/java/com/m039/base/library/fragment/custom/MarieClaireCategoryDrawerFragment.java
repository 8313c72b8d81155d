/*
 * Shows a horizontal strip of categories in an HListView and reports the one the user taps to the
 * base drawer fragment through notifySelected. onViewCreated finds the list, the edge shadows and
 * the scroll hint. It builds a CategoryAdapter either from the categories that newInstance put in
 * the arguments or, when there are none, from an XML resource. It then restores any saved
 * selection before attaching the adapter. Scrolling turns the list position into a 0..1 fraction
 * that moves the scroll hint and fades the shadows, and the adapter's single selected position is
 * what onSaveInstanceState writes out and the next onViewCreated reads back.
 */
package com.m039.base.library.fragment.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.m039.base.library.resources.ResourceIds.IdRes;
import com.m039.base.library.resources.ResourceIds.LayoutRes;
import com.m039.base.library.resources.ResourceIds.XmlRes;
import com.m039.base.library.fragment.BaseCategoryDrawerFragment;
import com.m039.base.library.item.Category;
import com.m039.base.library.util.AdapterViewHelper;
import com.m039.base.library.widget.CategoryDrawerView;
import com.m039.base.library.widget.ScrollHintView;

import it.sephiroth.android.library.widget.AbsHListView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarieClaireCategoryDrawerFragment extends BaseCategoryDrawerFragment {

    /**
     * Implemented by a host activity that wants the raw click from itemClickListener before the
     * clicked item is passed to notifySelected.
     */
    public interface ItemClickListener {
        public void onItemClick2(AdapterView<?> adapterView, View view, int position, long id);
    }

    View listView = null;
    View rightShadow = null;
    View leftShadow = null;

    ScrollHintView scrollHint = null;

    /**
     * Forwards the click to the activity when it implements ItemClickListener, then reports the
     * item at that position; the item is reported whether or not the activity implements the
     * interface.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Activity activity = getActivity();
            if (activity instanceof ItemClickListener) {
                ((ItemClickListener) activity).onItemClick2(parent, view, position, id);
            }
            notifySelected(getActivity(), parent.getItemAtPosition(position));
        }
    };

    private AbsHListView.OnScrollListener scrollListener = new AbsHListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsHListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsHListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {

            // Once the first visible child is partly scrolled off, its left edge is zero or
            // negative, so subtracting it adds the hidden part to the offset. Every child is taken
            // to be as wide as the first one.
            float leftScrollValue = view.getChildAt(0) != null ? view.getChildAt(0).getLeft() : 0;
            // With children 100 wide, firstVisibleItem 3 and a left edge of -40, the offset is 3 *
            // 100 + 40 = 340 pixels.
            float scrollOffset = view.getChildAt(0) != null ? firstVisibleItem * view.getChildAt(0).getWidth() - leftScrollValue
                    : 0;
            // The scrollable range is the whole strip width minus the visible width: 10 items of
            // 100 in a 400-wide view give 600. The fraction below is then 340 / 600, about 0.57.
            // No items or no child gives 0.
            float contentWidth = totalItemCount != 0 && view.getChildAt(0) != null ? totalItemCount * view.getChildAt(0).getWidth()
                    - view.getWidth() : 0;
            // A range of exactly zero yields 0 instead of a division by zero.
            float normalOffset = contentWidth != 0 ? scrollOffset
                    / contentWidth : 0;

            if (scrollHint != null) {
                scrollHint.setPosition(normalOffset);
            }

            updateShadows(normalOffset);
        }
    };

    /**
     * Stores the config through putConfigArguments and the list under the categories key in the
     * bundle it returns, so getCategories reads the list back from the arguments after the
     * fragment is re-created.
     */
    public static MarieClaireCategoryDrawerFragment newInstance(CategoryDrawerView.Config config,
                                                                ArrayList<Category> categories) {
        MarieClaireCategoryDrawerFragment fragment = new MarieClaireCategoryDrawerFragment();

        putConfigArguments(fragment, config)
                .putParcelableArrayList("com.m039.base.library.fragment.extra.categories", categories);

        return fragment;
    }

    /**
     * Returns null when newInstance was given a null list; onViewCreated then falls back to the
     * XML categories.
     */
    public ArrayList<Category> getCategories() {
        return getArguments().getParcelableArrayList("com.m039.base.library.fragment.extra.categories");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getActivity();

        listView = view.findViewById(IdRes.list);

        if (listView != null) {
            initList(savedInstanceState, listView);
        }

        rightShadow = view.findViewById(IdRes.right_shadow);
        leftShadow = view.findViewById(IdRes.left_shadow);

        // Starts with the list at its left edge: a fraction of 0 makes the left shadow fully
        // transparent and leaves the right one opaque.
        updateShadows(0f);

        scrollHint = (ScrollHintView) view.findViewById(IdRes.scroll_hint);

        if (scrollHint != null) {
            scrollHint.setPosition(0);
        }

        // The scroll listener, adapter and saved selection are set up only for an HListView; with
        // any other view getCurrentAdapter finds no CategoryAdapter and getSelectedCategories
        // returns null.
        if (listView instanceof HListView) {
            HListView realListView = (HListView) listView;

            realListView.setOnScrollListener(scrollListener);

            final CategoryAdapter adapter;

            ArrayList<Category> categories = getCategories();

            if (categories == null) {
                adapter = new CategoryAdapter(context);
            } else {
                adapter = new CategoryAdapter(context, categories);
            }

            adapter.setListener(new CategoryAdapter.CategorySelectListener() {
                @Override
                public void onCategorySelected(View listItem, final Category category) {
                    // Posting reports the category on a later pass of the main loop, after the
                    // adapter's click handler has finished marking the selection and called
                    // notifyDataSetChanged.
                    Handler handler = new Handler();
                    handler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    notifySelected(getActivity(), category);
                                }
                            }
                    );
                }
            });

            // The restore runs before setAdapter, so the first getView already marks the saved row
            // as selected.
            if (savedInstanceState != null && savedInstanceState.containsKey("com.m039.base.library.fragment.extra.selected_categories")) {
                adapter.restoreSelection(savedInstanceState.<Category>getParcelableArrayList("com.m039.base.library.fragment.extra.selected_categories"));
            }

            realListView.setAdapter(adapter);
        }
    }

    /**
     * The adapter's selection is saved, at most one category: a tap goes to the row's own click
     * listener and never sets the list's selected position.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        CategoryAdapter adapter = getCurrentAdapter();
        if (adapter != null) {
            ArrayList<Category> selectedCategories = adapter.getSelectedCategories();

            outState.putParcelableArrayList("com.m039.base.library.fragment.extra.selected_categories", selectedCategories);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        CategoryAdapter adapter = getCurrentAdapter();
        if (adapter != null) {
            // Drops the anonymous listener so the adapter no longer holds this fragment once its
            // view is torn down.
            adapter.setListener(null);
        }

        // With listView cleared, getCurrentAdapter returns null until the next onViewCreated.
        listView = null;
    }

    protected void initList(Bundle savedInstanceState, View layout) {
        if (layout instanceof HListView) {
            HListView listView = (HListView)layout;
        }
    }

    @Override
    public ArrayList<Category> getSelectedCategories() {
        CategoryAdapter adapter = getCurrentAdapter();
        return adapter != null ? adapter.getSelectedCategories() : null;
    }

    /**
     * Goes through AdapterViewHelper because listView is held as a plain View; any adapter that is
     * not a CategoryAdapter yields null.
     */
    private CategoryAdapter getCurrentAdapter() {
        if (AdapterViewHelper.isSupported(listView)) {
            Adapter adapter = AdapterViewHelper.getAdapter2(listView);
            if (adapter instanceof CategoryAdapter) {
                return (CategoryAdapter) adapter;
            }
        }
        return null;
    }

    /**
     * Fades the left shadow in over the first 20% of the range and the right shadow out over the
     * last 20%, with both opaque in between. At 0.1, alphaVal is (0.2 - 0.1) / 0.2 = 0.5, giving
     * the left shadow 0.5 and the right 1. At 0.9 the right shadow gets 0.5.
     */
    void updateShadows(float normalOffset) {
        if (leftShadow == null || rightShadow == null) {
            return;
        }

        float alphaVal;
        float fullPart = 1.0f;
        // Clamping keeps both alpha values within 0..1 for fractions outside the range.
        if (normalOffset <= 0.0f) {
            normalOffset = 0.0f;
        } else if (normalOffset >= 1.0f) {
            normalOffset = 1.0f;
        }
        if (normalOffset < 0.2f) {
            alphaVal = (0.2f - normalOffset) / 0.2f;

            leftShadow.setAlpha(fullPart - alphaVal);
            rightShadow.setAlpha(fullPart);
        } else if (normalOffset > 0.8f) {
            alphaVal = (normalOffset - 0.8f) / 0.2f;

            leftShadow.setAlpha(fullPart);
            rightShadow.setAlpha(fullPart - alphaVal);
        } else {
            leftShadow.setAlpha(fullPart);
            rightShadow.setAlpha(fullPart);
        }
    }

    /**
     * Holds the strip's categories and tracks one selected index, -1 when nothing is selected.
     * Rows handle their own taps through onClickListener rather than through the list's item
     * click.
     */
    private static class CategoryAdapter extends ArrayAdapter<Category> {
        static class ViewHolder {
            TextView title;
        }

        public interface CategorySelectListener {
            public void onCategorySelected(View listItem, Category category);
        }

        Handler handler = new Handler();

        public CategoryAdapter(Context context, List<Category> list) {
            this(context, LayoutRes.e_category, list);
        }

        /**
         * Without a list, the categories are built from the XML resource by
         * Category.newCategories.
         */
        public CategoryAdapter(Context context) {
            this(context, LayoutRes.e_category, XmlRes.categories);
        }

        public CategoryAdapter(Context context, int layoutResId, int categoriesXmlResId) {
            this(context, layoutResId, Arrays.asList(Category.newCategories(context, categoriesXmlResId)));
        }

        public CategoryAdapter(Context context, int layoutResId, List<Category> list) {
            super(context, layoutResId, list);

            this.layoutResId = layoutResId;
        }

        /**
         * The initializer runs before the constructor body, which then overwrites it with the
         * layout that was passed in.
         */
        int layoutResId = LayoutRes.e_category;

        int selectedPosition = -1;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Category category = getItem(position);
            // A recycled row keeps the holder and click listener from createView; only the tag and
            // the content are refreshed below.
            if (convertView == null) {
                convertView = createView(parent, category);
            }
            View itemView = convertView;

            // The tag is reset on every bind because a recycled row still carries the category it
            // last showed, and onClickListener reads it to find what was tapped.
            itemView.setTag(IdRes.category, category);

            CategoryAdapter.ViewHolder viewHolder = (CategoryAdapter.ViewHolder)itemView.getTag(IdRes.holder);

            Drawable drawable = category.getBackgroundDrawable(itemView.getContext());
            // When the category has no drawable, the row keeps its current background.
            if (drawable != null) {
                itemView.setBackgroundDrawable(drawable);
            }

            if (viewHolder.title != null) {
                viewHolder.title.setText(category.getDisplayName());

                int colorResId = category.getColor();
                // -1 marks a category without a colour.
                if (colorResId != -1) {
                    viewHolder.title.setTextColor(colorResId);
                }

                // Only the row at selectedPosition shows the selected state; every other row is
                // cleared so recycled rows do not keep it.
                if (position == selectedPosition) {
                    viewHolder.title.setSelected(true);
                } else {
                    viewHolder.title.setSelected(false);
                }
            }

            return itemView;
        }

        View createView(ViewGroup parent, Category category) {
            LayoutInflater inflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(layoutResId, parent, false);

            CategoryAdapter.ViewHolder holder = new CategoryAdapter.ViewHolder();
            holder.title = (TextView) view.findViewById(IdRes.name);
            view.setOnClickListener(onClickListener);
            view.setTag(IdRes.holder, holder);
            view.setTag(IdRes.category, category);

            return view;
        }

        /**
         * Clears the selected flag on every category, records the tapped one's index, sets its
         * flag, tells the listener, and redraws so getView moves the selected state to the new
         * row.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryAdapter.ViewHolder holder = (CategoryAdapter.ViewHolder) v.getTag(IdRes.holder);

                int count = getCount();

                Category category = (Category)v.getTag(IdRes.category);

                for (int i = 0; i < count; i++) {
                    Category it = getItem(i);
                    it.setSelected(false);
                    // Compared by reference: the tag holds the same object that getItem returns
                    // for that row.
                    if (category == it) {
                        selectedPosition = i;
                    }
                }
                Category categoryTag = (Category)v.getTag(IdRes.category);
                categoryTag.setSelected(true);

                if (listener != null) {
                    listener.onCategorySelected(v, categoryTag);
                }

                notifyDataSetChanged();
            }
        };

        private CategorySelectListener listener = null;

        public void setListener(CategorySelectListener listener) {
            this.listener = listener;
        }

        /**
         * Returns a new list with at most one category, empty when nothing is selected.
         */
        public ArrayList<Category> getSelectedCategories() {
            ArrayList<Category> selectedCategories = new ArrayList<Category>();
            if (selectedPosition != -1) {
                selectedCategories.add(getItem(selectedPosition));
            }
            return selectedCategories;
        }

        /**
         * Matching uses contains, so restored categories must be equal to the adapter's items. If
         * several match, the last index wins, and with no match selectedPosition is unchanged.
         */
        public void restoreSelection(ArrayList<Category> selectedCategories) {
            int count = getCount();

            for (int i = 0; i < count; i++) {
                Category it = getItem(i);
                if (selectedCategories.contains(it)) {
                    selectedPosition = i;
                }
            }
        }
    }
}
