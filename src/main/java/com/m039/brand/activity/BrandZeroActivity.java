/*
 * Zero screen that returns BrandCoverActivity as the class reported from onDrawerClose.
 */
package com.m039.brand.activity;

import com.m039.base.library.activity.BaseZeroActivity;

public class BrandZeroActivity extends BaseZeroActivity {
    
    @Override
    public Class<?> onDrawerClose() {
        return BrandCoverActivity.class;
    }

}
