/*
 * A preview view with no behaviour of its own: both constructors pass straight to
 * BaseTextPreviewView, which does all binding and image loading.
 */
package com.m039.base.library.widget.preview.content;

import android.content.Context;
import android.util.AttributeSet;

import com.m039.base.library.widget.preview.content.text.BaseTextPreviewView;

public class ImagePreviewView extends BaseTextPreviewView {
    public ImagePreviewView(Context context) {
        super(context);
    }

    public ImagePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
