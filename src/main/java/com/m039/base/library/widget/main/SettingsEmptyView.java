/*
 * Serves as a fallback renderer: createView returns a plain TextView reading EMPTY VIEW followed
 * by the node's id, reusing convertView when it is any TextView; the RelativeLayout subclass
 * itself has only constructors.
 */
package com.m039.base.library.widget.main;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m039.base.library.item.settings.SettingsBaseNode;

public class SettingsEmptyView extends RelativeLayout {
    
    public SettingsEmptyView(Context context) {
        super(context);
    }    
    
    public SettingsEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static View createView(SettingsBaseNode node, View convertView, ViewGroup parent,
            Bundle extra) {

        TextView view;

        // Any TextView is reused, not only one made here.
        if (convertView instanceof TextView) {
            view = (TextView) convertView;
        } else {
            view = new TextView(parent.getContext());
        }

        view.setText("EMPTY VIEW: " + node.getId());
        
        return view;
    }    
}
