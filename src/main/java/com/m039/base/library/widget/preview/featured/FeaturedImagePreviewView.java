/*
 * Adds no behavior to ImagePreviewView: its two constructors pass the context, and the XML layout
 * attributes when the view is inflated, straight to the superclass.
 */
package com.m039.base.library.widget.preview.featured;

import android.content.Context;
import android.util.AttributeSet;

import com.m039.base.library.widget.preview.content.ImagePreviewView;

public class FeaturedImagePreviewView extends ImagePreviewView {

    public FeaturedImagePreviewView(Context context) {
        super(context);
    }

    public FeaturedImagePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
