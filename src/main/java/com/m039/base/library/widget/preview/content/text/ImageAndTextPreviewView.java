/*
 * An image-and-text card that only forwards its constructors; binding and loading are inherited
 * from BaseTextPreviewView.
 */
package com.m039.base.library.widget.preview.content.text;

import android.content.Context;
import android.util.AttributeSet;

public class ImageAndTextPreviewView extends BaseTextPreviewView {
    public ImageAndTextPreviewView(Context context) {
        super(context);
    }

    public ImageAndTextPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
