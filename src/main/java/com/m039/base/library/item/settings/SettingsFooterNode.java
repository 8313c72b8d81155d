/*
 * Builds a level 2 row: it reuses the recycled view when one is given, otherwise inflates the
 * footer layout, then shows the node's title in the text view.
 */
package com.m039.base.library.item.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m039.base.library.item.SettingsNode;
import com.m039.kula.library.R;

public class SettingsFooterNode extends SettingsBaseNode {
    protected SettingsFooterNode(SettingsNode settingsNode) {
        super(settingsNode);
    }

    @Override
    public View createView(View convertView, ViewGroup parent, LayoutInflater inflater) {
        View v;
        if (convertView != null) {
            v = convertView;
        } else {
            v = inflater.inflate(R.layout.e_settings_footer_node, parent, false);

        }

        TextView textView = (TextView) v.findViewById(R.id.text);
        // getId is an int, so this setText loads the string resource with that id rather than
        // showing the number.
        textView.setText(getId());

        return v;
    }

}
