/*
 * Has only the two view constructors, so it binds exactly as FeaturedBaseTextPreviewView does,
 * including the ad label on the date view.
 */
package com.m039.base.library.widget.preview.featured.text;

import android.content.Context;
import android.util.AttributeSet;

public class FeaturedTextPreviewView extends FeaturedBaseTextPreviewView {

    public FeaturedTextPreviewView(Context context) {
        super(context);
    }

    public FeaturedTextPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
