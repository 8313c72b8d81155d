/*
 * Lays out settings nodes in two containers, a body for level 1 nodes and a footer for level 2
 * nodes, each a ContainerView that turns its visible nodes into children of a LinearLayout and
 * reuses existing children. Clicks from both containers go through one listener that forwards to
 * this view's onNodeClickListener. Callers fill the containers with set or addNode and then call
 * refreshNodes, as createMainView does; the footer is hidden whenever it has no visible nodes.
 */
package com.m039.base.library.widget.main;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.m039.base.library.item.settings.SettingsBaseNode;
import com.m039.base.library.widget.SettingsBaseView;
import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SettingsMainView extends SettingsBaseView {

    FooterView footer = null;
    BodyView body = null;

    public SettingsMainView(Context context) {
        super(context);

        inflate(getContext(), AppResources.LayoutRes.v_settings_main, this);

        // onNodeClickListener is read at click time, so a listener set after construction still
        // receives clicks.
        OnSettingsNodeClickListener listener = new OnSettingsNodeClickListener() {

            @Override
            public void onNodeClick(View view, SettingsBaseNode node) {
                if (onNodeClickListener != null) {
                    onNodeClickListener.onNodeClick(view, node);
                }
            }
        };

        // Both containers are found in the inflated layout and may be null; every later use is
        // guarded.
        footer = (FooterView) findViewById(AppResources.IdRes.footer);
        if (footer != null) {
            footer.setOnSettingsNodeClickListener(listener);
        }

        body = (BodyView) findViewById(AppResources.IdRes.body);
        if (body != null) {
            body.setOnSettingsNodeClickListener(listener);
        }
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML; keep
     * both in step.
     */
    public SettingsMainView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), AppResources.LayoutRes.v_settings_main, this);

        OnSettingsNodeClickListener listener = new OnSettingsNodeClickListener() {

            @Override
            public void onNodeClick(View view, SettingsBaseNode node) {
                if (onNodeClickListener != null) {
                    onNodeClickListener.onNodeClick(view, node);
                }
            }
        };

        footer = (FooterView) findViewById(AppResources.IdRes.footer);
        if (footer != null) {
            footer.setOnSettingsNodeClickListener(listener);
        }

        body = (BodyView) findViewById(AppResources.IdRes.body);
        if (body != null) {
            body.setOnSettingsNodeClickListener(listener);
        }
    }

    static public class ContainerView extends SettingsBaseView {

        /**
         * Stays null until a subclass assigns it in onFinishInflate; while null, refreshNodes
         * changes no child views.
         */
        LinearLayout container = null;

        public ContainerView(Context context) {
            super(context);
        }

        public ContainerView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Matches children to visibleNodes by index. For example, with 3 children and 5 visible
         * nodes, children 0 to 2 are rebound and 2 new views are appended; with 5 children and 2
         * nodes, children 0 and 1 are rebound and 2 to 4 are hidden. Children are removed only
         * when a node returns a different view for its slot.
         */
        @Override
        public void refreshNodes() {
            super.refreshNodes();

            if (container != null) {
                int container_child_count = container.getChildCount();
                int destination_child_count = visibleNodes.size();

                int i;

                // Reuse existing children where possible, add the rest, hide leftovers
                for (i = 0; i < destination_child_count; i++) {
                    final SettingsBaseNode node = visibleNodes.get(i);

                    View keepView;

                    if (i < container_child_count) {
                        View container_child_view = container.getChildAt(i);
                        // The old node's listener goes first; a node may set its own in getView.
                        container_child_view.setOnClickListener(null);
                        keepView = node.getView(container_child_view, container);
                        // A null view hides the slot but keeps it, so the following children stay
                        // at their indices.
                        if (keepView == null) {
                            container_child_view.setVisibility(View.GONE);
                        } else {
                            if (keepView != container_child_view) {
                                // A different view replaces the old child at the same index.
                                container.removeViewAt(i);
                                container.addView(keepView, i);
                            }
                            keepView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        keepView = node.getView(null, container);
                        if (keepView != null) {
                            container.addView(keepView);
                        }
                    }

                    // Disabled nodes get no listener here; reused children had theirs cleared
                    // above, so such a row is clickable only if getView set one.
                    if (node.isEnabled() && (keepView != null)) {
                        keepView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                if (onNodeClickListener != null) {
                                    onNodeClickListener.onNodeClick(view, node);
                                }
                            }
                        });
                    }
                }

                // Leftover children are hidden, not removed, so a later refresh with more nodes
                // can reuse them.
                for (; i < container_child_count; i++) {
                    container.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }

    }

    static public class BodyView extends ContainerView {
        public BodyView(Context context) {
            super(context);
        }

        public BodyView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onFinishInflate() {
            super.onFinishInflate();

            // The container is looked up only after inflation finishes, so a BodyView built in
            // code keeps a null container; dividers go only between items.
            container = (LinearLayout) findViewById(AppResources.IdRes.body_container);

            if (container != null) {
                container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
        }
    }

    static public class FooterView extends ContainerView {
        public FooterView(Context context) {
            super(context);
        }

        public FooterView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onFinishInflate() {
            super.onFinishInflate();

            // Same lookup as BodyView, but for the footer container.
            container = (LinearLayout) findViewById(AppResources.IdRes.footer_container);

            if (container != null) {
                container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
        }
    }

    /**
     * For example, nodes with levels 1, 2, 1, 3 put the first and third in the body and the second
     * in the footer, and the level 3 node is dropped; each container is handed a new list even
     * when it is empty.
     */
    @Override
    public void set(Collection<? extends SettingsBaseNode> nodes) {
        List<SettingsBaseNode> body = new ArrayList<SettingsBaseNode>();
        List<SettingsBaseNode> footer = new ArrayList<SettingsBaseNode>();

        // Level 1 goes to the body, level 2 to the footer
        for (SettingsBaseNode node : nodes) {
            int level = node.getLevel();
            if (level == 1) {
                body.add(node);
            } else if (level == 2) {
                footer.add(node);
            }
        }

        if (this.body != null) {
            this.body.set(body);
        }

        if (this.footer != null) {
            this.footer.set(footer);
        }
    }

    @Override
    public void addNode(SettingsBaseNode node) {
        // Routed by level like set; nodes of any other level, or whose container is missing, are
        // ignored.
        int level = node.getLevel();

        Log.d("appdev-SettingsMainView", String.format("push: node %s location %s", node, level));

        if (level == 1) {
            if (body != null) {
                body.addNode(node);
            }
        } else if (level == 2) {
            if (footer != null) {
                footer.addNode(node);
            }
        }
    }

    @Override
    public void refreshNodes() {
        //body
        if (body != null) {
            body.refreshNodes();
        }

        //footer
        if (footer != null) {
            footer.refreshNodes();

            // Only the footer is hidden when empty; the body keeps its visibility.
            if (footer.visibleNodes.size() == 0) {
                footer.setVisibility(GONE);
            } else {
                footer.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Reuses convertView when it is a SettingsMainView, wraps the node's children with
     * SettingsBaseNode.createAll and calls set before refreshNodes, since the refresh works on the
     * nodes that set handed over.
     */
    static public View createMainView(SettingsBaseNode node, View convertView, ViewGroup parent,
            Bundle extra) {

        SettingsMainView view;

        if (convertView instanceof SettingsMainView) {
            view = (SettingsMainView) convertView;
        } else {
            view = new SettingsMainView(parent.getContext());
        }

        List<SettingsBaseNode> list = SettingsBaseNode.createAll(node.getChildList());

        view.set(list);
        view.refreshNodes();

        return view;
    }
}
