/*
 * A status card that only forwards its constructors; all behaviour comes from BaseTextPreviewView.
 */
package com.m039.base.library.widget.preview.content.text;

import android.content.Context;
import android.util.AttributeSet;

public class StatusPreviewView extends BaseTextPreviewView {
    public StatusPreviewView(Context context) {
        super(context);
    }

    public StatusPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
