/*
 * Pin screen that names BrandArticleActivity as the article activity class for its base.
 */
package com.m039.brand.activity;

import com.m039.base.library.activity.BasePinActivity;

public class BrandPinActivity extends BasePinActivity {

    @Override
    protected Class<?> getArticleActivityClass() {
        return BrandArticleActivity.class;
    }
    
}
