/*
 * Supplies Html.fromHtml with a fully transparent, zero-sized drawable for every image source, so
 * embedded images take no space and show nothing.
 */
package com.m039.base.library.item;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Empty image getter for Html.fromHtml
 */
class EmptyImageGetter implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String source) {
        ColorDrawable drawable = new ColorDrawable(0x00000000); // transparent color
        drawable.setBounds(0, 0, 0, 0);
        return drawable;
    }
}
