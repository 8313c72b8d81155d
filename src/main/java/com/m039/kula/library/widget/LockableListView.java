/*
 * List view whose touch handling can be switched off with setLocked. While locked it never
 * intercepts touches from its children and does not accept a new down gesture. Events other than
 * down still reach the list.
 */
package com.m039.kula.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class LockableListView extends ListView {

    public LockableListView(Context context) {
        super(context);
    }

    public LockableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean touchEnabled = true;

    /**
     *
     * используется для блокировки/разблокировки списка
     *
     */
    public void setLocked(boolean lock) {
        touchEnabled = !lock;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean value = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchEnabled) {
                    value = super.onTouchEvent(ev);
                } else {
                    // touchEnabled is false in this branch, so the down event is reported as
                    // unhandled, and the rest of that gesture is normally not delivered to this
                    // view.
                    value = touchEnabled;
                }
                break;

            default:
                // Moves and ups still reach the list, so a gesture that started before locking
                // continues.
                value = super.onTouchEvent(ev);
                break;
        }

        return value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

}
