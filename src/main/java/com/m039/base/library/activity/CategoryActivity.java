/*
 * Shows a category fragment declared in the layout and fills it from the categories XML on first
 * creation. It also passes the fragment the categories chosen by whoever started the activity.
 * Those come from one intent extra that may hold either a list or an array.
 */
package com.m039.base.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.m039.base.library.fragment.CategoryFragment;
import com.m039.base.library.item.Category;
import com.m039.base.library.resources.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryActivity extends KActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.LayoutRes.a_category);

        CategoryFragment categoryFragment = getCategoryFragment();
        if (savedInstanceState == null) {
            // Categories are loaded from XML only on first creation; on recreation the fragment is
            // left as restored.
            categoryFragment.setCategories(Category.newCategories(this, ResourceIds.XmlRes.categories));
        }

        Intent intent = getIntent();
        // Returns null when the extra is absent or was stored as an array instead of a list.
        ArrayList selected = intent.getParcelableArrayListExtra("com.m039.base.library.activity.extra.categories");
        // the selection may also come as a Parcelable array
        if (selected == null) {
            Parcelable[] selectedParcelable = intent.getParcelableArrayExtra("com.m039.base.library.activity.extra.categories");
            if (selectedParcelable != null) {
                // The array is copied into a list so both forms reach the fragment the same way;
                // selected stays null if neither form is present.
                selected = new ArrayList<>(Arrays.asList(selectedParcelable));
            }
        }

        Log.d("dev-CategoryActivity", "selected: " + selected);

        // After recreation the fragment keeps the selection it saved; only the initial one is
        // set again, since the fragment doesn't save that.
        if (savedInstanceState == null) {
            categoryFragment.setSelectedCategories(selected);
        } else {
            categoryFragment.setInitialSelectedCategories(selected);
        }
    }

    CategoryFragment getCategoryFragment() {
        return (CategoryFragment) getFragmentManager().findFragmentById(ResourceIds.IdRes.category);
    }

    @Override
    protected boolean onMenuKeyPressed() {
        SettingsActivity.start(this);
        return true;
    }
}
