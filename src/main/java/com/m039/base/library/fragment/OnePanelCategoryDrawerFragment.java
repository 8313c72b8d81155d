/*
 * Shows categories in one list, either a vertical ListView or a horizontal HListView, and keeps
 * the selection across state saves. newInstance puts the config and the initial categories into
 * the arguments. onViewCreated reads them into a CategoryAdapter, wires it to the drawer's tick
 * and name click listeners, and reapplies saved selections. onSaveInstanceState and
 * getSelectedCategories read the selection back from that adapter, and onDestroyView detaches the
 * listeners and drops the list reference.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.m039.base.library.adapter.CategoryAdapter;
import com.m039.base.library.item.Category;
import com.m039.base.library.resources.ResourceIds;
import com.m039.base.library.util.AdapterViewHelper;
import com.m039.base.library.widget.CategoryDrawerView;
import com.m039.base.library.widget.CategoryVerticalView;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;

public class OnePanelCategoryDrawerFragment extends BaseCategoryDrawerFragment {

    /**
     * The list found under ResourceIds.IdRes.list; it is null before onViewCreated and after
     * onDestroyView.
     */
    View listView = null;

    public static OnePanelCategoryDrawerFragment newInstance(CategoryDrawerView.Config config, ArrayList<Category> categories) {

        OnePanelCategoryDrawerFragment fragment = new OnePanelCategoryDrawerFragment();
        // putConfigArguments returns the arguments bundle, so the categories go into the same
        // bundle as the config.
        putConfigArguments(fragment, config)
                .putParcelableArrayList("com.m039.base.library.fragment.extra.categories", categories);

        return fragment;
    }

    public ArrayList<Category> getCategories() {
        return getArguments().getParcelableArrayList("com.m039.base.library.fragment.extra.categories");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Activity activity = getActivity();

        listView = view.findViewById(ResourceIds.IdRes.list);

        if (listView != null) {
            configureListView(savedInstanceState, listView);
        }

        // The adapter is set only when the list id resolves to a ListView or an HListView.
        // Otherwise getCategoryAdapter returns null and nothing is saved or returned.
        if (AdapterViewHelper.isSupported(listView)) {
            ArrayList<Category> categories = getCategories();

            CategoryAdapter adapter;
            // When the arguments hold no categories, the adapter is built from the activity alone.
            if (categories == null) {
                adapter = new CategoryAdapter(activity);
            } else {
                adapter = new CategoryAdapter(activity, categories);
            }

            // Listeners are wired only when the fragment's root view is a CategoryDrawerView whose
            // drawer view is a CategoryVerticalView.
            if (view instanceof CategoryDrawerView) {
                View drawerView = ((CategoryDrawerView) view).getDrawerView();
                if (drawerView instanceof CategoryVerticalView) {
                    CategoryVerticalView categoryView = (CategoryVerticalView) drawerView;

                    adapter.setTickListener(categoryView.getOnTickClickListener());
                    adapter.setItemListener(categoryView.getOnNameClickListener());
                }
            }

            if (savedInstanceState != null) {
                ArrayList<Category> arrayList = savedInstanceState
                        .getParcelableArrayList("com.m039.base.library.fragment.extra.selected_categories");

                // The saved list is null when the earlier save found no adapter and stored nothing
                // under this key.
                adapter.setSelectedCategories(arrayList);
            }

            AdapterViewHelper.setAdapter2(listView, adapter);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        CategoryAdapter categoryAdapter = getCategoryAdapter();

        if (categoryAdapter != null) {
            ArrayList<Category> arrayList;
            // A horizontal list saves at most one category, the item at its selected position,
            // instead of the adapter's own selection.
            if (listView instanceof HListView) {
                int[] ids = {
                        ((HListView) listView).getSelectedItemPosition()
                };

                arrayList = new ArrayList<Category>();

                for (int i : ids) {
                    if (i != AdapterView.INVALID_POSITION) { // Save selected category
                        arrayList.add(categoryAdapter.getItem(i));
                    }
                }
            } else {
                arrayList = categoryAdapter.getSelectedCategories();
            }

            outState.putParcelableArrayList("com.m039.base.library.fragment.extra.selected_categories",
                    arrayList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        CategoryAdapter adapter = getCategoryAdapter();
        if (adapter != null) {
            // Clearing the listeners stops the adapter from holding the listeners of the destroyed
            // view.
            adapter.setTickListener(null);
            adapter.setItemListener(null);
        }

        listView = null;
    }

    protected void configureListView(Bundle savedInstanceState, View list) {
        if (list instanceof HListView) {
            HListView listView = (HListView) list;
        }
    }

    @Override
    public ArrayList<Category> getSelectedCategories() {
        CategoryAdapter adapter = getCategoryAdapter();
        // Returns null when the list is missing or holds another adapter type, and callers must
        // handle that case.
        return adapter != null ? adapter.getSelectedCategories() : null;
    }

    private CategoryAdapter getCategoryAdapter() {
        if (AdapterViewHelper.isSupported(listView)) {
            Adapter adapter = AdapterViewHelper.getAdapter2(listView);
            if (adapter instanceof CategoryAdapter) {
                return (CategoryAdapter) adapter;
            }
        }

        return null;
    }

    /**
     * A host activity implements this to receive raw item clicks from the panel.
     */
    public interface OnPanelItemClickListener {
        public void onPanelItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Activity activity = getActivity();
            // The activity hears the click first. notifySelected then receives the clicked item on
            // every click, whether or not the activity implements the interface.
            if (activity instanceof OnPanelItemClickListener) {
                ((OnPanelItemClickListener) activity).onPanelItemClick(parent, view, position, id);
            }

            notifySelected(getActivity(), parent.getItemAtPosition(position));
        }
    };

}
