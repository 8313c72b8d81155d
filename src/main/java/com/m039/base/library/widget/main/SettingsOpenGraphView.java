/*
 * Shows a fixed list of four open-graph setting rows inside a SettingsMainView. createView reuses
 * or creates the view, builds one disabled level-1 node per title string, and hands the list to
 * set and refreshNodes. Each OpenGraphItem inflates its row and shows its id as text.
 */
package com.m039.base.library.widget.main;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.item.settings.SettingsBaseNode;
import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;

public class SettingsOpenGraphView extends SettingsMainView {

    public SettingsOpenGraphView(Context context) {
        super(context);
    }

    public SettingsOpenGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class OpenGraphItem extends SettingsBaseNode {

        /**
         * The string resource id doubles as the node id, which createView later resolves as the
         * row text.
         */
        public static OpenGraphItem ofTitle(int title) {
            SettingsNode n = new SettingsNode();
            n.setLevel(1);
            n.setId(title);
            n.setEnabled(false);
            return new OpenGraphItem(n);
        }

        OpenGraphItem(SettingsNode node) {
            super(node);
        }

        @Override
        public View createView(View convertView, ViewGroup parent, LayoutInflater inflater) {
            // Inflates a row only when none is being recycled; a reused row just has its text
            // replaced.
            if (convertView == null) {
                convertView = inflater.inflate(AppResources.LayoutRes.e_settings_open_graph_node, parent, false);
            }

            TextView textView = (TextView)convertView.findViewById(AppResources.IdRes.text);
            View toggleButton = convertView.findViewById(AppResources.IdRes.toggle);

            if (toggleButton != null) {

            }

            // getId returns the string resource id given to ofTitle, so setText shows that string.
            textView.setText(getId());

            return convertView;
        }

    }

    public static View createView(SettingsBaseNode node, View view, ViewGroup parent, Bundle extra) {
        SettingsOpenGraphView result;
        if (view instanceof SettingsOpenGraphView) {
            result = (SettingsOpenGraphView)view;
        } else {
            result = new SettingsOpenGraphView(parent.getContext());
        }

        // A fresh list of the same four titles is built each time the view is bound, including
        // when an existing view is reused.
        ArrayList<OpenGraphItem> items = new ArrayList<OpenGraphItem>();
        items.add(OpenGraphItem.ofTitle(AppResources.StringRes.settings_node__open_graph__pin_articles));
        items.add(OpenGraphItem.ofTitle(AppResources.StringRes.settings_node__open_graph__like));
        items.add(OpenGraphItem.ofTitle(AppResources.StringRes.settings_node__open_graph__comment));
        items.add(OpenGraphItem.ofTitle(AppResources.StringRes.settings_node__open_graph__share));

        result.set(items);
        result.refreshNodes();

        return result;
    }
}
