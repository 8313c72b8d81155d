/*
 * Builds a level 1 row: it reuses the recycled view when one is given, otherwise inflates the body
 * layout, then puts the node's title into the text view.
 */
package com.m039.base.library.item.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m039.base.library.item.SettingsNode;
import com.m039.kula.library.R;

public class SettingsBodyNode extends SettingsBaseNode {
    protected SettingsBodyNode(SettingsNode settingsNode) {
        super(settingsNode);
    }

    @Override
    public View createView(View convertView, ViewGroup parent, LayoutInflater inflater) {
        View v;
        if (convertView != null) {
            v = convertView;
        } else {
            v = inflater.inflate(R.layout.e_settings_body_node, parent, false);

        }

        TextView textView = (TextView) v.findViewById(R.id.text);
        // getId returns an int (the head node passes it to getString), so this setText loads the
        // string resource with that id.
        textView.setText(getId());

        return v;
    }

}
