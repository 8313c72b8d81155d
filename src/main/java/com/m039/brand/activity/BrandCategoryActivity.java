/*
 * Category screen that, whenever it is closed by the back key or by finish, plays a
 * slide-right-out animation for itself and none for the screen it returns to.
 */
package com.m039.brand.activity;

import com.m039.base.library.activity.BaseCategoryActivity;
import com.m039.base.library.Resources2;

public class BrandCategoryActivity extends BaseCategoryActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(Resources2.Animations.nothing,
                Resources2.Animations.slide_right_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(Resources2.Animations.nothing,
                Resources2.Animations.slide_right_out);
    }
}
