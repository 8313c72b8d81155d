/*
 * A full-screen image-and-text card with no behaviour of its own; everything is inherited from
 * BaseTextPreviewView.
 */
package com.m039.base.library.widget.preview.content.text;

import android.content.Context;
import android.util.AttributeSet;

public class ImageAndTextFullscreenPreviewView extends BaseTextPreviewView {
    public ImageAndTextFullscreenPreviewView(Context context) {
        super(context);
    }

    public ImageAndTextFullscreenPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
