/*
 * Shows a category tree as three cascading single-choice lists. The first list holds the root's
 * children, and checking a non-leaf entry fills the next list with that entry's children, while a
 * leaf only shows a toast. onViewCreated binds the list views and reads saved names from the state
 * bundle, and onNodesLoaded then builds the adapters and replays those names to re-check each
 * level in order. onDestroyView copies the checked names into fields before dropping the views, so
 * onSaveInstanceState can still write them while no view exists. getSelectedCategories reports the
 * third list's checked entry, and every level's rows come from a PanelCategoryAdapter subclass
 * that differs only in row layout.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.m039.base.library.item.Category;
import com.m039.base.library.item.CategoryNode;
import com.m039.base.library.item.KSection;
import com.m039.base.library.resources.ResourceIds.DimenRes;
import com.m039.base.library.resources.ResourceIds.IdRes;
import com.m039.base.library.resources.ResourceIds.LayoutRes;
import com.m039.base.library.util.CenterCropToPointTransformation;
import com.m039.base.library.util.FaceCenters;
import com.m039.base.library.widget.CategoryDrawerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ThreePanelCategoryDrawerFragment extends BaseCategoryDrawerFragment {

    /**
     * Implemented by row views that take the adapter's alpha; getView calls setAlpha only when the
     * row view implements this and alpha lies in [0, 1].
     */
    public
    interface AlphaListener {

        public
        void setAlpha(float alpha);
    }

    protected ListView firstList = null;
    protected ListView secondList = null;
    protected ListView thirdList = null;
    /**
     * Root of the loaded tree; after onNodesLoaded it is never null, because a null argument is
     * replaced by CategoryNode.createRoot().
     */
    protected CategoryNode selectedCategory = null;

    /**
     * Checked node name per level, kept across view recreation: filled from the state bundle or by
     * onDestroyView, replayed by onNodesLoaded, and written back by onSaveInstanceState when the
     * matching list view is gone.
     */
    private String savedFirstId = null;
    private String savedSecondId = null;
    private String savedThirdId = null;

    /**
     * Static factory: builds a new fragment and stores the config in its arguments through the
     * base class helper.
     */
    public static
    ThreePanelCategoryDrawerFragment setConfig(CategoryDrawerView.Config config) {
        ThreePanelCategoryDrawerFragment fragment = new ThreePanelCategoryDrawerFragment();
        BaseCategoryDrawerFragment.putConfigArguments(fragment, config);
        return fragment;
    }

    @Override
    public
    void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any list may be missing from the inflated layout; setup and restore test each one for
        // null before using it.
        firstList = ((ListView) view.findViewById(IdRes.list));
        secondList = ((ListView) view.findViewById(IdRes.second_list));
        thirdList = ((ListView) view.findViewById(IdRes.third_list));

        // The saved ids are only stored here. They take effect the next time onNodesLoaded runs and
        // the lists are rebuilt.
        if (savedInstanceState != null) {
            savedFirstId = savedInstanceState.getString("extra.extra_saved_list_category_node_id", null);
            savedSecondId = savedInstanceState.getString("extra.extra_saved_second_list_category_node_id", null);
            savedThirdId = savedInstanceState.getString("extra.extra_saved_third_list_category_node_id", null);
        }
    }

    @Override
    protected
    void onNodesLoaded(CategoryNode category) {
        // Substituting a root for null lets the setup steps call getChildren() on selectedCategory
        // without a null check.
        selectedCategory = category != null ? category : CategoryNode.createRoot();

        /* setup the first list */
        if (firstList != null) {
            setupFirstList(firstList);
        }
        /* setup the second list */
        if (secondList != null) {
            // Only the choice mode and click listener are set here; this list gets an adapter
            // later, from a first-level click or from restoration.
            setupSecondList(secondList);
        }
        /* setup the third list */
        if (thirdList != null) {
            setupThirdList(thirdList);
        }

        /* restore the selected items */
        if (savedFirstId != null && firstList != null) {
            final CategoryNode node = selectedCategory.findNode(savedFirstId);
            // positionOf gives -1 when the saved name matched no node, so a stale name simply
            // leaves the level unchecked.
            final int i = positionOf(firstList, node);

            if (i != -1) {
                firstList.setItemChecked(i, true);

                showSecondList(node.getChildren());

                if (secondList != null) {
                    // The node is searched in the whole tree, but it is checked only if the
                    // freshly built second adapter also contains it.
                    final CategoryNode node2 = category.findNode(savedSecondId);
                    final int i2 = positionOf(secondList, node2);

                    if (i2 != -1) {
                        secondList.setItemChecked(i2, true);

                        showThirdList(node2.getChildren());

                        if (thirdList != null) {
                            final CategoryNode node3 = category.findNode(savedThirdId);
                            final int i3 = positionOf(thirdList, node3);

                            if (i3 != -1) {
                                thirdList.setItemChecked(i3, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds a node's row through the adapter's getPosition; returns -1 for a null list or node, or
     * when the adapter is not a PanelCategoryAdapter, including a list with no adapter yet.
     */
    protected static
    int positionOf(ListView listView, CategoryNode node) {
        if (listView != null && node != null) {
            final ListAdapter adapter = listView.getAdapter();

            if (adapter instanceof PanelCategoryAdapter) {
                return ((PanelCategoryAdapter) adapter).getPosition(node);
            }
        }

        return -1;
    }

    @Override
    public
    void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each row holds a list, its bundle key and the name kept by onDestroyView. A live list
        // wins and saves its checked row's name, writing nothing when no row is checked. If the
        // view is gone, the remembered name is written instead.
        final Object[][] tmp = {
            {firstList,  "extra.extra_saved_list_category_node_id", savedFirstId},
            {secondList, "extra.extra_saved_second_list_category_node_id", savedSecondId},
            {thirdList,  "extra.extra_saved_third_list_category_node_id", savedThirdId},
        };

        for (Object[] objects : tmp) {
            ListView listView = (ListView) objects[0];
            String id = (String) objects[1];

            if (listView != null) {
                final int checkedItemPosition = listView.getCheckedItemPosition();

                if (checkedItemPosition != ListView.INVALID_POSITION) {
                    final CategoryNode node = (CategoryNode) listView.getItemAtPosition(checkedItemPosition);
                    if (node != null) {
                        // The name is stored because restoration looks nodes up with findNode on
                        // this same value.
                        outState.putString(id, node.getName());
                    }
                }
            } else if (objects[2] != null) {
                outState.putString(id, (String) objects[2]);
            }
        }
    }

    protected
    void setupFirstList(ListView listView) {
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // The first level is filled at once from the root's children; the lower levels start empty
        // until something is checked above them.
        listView.setAdapter(new FirstCategoryAdapter(getActivity(), selectedCategory.getChildren()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public
            void onItemClick(final AdapterView<?> adapterView,
                             final View view,
                             final int position,
                             final long id) {

                onFirstListItemClick(adapterView, view, position, id);
            }
        });
    }

    protected
    void setupSecondList(ListView listView) {
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public
            void onItemClick(final AdapterView<?> adapterView,
                             final View view,
                             final int position,
                             final long id) {

                onSecondListItemClick(adapterView, view, position, id);
            }
        });
    }

    protected
    void setupThirdList(ListView listView) {
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public
            void onItemClick(final AdapterView<?> adapterView,
                             final View view,
                             final int position,
                             final long id) {

                onThirdListItemClick(adapterView, view, position, id);
            }
        });
    }

    protected
    void onFirstListItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Activity activity = getActivity();
        if (activity != null) {
            final CategoryNode node = (CategoryNode) adapterView.getItemAtPosition(position);
            // Checked explicitly so the row stays highlighted in single-choice mode and
            // onSaveInstanceState can read it.
            firstList.setItemChecked(position, true);

            if (node.isLeaf()) {
                Toast.makeText(activity, "onSrcClick", Toast.LENGTH_SHORT).show();
            } else {
                if (secondList != null) {
                    secondList.setAdapter(new SecondCategoryAdapter(activity, node.getChildren()));
                }
                if (thirdList != null) {
                    // The third list is emptied because its rows came from the previously checked
                    // second-level entry and no longer apply.
                    thirdList.setAdapter(null);
                }
            }
        }
    }

    protected
    void onSecondListItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Activity activity = getActivity();
        if (activity != null) {
            final CategoryNode node = (CategoryNode) adapterView.getItemAtPosition(position);
            secondList.setItemChecked(position, true);

            // Only a non-leaf entry fills the third list; a leaf shows a toast and leaves the
            // third list as it was.
            if (node.isLeaf()) {
                Toast.makeText(activity, "onSrcClick", Toast.LENGTH_SHORT).show();
            } else {
                if (thirdList != null) {
                    thirdList.setAdapter(new ThirdCategoryAdapter(activity, node.getChildren()));
                }
            }
        }
    }

    protected
    void onThirdListItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Activity activity = getActivity();
        if (activity != null) {
            // The third level has no children to show; the check only records the choice for
            // getSelectedCategories and state saving.
            thirdList.setItemChecked(position, true);
        }
    }

    @Override
    public
    void onDestroyView() {
        super.onDestroyView();

        // The names must be read before the lists are set to null, because onSaveInstanceState may
        // run after this and then falls back to these fields.
        savedFirstId = checkedName(firstList);
        savedSecondId = checkedName(secondList);
        savedThirdId = checkedName(thirdList);

        firstList = null;
        secondList = null;
        thirdList = null;
    }

    /**
     * Does nothing when the fragment is detached, the list is missing or children is null;
     * onNodesLoaded relies on this when restoring.
     */
    protected
    void showSecondList(ArrayList<CategoryNode> children) {
        final Activity activity = getActivity();
        final ListView listView = secondList;
        if (activity != null && listView != null && children != null) {
            listView.setAdapter(new SecondCategoryAdapter(activity, children));
        }
    }

    protected
    void showThirdList(ArrayList<CategoryNode> children) {
        final Activity activity = getActivity();
        final ListView listView = thirdList;
        if (activity != null && listView != null && children != null) {
            listView.setAdapter(new ThirdCategoryAdapter(activity, children));
        }
    }

    /**
     * Shared row adapter for all three levels. newView inflates the subclass layout and tags the
     * row with a ViewHolder, and getView fills the title and a Picasso thumbnail whenever the
     * node's data is a KSection.
     */
    public static abstract
    class PanelCategoryAdapter extends ArrayAdapter<CategoryNode> {

        /**
         * Static, so every adapter instance shares one pair; -1 means not loaded yet, and
         * loadDimensions fills both from resources on the first getView.
         */
        static
        int minWidth = -1, minHeight = -1;

        float alpha = -1; // applied only when within [0, 1]

        public PanelCategoryAdapter(Context context, List<CategoryNode> categories) {
            // Resource id 0 is passed because rows are inflated by newView, not by ArrayAdapter.
            super(context, 0, categories);
        }

        @Override
        public
        View getView(int position, View convertView, ViewGroup parent) {
            loadDimensions();

            // A recycled view is expected to come from newView, since the ViewHolder is read from
            // its tag.
            final View view = convertView == null ? newView(parent) : convertView;

            final CategoryNode item = getItem(position);
            final Object data = item.getData();

            if (data instanceof KSection) {
                KSection section = (KSection) data;

                ViewHolder viewHolder = (ViewHolder) view.getTag(IdRes.holder);

                if (viewHolder.title != null) {
                    viewHolder.title.setText(section.mTitle);
                }

                if (viewHolder.thumb != null) {

                    if (TextUtils.isEmpty(section.mThumb)) {
                        // Cancelling matters on recycled rows: a request still pending for the
                        // previous item would otherwise load that image into this row later.
                        Picasso.with(getContext()).cancelRequest(viewHolder.thumb);
                        viewHolder.thumb.setImageDrawable(null);
                    } else {

                        int width = viewHolder.thumb.getWidth();
                        final int height = viewHolder.thumb.getHeight();

                        // The view has no size before layout, so the minimum dimensions fill in.
                        // Example: width 0, height 0 with minimums 120 and 90 gives a 120×90
                        // target.
                        width = Math.max(width, minWidth);
                        final int height2 = Math.max(height, minHeight);

                        final RequestCreator requestCreator = Picasso.with(getContext()).load(section.mThumb);

                        // With no positive size the image is loaded without resizing or cropping.
                        if (width > 0 && height2 > 0) {
                            final PointF center = FaceCenters.getCenter(section.getThumbInfo());

                            // When a face center is known, the crop is centered on that point;
                            // otherwise a plain center crop is used.
                            if (center != null) {
                                requestCreator.transform(new CenterCropToPointTransformation(width, height2, center));
                            } else {
                                requestCreator.resize(width, height2);
                                requestCreator.centerCrop();
                            }
                        }

                        requestCreator.into(viewHolder.thumb);
                    }
                }
            }

            if (view instanceof AlphaListener) {
                if (alpha >= 0 && alpha <= 1) {
                    ((AlphaListener) view).setAlpha(alpha);
                }
            }

            return view;
        }

        abstract
        int getLayoutResId();

        /**
         * Inflates without attaching to the parent, as ListView requires, and caches the title and
         * thumb lookups so getView avoids findViewById on each bind.
         */
        View newView(ViewGroup viewGroup) {
            View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(getLayoutResId(), viewGroup, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) view.findViewById(IdRes.title);
            viewHolder.thumb = (ImageView) view.findViewById(IdRes.thumb);

            view.setTag(IdRes.holder, viewHolder);

            return view;
        }

        void loadDimensions() {
            // Either field still at -1 triggers a load, and both are loaded together from the
            // adapter's context.
            if (minWidth == -1 || minHeight == -1) {
                Resources res = getContext().getResources();

                minWidth = res.getDimensionPixelSize(DimenRes.e_category__picasso__min_width);
                minHeight = res.getDimensionPixelSize(DimenRes.e_category__picasso__min_height);
            }
        }

        static
        class ViewHolder {

            TextView title;
            ImageView thumb;
        }
    }

    /**
     * The three subclasses differ only in the row layout returned from getLayoutResId.
     */
    static
    class FirstCategoryAdapter extends PanelCategoryAdapter {

        public FirstCategoryAdapter(Context context, List<CategoryNode> categories) {
            super(context, categories);
        }

        @Override
        int getLayoutResId() {
            return LayoutRes.e_category;
        }
    }

    static
    class SecondCategoryAdapter extends PanelCategoryAdapter {

        public SecondCategoryAdapter(Context context, List<CategoryNode> categories) {
            super(context, categories);
        }

        @Override
        int getLayoutResId() {
            return LayoutRes.e_second_category;
        }
    }

    static
    class ThirdCategoryAdapter extends PanelCategoryAdapter {

        public ThirdCategoryAdapter(Context context, List<CategoryNode> categories) {
            super(context, categories);
        }

        @Override
        int getLayoutResId() {
            return LayoutRes.e_third_category;
        }
    }

    /**
     * Reports at most one category: a copy of the third list's checked node. The list is empty
     * when there is no third list, nothing is checked or the row yields null.
     */
    @Override
    public
    ArrayList<Category> getSelectedCategories() {
        ArrayList<Category> categories = new ArrayList<>();

        if (thirdList != null) {
            int aux = thirdList.getCheckedItemPosition();
            if (aux != ListView.INVALID_POSITION) {
                CategoryNode node = (CategoryNode) thirdList.getItemAtPosition(aux);
                if (node != null) {
                    Category category = new Category();
                    category.copyFrom(node);

                    categories.add(category);
                }
            }
        }

        return categories;
    }
}
