/*
 * Article screen for this brand that adds nothing to the base article activity.
 */
package com.m039.brand.activity;

import com.m039.base.library.activity.BaseArticleActivity;

public class BrandArticleActivity extends BaseArticleActivity {
}
