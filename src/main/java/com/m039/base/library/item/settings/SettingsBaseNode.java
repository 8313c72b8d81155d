/*
 * Turns plain SettingsNode entries into nodes that can build list rows. create picks a subclass by
 * level (0 head, 1 body, 2 footer, any other level an anonymous node whose view is null) and wraps
 * the rate-us entry in a clickable decorator. getView gets an inflater from the parent and
 * delegates to createView. getMainView routes by title id to one of the widget factories instead,
 * passing a static Bundle that putArguments fills and takeArguments hands over once before
 * replacing it with a new one.
 */
package com.m039.base.library.item.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.widget.main.SettingsAboutView;
import com.m039.base.library.widget.main.SettingsAccountView;
import com.m039.base.library.widget.main.SettingsAccountsView;
import com.m039.base.library.widget.main.SettingsEmptyView;
import com.m039.base.library.widget.main.SettingsMainView;
import com.m039.base.library.widget.main.SettingsNoteView;
import com.m039.base.library.widget.main.SettingsOpenGraphView;

import java.util.ArrayList;
import java.util.Collection;

public abstract class SettingsBaseNode extends SettingsNode {
    /**
     * Static, so arguments put by any caller are shared by all nodes until the next takeArguments.
     */
    static Bundle arguments = new Bundle();

    protected SettingsBaseNode(SettingsNode settingsNode) {
        super(settingsNode);
    }

    public abstract View createView(View view, final ViewGroup parent,
                                    LayoutInflater inflater);

    /**
     * Each input node goes through create in iteration order, so the list has the same size and
     * order as the input.
     */
    public static ArrayList<SettingsBaseNode> createAll(Collection<? extends SettingsNode> nodes) {
        final ArrayList<SettingsBaseNode> users = new ArrayList<SettingsBaseNode>();

        for (SettingsNode node : nodes) {
            final SettingsBaseNode users_node = SettingsBaseNode.create(node);
            users.add(users_node);
        }
        return users;
    }

    public static SettingsBaseNode create(SettingsNode node) {
        SettingsBaseNode result = null;

        // The level picks the class: a level 1 node becomes a SettingsBodyNode, while level 3 or a
        // negative level falls to default.
        switch (node.getLevel()) {
            case 0:
                result = new SettingsHeadNode(node);
                break;
            case 1:
                result = new SettingsBodyNode(node);
                break;
            case 2:
                result = new SettingsFooterNode(node);
                break;
            default:
                // Fallback whose createView returns null, so getView yields no view for an unknown
                // level.
                result = new SettingsBaseNode(node) {
                    @Override
                    public View createView(View view, ViewGroup parent, LayoutInflater inflater) {
                        return null;
                    }
                };
        }

        // The matching node keeps its level-based class inside the wrapper and gains a click that
        // calls AppUtils.rateApp.
        if (result.getTitleId() == rateUsId) {
            result = new SettingsClickableNode(result);
        }

        return result;
    }

    public static View getMainView(SettingsBaseNode node, View convertView, ViewGroup parent) {
        // Taking the arguments empties the shared bundle, so arguments put before this call reach
        // only this one view.
        final Bundle arguments = takeArguments();
        View v = inflateNode(node, convertView, parent, arguments);
        return v;
    }

    public View getView(View convertView, final ViewGroup parent) {
        // The inflater comes from the parent's context, so parent must not be null.
        final LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View result = createView(convertView, parent, inflater);

        return result;
    }

    public static void putArguments(Bundle bundle) {
        arguments.putAll(bundle);
    }

    /**
     * Hands over the current bundle and installs an empty one; a second call without putArguments
     * in between returns an empty Bundle.
     */
    public static Bundle takeArguments() {
        final Bundle arguments = SettingsBaseNode.arguments;
        SettingsBaseNode.arguments = new Bundle();
        return arguments;
    }

    private static View inflateNode(SettingsBaseNode node, View view, ViewGroup parent, Bundle arguments) {
        int id = node.getTitleId();

        View result;

        // The title id chooses the widget factory; any id that matches none of these gets
        // SettingsEmptyView.
        if (id == SettingsBaseNode.settingsId) {
            result = SettingsMainView.createMainView(node, view, parent, arguments);
        } else if (id == SettingsBaseNode.accountsId) {
            result = SettingsAccountsView.createView(node, view, parent, arguments);
        } else if (id == SettingsBaseNode.aboutId) {
            result = SettingsAboutView.createView(node, view, parent, arguments);
        } else if (id == SettingsBaseNode.noteId) {
            result = SettingsNoteView.createView(node, view, parent, arguments);
        } else if (id == SettingsBaseNode.openGraphId) {
            result = SettingsOpenGraphView.createView(node, view, parent, arguments);
        } else if (id == SettingsBaseNode.accountId) {
            result = SettingsAccountView.createView(node, view, parent, arguments);
        } else {
            result = SettingsEmptyView.createView(node, view, parent, arguments);
        }

        checkIds(node);

        Log.d("m039-SettingsBaseNode", String.format("getMainView, id = %s, v = %s", id, result));

        return result;
    }

    public static void checkIds(SettingsNode node) {
        int id = node.getTitleId();
        id = node.getValueId();
    }
}
