/*
 * Builds a drawer of category lists laid out as panels, where each panel shows the children of the
 * item checked in the panel before it. onViewCreated gathers the panel lists by resource id and
 * restores the saved per-panel names. onNodesLoaded then passes the tree root to fillPanel, which
 * fills one panel and recurses into the next. Clicks on leaves report the node through
 * notifySelected, and clicks in the first panel also fill and toggle nested lists inside that
 * panel's visible rows. onSaveInstanceState stores the name of each panel's checked node so a
 * later fillPanel call can check them again.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.m039.base.library.item.CategoryNode;
import com.m039.base.library.resources.ResourceIds;
import com.m039.base.library.util.AdapterViewHelper;
import com.m039.base.library.util.AdapterViewHelper.ItemClickCallback;
import com.m039.base.library.util.ResourceUtils;
import com.m039.base.library.widget.CategoryDrawerView;

import java.util.ArrayList;
import java.util.List;

public class MultiPanelPsyCategoryDrawerFragment extends MultiPanelCategoryDrawerFragment {

    /**
     * Panel lists in panel order, with index 0 being the one filled from the root; collected once
     * in onViewCreated.
     */
    private List<Object> listViews = new ArrayList<Object>();
    /**
     * Saved node names, one per panel, or null when there was no saved state or its size did not
     * match the panel count.
     */
    private List<String> categoryNodeIds = null;

    /**
     * Root last passed to onNodesLoaded, or a root from CategoryNode.createRoot when that was
     * null.
     */
    private CategoryNode selectedCategory2 = null;
    /**
     * Nested lists found in the first panel's visible rows during the latest click there.
     */
    private List<Object> childViews = new ArrayList<Object>();
    /**
     * Shared by every panel and every nested list, but only clicks in listViews.get(0) touch
     * nested lists, because indexOf gives -1 for a nested list.
     */
    ItemClickCallback itemClickListener2 = new ItemClickCallback() {

        @Override
        public void onItemClick(Object parent, View view, int position, long id) {
            ListAdapter adapter = AdapterViewHelper.getAdapter2(parent);

            if (adapter instanceof CategoryNodeAdapter) {
                CategoryNode item = ((CategoryNodeAdapter) adapter).getItem(position);
                // Leaves are reported as the selection, while other nodes only expand.
                if (item.isLeaf()) {
                    notifySelected(view.getContext(), (Object) item);
                }

                if (listViews.indexOf(parent) == 0) {
                    // Nested lists are collected from the visible rows and given adapters on
                    // every click in the first panel, since rows are reused while scrolling.
                    int firstVisible = ((ListView) parent).getFirstVisiblePosition();
                    childViews.clear();
                    // Scanning stops at the first row without a supported list_2 view, so
                    // childViews index i always matches visible row i.
                    for (int i = 0; i < ((ListView) parent).getChildCount(); i++) {
                        Object l = ((ListView) parent).getChildAt(i).findViewById(
                                ResourceIds.IdRes.list_2);
                        if (AdapterViewHelper.isSupported(l)) {
                            childViews.add(l);
                        } else {
                            break;
                        }
                    }

                    // Visible row i shows adapter item firstVisible + i, so its nested list
                    // gets that item's children.
                    for (int i = 0; i < childViews.size(); i++) {
                        ArrayList<CategoryNode> nodes = ((CategoryNode) ((CategoryNodeAdapter) adapter).getItem(firstVisible + i))
                                .getChildren();

                        AdapterViewHelper.setChoiceMode2(childViews.get(i),
                                ListView.CHOICE_MODE_SINGLE);
                        AdapterViewHelper.setAdapter2(childViews.get(i), new CategoryNodeAdapter(
                                getActivity(), nodes) {
                            @Override
                            int getLayoutResId() {
                                // Index 1 resolves the layout named e_category_list_2.
                                return getCategoryListId(getActivity(), 1);
                            }
                        });

                        AdapterViewHelper.setOnItemClickListener2(childViews.get(i), itemClickListener2);
                    }

                    for (int i = 0; i < childViews.size(); i++) {
                        ((View) (childViews.get(i))).setVisibility(View.GONE);
                    }
                    // For example, clicking position 7 while position 5 is the first visible gives
                    // row 2, so only childViews.get(2) is shown.
                    int row = position - firstVisible;
                    if (!(((CategoryNode) adapter.getItem(position))).isLeaf()
                            && row >= 0 && row < childViews.size()) {
                        ((View) childViews.get(row)).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    public static MultiPanelPsyCategoryDrawerFragment newInstance(CategoryDrawerView.Config config) {
        MultiPanelPsyCategoryDrawerFragment fragment = new MultiPanelPsyCategoryDrawerFragment();
        putConfigArguments(fragment, config);

        return fragment;
    }

    /**
     * Index 0 maps to the id name list_1, index 1 to list_2, and so on.
     */
    static int getListId(Context context, int index) {
        return ResourceUtils.getResourceId(context, ResourceUtils.TYPE_ID,
                String.format("list_%s", String.valueOf(index + 1)));
    }

    /**
     * Uses the same one-based naming for layouts, so index 0 gives e_category_list_1.
     */
    static int getCategoryListId(Context context, int index) {
        return ResourceUtils.getResourceId(context, ResourceUtils.TYPE_LAYOUT,
                String.format("e_category_list_%s", String.valueOf(index + 1)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = getActivity();

        // Probes list_1, list_2 and onward, and stops at the first name with a zero id or whose
        // view is missing or unsupported, so panel ids must run without gaps.
        for (int i = 0; ; i++) {
            int listId = getListId(activity, i);
            if (listId == 0) {
                break;
            } else {
                Object listView = view.findViewById(listId);
                if (AdapterViewHelper.isSupported(listView)) {
                    listViews.add(listView);
                } else {
                    break;
                }
            }
        }

        // At least one panel is required, because onNodesLoaded always fills listViews.get(0).
        if (listViews.size() == 0) {
            throw new IllegalArgumentException("Didn't find any list");
        }

        if (savedInstanceState != null) {
            categoryNodeIds = savedInstanceState.getStringArrayList("com.m039.base.library.fragment.extra.list_category_node_ids");

            // getChildCategory indexes the saved names by panel position, so a list of any other
            // length is discarded to avoid an out-of-range index.
            if (categoryNodeIds != null && categoryNodeIds.size() != listViews.size()) {
                categoryNodeIds = null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ArrayList<String> stringArrayList = new ArrayList<String>();
        // A panel with no checked item adds nothing, which makes the list shorter than the panel
        // count and causes onViewCreated to drop it on restore.
        for (Object view : listViews) {
            CategoryNode checkedItem = (CategoryNode) AdapterViewHelper.getCheckedItem(view);
            if (checkedItem != null) {
                stringArrayList.add(checkedItem.getName());
            }
        }

        outState.putStringArrayList("com.m039.base.library.fragment.extra.list_category_node_ids",
                stringArrayList);
    }

    @Override
    protected void onNodesLoaded(CategoryNode categoryNode) {
        selectedCategory2 = categoryNode;
        if (categoryNode == null) {
            selectedCategory2 = CategoryNode.createRoot();
        }
        // Filling the first panel cascades through fillPanel to every later panel.
        fillPanel(listViews.get(0), selectedCategory2, true);
    }

    @Override
    protected void fillPanel(Object view, CategoryNode categoryNode, boolean restore) {
        Activity activity = getActivity();
        int position = listViews.indexOf(view);

        // Views that are not panels are ignored.
        if (position == -1) {
            return;
        }

        if (activity == null) {
            return; // Something wrong;
        }

        final int nPanles = listViews.size();
        final List<CategoryNode> categoryNodes = categoryNode.getChildren();

        AdapterViewHelper.setChoiceMode2(view, ListView.CHOICE_MODE_SINGLE);
        AdapterViewHelper.setAdapter2(view, new CategoryNodeAdapter(getActivity(), categoryNodes) {
            @Override
            int getLayoutResId() {
                return getCategoryListId(activity, position);
            }
        });

        AdapterViewHelper.setOnItemClickListener2(view, itemClickListener2);

        // Selection rule: with restore, the child whose name was saved for this panel is chosen.
        // Without restore, or when no such child exists, the first child at index 0 is chosen.
        CategoryNode selectedChild = null;
        if (!categoryNodes.isEmpty()) {
            int selectedNodeIndex = 0;
            if (restore) {
                selectedChild = getChildCategory(categoryNode, position);

                if (selectedChild != null) {
                    // The checked index follows the restored child's place in this panel's
                    // adapter.
                    selectedNodeIndex = positionOf(view, selectedChild);
                }
            }

            if (selectedChild == null) {
                selectedChild = categoryNodes.get(selectedNodeIndex);
            }

            AdapterViewHelper.setItemChecked2(view, selectedNodeIndex, true);
        }

        // An empty panel leaves selectedChild null, so the panels after it are not refilled and
        // keep their previous adapters.
        if (selectedChild != null) {
            if (position < nPanles - 1) {
                fillPanel(listViews.get(position + 1), selectedChild, restore);
            }
        }
    }

    /**
     * Looks up the name saved for panel position through findNode on parentCategoryNode, and
     * returns null when no names were restored.
     */
    private CategoryNode getChildCategory(CategoryNode parentCategoryNode, int position) {
        if (categoryNodeIds != null) {
            return parentCategoryNode.findNode(categoryNodeIds.get(position));
        }

        return null;
    }

}
