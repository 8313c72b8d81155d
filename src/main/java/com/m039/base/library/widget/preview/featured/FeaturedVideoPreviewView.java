/*
 * Adds no behavior to VideoPreviewView: its two constructors pass the context, and the XML layout
 * attributes when the view is inflated, straight to the superclass.
 */
package com.m039.base.library.widget.preview.featured;

import android.content.Context;
import android.util.AttributeSet;

import com.m039.base.library.widget.preview.content.VideoPreviewView;

public class FeaturedVideoPreviewView extends VideoPreviewView {

    public FeaturedVideoPreviewView(Context context) {
        super(context);
    }

    public FeaturedVideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
