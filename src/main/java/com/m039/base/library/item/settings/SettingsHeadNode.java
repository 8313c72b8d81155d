/*
 * Builds a level 0 header row: it reuses or inflates the head layout, shows the title string
 * looked up from getId, and shows or hides an optional icon from getIconId.
 */
package com.m039.base.library.item.settings;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m039.base.library.item.SettingsNode;
import com.m039.kula.library.R;

public class SettingsHeadNode extends SettingsBaseNode {
    protected SettingsHeadNode(SettingsNode settingsNode) {
        super(settingsNode);
    }

    @Override
    public View createView(View convertView, ViewGroup parent, LayoutInflater inflater) {
        View v;
        if (convertView != null) {
            v = convertView;
        } else {
            v = inflater.inflate(R.layout.e_settings_head_node, parent, false);
        }

        // The context comes from parent, so parent must be non-null even when convertView is
        // reused.
        Context context = parent.getContext();
        String text = context.getString(getId());

        TextView textView = (TextView) v.findViewById(R.id.text);
        textView.setText(text);

        ImageView iconView = (ImageView) v.findViewById(R.id.icon);
        // The icon view is optional; a layout without R.id.icon shows only the text.
        if (iconView != null) {
            int icon = getIconId();

            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            if (icon == SettingsBaseNode.emptyId) {
                iconView.setImageResource(-1);
                iconView.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is set in both branches because a reused row may have been hidden by
                // an earlier node.
                iconView.setImageResource(icon);
                iconView.setVisibility(View.VISIBLE);
            }
        }

        Log.d("m039-SettingsBaseNode", String.format("getNodeView: cv = %s, name[%s] = %s, icon[%s]", convertView, getId(), text, getIconId()));

        return v;
    }
}
