/*
 * Hosts a category drawer fragment, built in code for the layout's category container, and uses it
 * to route back presses and category choices. A back press closes an open drawer before leaving
 * the screen, and choosing categories closes the drawer. The activity registers as both listener
 * interfaces the fragments declare, and the panel item callback does nothing here.
 */
package com.m039.base.library.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.m039.base.library.fragment.BaseCategoryDrawerFragment;
import com.m039.base.library.fragment.OnePanelCategoryDrawerFragment;
import com.m039.base.library.item.Category;
import com.m039.base.library.resources.ResourceIds;

import java.util.ArrayList;

public class CategoryDrawerActivity extends KActivity
        implements BaseCategoryDrawerFragment.CategoriesListener, OnePanelCategoryDrawerFragment.OnPanelItemClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.LayoutRes.a_category_drawer);

        // On recreation the fragment manager restores the fragment, so adding it again would put a
        // second one in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(
                            ResourceIds.IdRes.category,
                            BaseCategoryDrawerFragment.createForView(this, findViewById(ResourceIds.IdRes.category))
                    )
                    .commit();
        }
    }

    @Override
    public void onPanelItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onBackPressed() {
        BaseCategoryDrawerFragment categoryDrawerFragment = getCategoryFragment();
        // The fragment can be absent, for example before the asynchronous commit in onCreate has
        // run, so back then falls through to the default.
        if (categoryDrawerFragment != null) {
            if (categoryDrawerFragment.isDrawerOpen()) {
                categoryDrawerFragment.closeDrawer();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCategoriesSelected(ArrayList<Category> categories) {
        BaseCategoryDrawerFragment categoryFragment = getCategoryFragment();
        if (categoryFragment != null) {
            categoryFragment.closeDrawer();
        }
    }

    BaseCategoryDrawerFragment getCategoryFragment() {
        return (BaseCategoryDrawerFragment) getFragmentManager().findFragmentById(ResourceIds.IdRes.category);
    }

    @Override
    protected boolean onMenuKeyPressed() {
        // Returning true after opening settings marks the menu key as handled.
        SettingsActivity.start(this);
        return true;
    }
}
