package com.m039.base.library.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Callback receiving a view and its motion event, answering with a boolean.
 */
public interface TouchListener {
    boolean onTouch(View v, MotionEvent event);
}
