/*
 * A text card that only forwards its constructors; all behaviour comes from BaseTextPreviewView.
 */
package com.m039.base.library.widget.preview.content.text;

import android.content.Context;
import android.util.AttributeSet;

public class TextPreviewView extends BaseTextPreviewView {
    public TextPreviewView(Context context) {
        super(context);
    }

    public TextPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
