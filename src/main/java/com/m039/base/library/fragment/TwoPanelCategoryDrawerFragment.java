/*
 * Shows a category tree as two single-choice lists. The first holds the root's children, and
 * checking a non-leaf entry fills the auxiliary list with its children, while a leaf only shows a
 * toast. Checked names are read from the state bundle in onViewCreated, replayed by onNodesLoaded
 * once the tree arrives, copied into fields by onDestroyView, and written by onSaveInstanceState
 * from the live lists or from those fields. getSelectedCategoryNodes reports a single checked
 * node, preferring the auxiliary list.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.m039.base.library.item.CategoryNode;
import com.m039.base.library.resources.ResourceIds.IdRes;
import com.m039.base.library.resources.ResourceIds.LayoutRes;
import com.m039.base.library.widget.CategoryDrawerView;

import java.util.ArrayList;
import java.util.List;

public class TwoPanelCategoryDrawerFragment extends BaseCategoryDrawerFragment {

    protected ListView firstList = null;
    protected ListView auxList   = null;
    /**
     * Non-null after onNodesLoaded, because a null tree is replaced by CategoryNode.createRoot().
     */
    protected CategoryNode selectedCategory = null;

    /**
     * Checked node names kept across view recreation; onSaveInstanceState writes them only while
     * the matching list view is gone.
     */
    private String savedFirstId = null;
    private String savedAuxId   = null;

    /**
     * Static factory that stores the config in the new fragment's arguments.
     */
    public static
    TwoPanelCategoryDrawerFragment create(CategoryDrawerView.Config config) {
        TwoPanelCategoryDrawerFragment fragment = new TwoPanelCategoryDrawerFragment();
        BaseCategoryDrawerFragment.putConfigArguments(fragment, config);
        return fragment;
    }

    @Override
    public
    void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firstList = ((ListView) view.findViewById(IdRes.list));
        // Either list may be missing from the layout; setup and restore test each one for null.
        auxList   = ((ListView) view.findViewById(IdRes.aux_list));

        // The ids are kept until onNodesLoaded rebuilds the lists and restores the checks.
        if (savedInstanceState != null) {
            savedFirstId = savedInstanceState.getString("extra.extra_saved_list_category_node_id", null);
            savedAuxId   = savedInstanceState.getString("extra.extra_saved_aux_list_category_node_id", null);
        }
    }

    @Override
    protected
    void onNodesLoaded(CategoryNode category) {
        selectedCategory = category != null ? category : CategoryNode.createRoot();

        /* setup the first list */
        if (firstList != null) {
            setupFirstList(firstList);
        }
        /* setup the auxiliar list */
        if (auxList != null) {
            setupAuxList(auxList);
        }

        /* restore the selected items */
        if (savedFirstId != null && firstList != null) {
            final CategoryNode node = selectedCategory.findNode(savedFirstId);
            final int i = positionOf(firstList, node);

            if (i != -1) {
                firstList.setItemChecked(i, true);

                showAuxList(node.getChildren());

                if (auxList != null) {
                    final CategoryNode node3 = selectedCategory.findNode(savedAuxId);
                    final int i3 = positionOf(auxList, node3);

                    if (i3 != -1) {
                        auxList.setItemChecked(i3, true);
                    }
                }
            }
        }
    }

    @Override
    public
    void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each row holds a list, its bundle key and the name from onDestroyView. A live list saves
        // its checked row's name, or nothing when no row is checked, and a missing list saves the
        // remembered name.
        final Object[][] tmp = {
            {firstList, "extra.extra_saved_list_category_node_id", savedFirstId},
            {auxList,   "extra.extra_saved_aux_list_category_node_id", savedAuxId},
        };

        for (Object[] objects : tmp) {
            ListView listView = (ListView) objects[0];
            String id = (String) objects[1];

            if (listView != null) {
                final int checkedItemPosition = listView.getCheckedItemPosition();

                if (checkedItemPosition != ListView.INVALID_POSITION) {
                    final CategoryNode node = (CategoryNode) listView.getItemAtPosition(checkedItemPosition);
                    if (node != null) {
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
        // Only the first list gets rows here; the aux list stays empty until a click or
        // restoration fills it.
        listView.setAdapter(new CategoryAdapter(getActivity(), selectedCategory.getChildren()));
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
    void setupAuxList(ListView listView) {
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public
            void onItemClick(final AdapterView<?> adapterView,
                             final View view,
                             final int position,
                             final long id) {

                onAuxListItemClick(adapterView, view, position, id);
            }
        });
    }

    protected
    void onFirstListItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Activity activity = getActivity();
        if (activity != null) {
            final CategoryNode node = (CategoryNode) adapterView.getItemAtPosition(position);
            firstList.setItemChecked(position, true);

            if (node.isLeaf()) {
                Toast.makeText(activity, "onSrcClick", Toast.LENGTH_SHORT).show();
            } else {
                if (auxList != null) {
                    // The aux list is replaced with the checked entry's children, dropping any
                    // check made under the previous entry.
                    auxList.setAdapter(new AuxCategoryAdapter(activity, node.getChildren()));
                }
            }
        }
    }

    protected
    void onAuxListItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Activity activity = getActivity();
        if (activity != null) {
            // The aux level is the last one, so the check only records the choice for
            // getSelectedCategoryNodes and state saving.
            auxList.setItemChecked(position, true);
        }
    }

    @Override
    public
    void onDestroyView() {
        super.onDestroyView();

        // Read before nulling the lists so a later onSaveInstanceState still has the names.
        savedFirstId = checkedName(firstList);
        savedAuxId = checkedName(auxList);

        firstList = null;
        auxList = null;
    }

    /**
     * Shows an empty adapter rather than null, so positionOf still finds an adapter, though it has
     * no rows.
     */
    protected
    void clearAuxList() {
        showAuxList(new ArrayList<CategoryNode>());
    }

    /**
     * Does nothing when detached, when there is no aux list or when children is null.
     */
    protected
    void showAuxList(ArrayList<CategoryNode> children) {
        final Activity activity = getActivity();
        final ListView listView = auxList;
        if (activity != null && listView != null && children != null) {
            listView.setAdapter(new AuxCategoryAdapter(activity, children));
        }
    }

    /**
     * Both adapters extend CategoryNodeAdapter and differ only in the row layout they return.
     */
    static
    class AuxCategoryAdapter extends CategoryNodeAdapter {

        public AuxCategoryAdapter(Context context, List<CategoryNode> categories) {
            super(context, categories);
        }

        @Override
        int getLayoutResId() {
            return LayoutRes.e_aux_category;
        }
    }

    static
    class CategoryAdapter extends CategoryNodeAdapter {

        public CategoryAdapter(Context context, List<CategoryNode> categories) {
            super(context, categories);
        }

        @Override
        int getLayoutResId() {
            return LayoutRes.e_category;
        }
    }

    @Override
    protected
    CategoryNode[] getSelectedCategoryNodes() {
        final ArrayList<CategoryNode> categoryNodes = new ArrayList<>();

        final ListView[] listViews = new ListView[]{
            auxList, firstList
        };

        /* only the first existing list, aux list preferred, is taken into account */
        for (ListView listView : listViews) {
            if (listView != null) {
                int aux = listView.getCheckedItemPosition();
                if (aux != ListView.INVALID_POSITION) {
                    CategoryNode node = (CategoryNode) listView.getItemAtPosition(aux);
                    if (node != null) {
                        categoryNodes.add(node);
                    }
                }

                // The loop stops at the first non-null list even when nothing is checked there.
                // Example: an aux list with no check yields an empty array, even if the first list
                // has a checked row.
                break;
            }
        }

        return categoryNodes.toArray(new CategoryNode[categoryNodes.size()]);
    }
}
