/*
 * A preview view with no behaviour of its own: both constructors pass straight to
 * BaseTextPreviewView, which does all binding and image loading.
 */
package com.m039.base.library.widget.preview.content;

import android.content.Context;
import android.util.AttributeSet;

import com.m039.base.library.widget.preview.content.text.BaseTextPreviewView;

public class VideoPreviewView extends BaseTextPreviewView {
    public VideoPreviewView(Context context) {
        super(context);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
