/*
 * Category drawer screen that also shows the chosen categories in a toast.
 */
package com.m039.base.library.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.m039.base.library.item.Category;

import java.util.ArrayList;

public class CategoryDrawerDemoActivity extends CategoryDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCategoriesSelected(ArrayList<Category> categories) {
        // Super runs first, closing the drawer, and then the list is shown through its toString.
        super.onCategoriesSelected(categories);

        Toast.makeText(
                this,
                "onCategoriesClick: " + categories,
                Toast.LENGTH_SHORT
        ).show();
    }
}
