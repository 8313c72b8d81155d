/*
 * Head screen that names BrandPinActivity as its pin activity class for the base class.
 */
package com.m039.brand.activity;

import com.m039.base.library.activity.BaseHeadActivity;

public class BrandHeadActivity extends BaseHeadActivity {
	
    @Override
    protected Class<?> getPinActivityClass() {
        return BrandPinActivity.class;
    }
    
}
