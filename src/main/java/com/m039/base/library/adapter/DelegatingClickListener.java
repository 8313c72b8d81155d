/*
 * Sends each click to the delegate when one is set, otherwise to the subclass's handleClick;
 * passing null to setDelegate brings back the subclass handling.
 */
package com.m039.base.library.adapter;

import android.view.View;

public abstract class DelegatingClickListener implements View.OnClickListener {

    View.OnClickListener delegate = null;

    public void setDelegate(View.OnClickListener clickListener) {
        this.delegate = clickListener;
    }

    @Override
    public void onClick(View v) {

        if (delegate != null) {
            delegate.onClick(v);

        } else {
            handleClick(v);
        }
    }

    protected abstract void handleClick(View view);
}
