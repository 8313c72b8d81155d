/*
 * A featured text preview with only the two view constructors, so it binds content exactly as
 * FeaturedBaseTextPreviewView does, ad label included.
 */
package com.m039.base.library.widget.preview.featured.text;

import android.content.Context;
import android.util.AttributeSet;

public class FeaturedImageAndTextFullscreenPreviewView extends FeaturedBaseTextPreviewView {

    public FeaturedImageAndTextFullscreenPreviewView(Context context) {
        super(context);
    }

    public FeaturedImageAndTextFullscreenPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
