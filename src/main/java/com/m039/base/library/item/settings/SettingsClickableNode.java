/*
 * Decorator that asks the wrapped node for its row and makes that row call AppUtils.rateApp with
 * the clicked view's context when clicked.
 */
package com.m039.base.library.item.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m039.base.library.AppUtils;

public class SettingsClickableNode extends SettingsBaseNode {
    /**
     * The wrapped node; the createView parameter is also named parent, so this.parent is needed
     * there to reach the field.
     */
    SettingsBaseNode parent = null;

    protected SettingsClickableNode(SettingsBaseNode settingsNode) {
        super(settingsNode);
        parent = settingsNode;
    }

    @Override
    public View createView(View convertView, ViewGroup parent, LayoutInflater inflater) {
        View result = null;

        if (this.parent != null) {
            result = this.parent.createView(convertView, parent, inflater);
        }

        // When the wrapped node yields null, as the fallback-level node does, no listener is set
        // and null is returned.
        if (result != null) {
            result.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.rateApp(view.getContext());
                }
            });
        }

        return result;
    }

}
