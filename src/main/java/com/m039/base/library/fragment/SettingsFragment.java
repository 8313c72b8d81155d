/*
 * A two-pane settings screen with a head view and a body view, built from the SettingsScreen
 * chosen by the id in the fragment arguments. populateItems clears both views, adds a copy of each
 * screen node at level 0 to the head and at level 1 to the body, passes the screen extras on, and
 * refreshes. Clicking a node in either view pushes copies of it onto both views in the same way,
 * and the head's back button pops the body's last node. The static refreshHeader finds the
 * fragment by tag and triggers its head arrow.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.m039.base.library.AppUtils;
import com.m039.base.library.Utils;
import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.item.SettingsScreen;
import com.m039.base.library.item.settings.SettingsBaseNode;
import com.m039.base.library.widget.SettingsBaseView;
import com.m039.base.library.widget.SettingsBodyView;
import com.m039.base.library.widget.SettingsHeadView;
import com.m039.kula.library.resources4.AppResources;

public class SettingsFragment extends Fragment {

    public static SettingsFragment newInstance(int idToOpen) {
        SettingsFragment activity = new SettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("com.appdev.kula.library.fragment.extra.id_to_open", idToOpen);
        activity.setArguments(bundle);
        return activity;
    }

    public int getIdToOpen() {
        // This relies on the arguments set by newInstance; an instance created any other way has
        // no bundle to read.
        return getArguments().getInt("com.appdev.kula.library.fragment.extra.id_to_open");
    }

    //--------------------------------------------------------------------------
    // Views
    //--------------------------------------------------------------------------

    public static final int headId = AppResources.IdRes.head;
    public static final int bodyId = AppResources.IdRes.body;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("appdev-SettingsFragment", "onCreateView ");

        View view = inflater.inflate(AppResources.LayoutRes.f_settings, container, false);

        // The nodes are filled in before the click and back listeners are attached below.
        populateItems(view);

        final SettingsHeadView head = findHeadView(view);
        final SettingsBodyView body = findBodyView(view);

        SettingsBaseView.OnSettingsNodeClickListener nodeListener = new SettingsBaseView.OnSettingsNodeClickListener() {

            @Override
            public void onNodeClick(View view, SettingsBaseNode node) {
                // Two SettingsBaseNode instances are built from one SettingsNode. The level is
                // changed to 0 before the head copy and to 1 before the body copy, so each view
                // gets its own level.
                if (head != null) {
                    SettingsNode settingsNode = new SettingsNode(node);

                    settingsNode.setLevel(0);
                    head.addNode(SettingsBaseNode.create(settingsNode));
                    head.refreshNodes();

                    settingsNode.setLevel(1);
                    body.addNode(SettingsBaseNode.create(settingsNode));
                    body.refreshNodes();
                }
            }
        };

        if (head != null) {
            head.setOnBackClickListener(new SettingsHeadView.OnBackClickListener() {
                @Override
                public void onBackClick(View view) {
                    // The body is told about the back click only if it implements the listener,
                    // but its last node is removed and the view refreshed either way.
                    if (body instanceof SettingsHeadView.OnBackClickListener) {
                        body.onBackClick(view);
                    }
                    body.removeLastNode();
                    body.refreshNodes();
                }
            });
            head.setTag(SettingsFragment.class.getName() + headId);
        }

        // The head and the body share one node listener, so a click in either view pushes the node
        // onto both.
        for (SettingsBaseView baseView : new SettingsBaseView[] {head, body}) {
            if (baseView != null) {
                baseView.setOnSettingsNodeClickListener(nodeListener);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        View contentView = getView();
        if (contentView instanceof ViewGroup) {
            // If an EditText inside the content has focus, it is unfocused, the keyboard is hidden
            // and its cursor is turned off, so neither outlives the view.
            View focused = AppUtils.findFocusedView((ViewGroup) contentView);
            if (focused instanceof EditText) {
                focused.clearFocus();
                Utils.hideSoftInput((EditText) focused);
                ((EditText) focused).setCursorVisible(false);
            }
        }
    }

    //--------------------------------------------------------------------------
    // Callbacks for view
    //--------------------------------------------------------------------------

    void populateItems(View view) {
        SettingsScreen screen = SettingsScreen.forNodeId(getIdToOpen());

        final SettingsHeadView head = findHeadView(view);
        final SettingsBodyView body = findBodyView(view);
        for (SettingsBaseView baseView : new SettingsBaseView[]{head, body}) {
            if (baseView != null) {
                baseView.clearVisibleNodes();
            }
        }

        // Populate
        for (SettingsNode rawNode : screen.getNodes()) {
            if (head != null) {
                SettingsNode node = new SettingsNode(rawNode);
                node.setLevel(0);
                head.addNode(SettingsBaseNode.create(node));
            }
            if (body != null) {
                SettingsNode node = new SettingsNode(rawNode);
                node.setLevel(1);
                body.addNode(SettingsBaseNode.create(node));
            }
        }

        // The screen extras go to SettingsBaseNode through a static call, after the nodes are
        // added and before the views refresh.
        SettingsBaseNode.putArguments(screen.getExtras());

        // Display
        for (SettingsBaseView baseView : new SettingsBaseView[]{head, body}) {
            if (baseView != null) {
                baseView.refreshNodes();
            }
        }
    }

    SettingsHeadView getHeadView() {
        View view = getView();
        return findHeadView(view);
    }

    SettingsHeadView findHeadView(View contentView) {
        return (SettingsHeadView) findViewSafely(contentView, headId);
    }

    SettingsBodyView findBodyView(View contentView) {
        return (SettingsBodyView) findViewSafely(contentView, bodyId);
    }

    private View findViewSafely(View contentView, int resId) {
        View result = null;

        // A null content view or an IllegalArgumentException from findViewById both give null, and
        // the exception is logged rather than thrown.
        if (contentView != null) {
            try {
                result = contentView.findViewById(resId);
            } catch (IllegalArgumentException e) {
                Log.wtf("appdev-SettingsFragment", "findViewById", e);
            }
        }

        return result;
    }

    //--------------------------------------------------------------------------
    // Extra
    //--------------------------------------------------------------------------

    /**
     * Refreshes the header view of the settings fragment found in the given activity.
     */
    public static void refreshHeader(Context context) {
        if (context instanceof Activity) {
            // This finds the fragment only if it was added under the tag
            // "appdev-SettingsFragment". A non-Activity context or a missing fragment or head view
            // makes the call do nothing.
            SettingsFragment settingsFragment = (SettingsFragment) ((Activity) context).getFragmentManager().findFragmentByTag("appdev-SettingsFragment");
            if (settingsFragment != null) {
                SettingsHeadView settingsHeadView = settingsFragment.getHeadView();
                if (settingsHeadView != null) {
                    settingsHeadView.clickArrow();
                }
            }
        }
    }
}
