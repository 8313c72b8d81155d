/*
 * Category screen that adds no behavior to CategoryActivity.
 */
package com.m039.base.library.activity;

public class BaseCategoryActivity extends CategoryActivity
{
}
