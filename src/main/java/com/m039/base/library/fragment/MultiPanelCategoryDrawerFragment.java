/*
 * Shows a category tree as a chain of list panels, where each panel lists the children of the node
 * checked in the panel before it. At view creation, lists with ids list_1, list_2 and so on are
 * found by resource name. Loaded nodes fill the first panel, and fillPanel recurses to fill each
 * following panel from the checked child. Item clicks refill only the panels after the clicked
 * one, and leaf clicks are reported through notifySelected. The checked node names are saved per
 * panel and restore the checks on the next load when their count matches the number of panels.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.m039.base.library.item.Category;
import com.m039.base.library.item.CategoryNode;
import com.m039.base.library.util.AdapterViewHelper;
import com.m039.base.library.util.ResourceUtils;
import com.m039.base.library.widget.CategoryDrawerView;

import java.util.ArrayList;
import java.util.List;

public class MultiPanelCategoryDrawerFragment extends BaseCategoryDrawerFragment {
    /**
     * AdapterView objects handled through AdapterViewHelper, in screen order; index i selects the
     * list_N id and the e_category_list_N row layout, with N = i + 1.
     */
    private List<Object> panels = new ArrayList<Object>();
    /**
     * Names read from saved state; findSavedNode indexes them by panel during the initial fill
     * only.
     */
    private List<String> savedNodeIds = null;
    private CategoryNode selectedCategory = null;

    /**
     * Creates a fragment and stores aConfig in its arguments through putConfigArguments.
     */
    public static MultiPanelCategoryDrawerFragment setConfig(CategoryDrawerView.Config aConfig) {
        MultiPanelCategoryDrawerFragment f = new MultiPanelCategoryDrawerFragment();
        putConfigArguments(f, aConfig);
        return f;
    }

    /**
     * The index is zero-based and resource names one-based, so 0 gives "list_1". An id of 0 means
     * no such id exists, which ends the scan in onViewCreated.
     */
    static int listId(Context ctx, int index) {
        return ResourceUtils.getResourceId(ctx, ResourceUtils.TYPE_ID, String.format("list_%s", String.valueOf(index + 1)));
    }

    /**
     * Same numbering for the row layout: index 1 gives "e_category_list_2".
     */
    static int categoryListId(Context ctx, int index) {
        return ResourceUtils.getResourceId(ctx, ResourceUtils.TYPE_LAYOUT, String.format("e_category_list_%s", String.valueOf(index + 1)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context ctx = getActivity();

        // Collects list_1, list_2, ... until one is missing or unsupported
        {
            int li = 0;
            while (true) {
                int id = listId(ctx, li);
                if (id == 0)
                    break;

                View v = view.findViewById(id);

                if (!AdapterViewHelper.isSupported(v))
                    break;

                panels.add(v);
                li += 1;
            }
        }

        // onNodesLoaded always fills panels.get(0), so at least one list is required.
        if (panels.size() == 0) {
            throw new IllegalArgumentException("Didn't find any list");
        }

        if (savedInstanceState != null) {
            savedNodeIds = savedInstanceState.getStringArrayList("com.devkit.base.library.fragment.extra.list_category_node_ids");
            // A panel with nothing checked adds no name on save, so a shorter list can come back;
            // it is dropped because findSavedNode indexes it per panel.
            if (savedNodeIds != null && savedNodeIds.size() != panels.size()) {
                savedNodeIds = null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle aOutState) {
        super.onSaveInstanceState(aOutState);

        ArrayList<String> selected = new ArrayList<String>();
        for (Object panel : panels) {
            // The cast relies on fillPanel having given every panel a CategoryNodeAdapter.
            CategoryNode node = (CategoryNode) AdapterViewHelper.getCheckedItem(panel);

            if (node != null) {
                selected.add(node.getName());
            }
        }

        aOutState.putStringArrayList("com.devkit.base.library.fragment.extra.list_category_node_ids", selected);
    }

    @Override
    protected void onNodesLoaded(CategoryNode aCategoryNode) {
        // A null node falls back to a fresh root, so the panels are still filled.
        selectedCategory = aCategoryNode != null ? aCategoryNode : CategoryNode.createRoot();
        fillPanel(panels.get(0), selectedCategory, true);
    }

    protected void fillPanel(Object aList, CategoryNode aRoot, boolean aNeedClick) {
        final Activity activity = getActivity();
        // Filling stops for a list not in panels or for a fragment with no activity.
        final int index = panels.indexOf(aList);

        if (index == -1 || activity == null)
            return;

        int panelsSize = panels.size();
        List<CategoryNode> children = aRoot.getChildren();

        AdapterViewHelper.setChoiceMode2(aList, AbsListView.CHOICE_MODE_SINGLE);
        AdapterViewHelper.setAdapter2(aList, new CategoryNodeAdapter(getActivity(), children) {
            @Override
            int getLayoutResId() {
                // The final index gives each panel's adapter its own row layout.
                return categoryListId(activity, index);
            }
        });
        AdapterViewHelper.setOnItemClickListener2(aList, itemClickListener);

        CategoryNode selected = null;
        int selectedIndex = 0;

        // With no children nothing is checked, and the later panels are filled from an empty root.
        if (!children.isEmpty()) {
            if (aNeedClick) {
                // A saved name is looked up only on the initial fill; clicks pass false and check
                // the first child.
                CategoryNode selectedForIt = findSavedNode(aRoot, index);
                if (selectedForIt == null) {
                    selectedForIt = children.get(0);
                } else {
                    selectedIndex = positionOf(aList, selectedForIt);
                }

                selected = selectedForIt;
            }

            if (selected == null)
                selected = children.get(selectedIndex);

            AdapterViewHelper.setItemChecked2(aList, selectedIndex, true);
        }

        // The checked child becomes the next panel's root. Example with three panels: the root's
        // children fill panel 0; if its first child A is checked, A's children fill panel 1, and
        // so on down the chain.
        if (selected != null) {
            if (index < panelsSize - 1) {
                fillPanel(panels.get(index + 1), selected, aNeedClick);
            }
        } else if (index < panelsSize - 1) {
            fillPanel(panels.get(index + 1), CategoryNode.createRoot(), aNeedClick);
        }
    }

    private CategoryNode findSavedNode(CategoryNode root, int index) {
        // findNode may return null, and fillPanel then falls back to the first child.
        if (savedNodeIds != null)
            return root.findNode(savedNodeIds.get(index));
        else
            return null;
    }

    AdapterViewHelper.ItemClickCallback itemClickListener = new AdapterViewHelper.ItemClickCallback() {
        @Override
        public void onItemClick(Object aAdapterView, View aItemView, int aPosition, long aId) {
            ListAdapter adapter = AdapterViewHelper.getAdapter2(aAdapterView);

            if (adapter instanceof CategoryNodeAdapter) {
                CategoryNode node = ((CategoryNodeAdapter) adapter).getItem(aPosition);

                // Only leaves are reported; clicking a non-leaf just refills the later panels.
                if (node.isLeaf()) {
                    notifySelected(aItemView.getContext(), node);
                }

                int selected = panels.indexOf(aAdapterView);

                if (selected != -1) {
                    if (selected < panels.size() - 1) {
                        // Passing false stops saved names from being reapplied after a user click;
                        // panels before the clicked one keep their contents.
                        fillPanel(panels.get(selected + 1), node, false);
                    }
                }
            }
        }
    };

    @Override
    public ArrayList<Category> getSelectedCategories() {
        ArrayList<Category> selectedCategories = new ArrayList<Category>();

        return selectedCategories;
    }
}
