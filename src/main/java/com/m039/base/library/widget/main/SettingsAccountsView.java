/*
 * Shows the list of accounts as a SettingsMainView whose rows are AccountNode entries. createView
 * wraps each child of the settings node in an AccountNode, marking it for animation when its id is
 * in the list stored in extra and for opening when it equals the requested account, then hands the
 * rows to set and refreshNodes. Each row shows the account name, the stored user name and an icon:
 * animated rows fade the user name and cross-fade between the default icon and the cached user
 * picture after a delay, others show the cached picture or the default icon at once. A row marked
 * to open clicks itself once, shortly after it is built.
 */
package com.m039.base.library.widget.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.m039.base.library.AccountPrefs;
import com.m039.base.library.cache.CacheUtils;
import com.m039.base.library.item.AccountResource;
import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.item.settings.SettingsBaseNode;
import com.m039.kula.library.resources4.AppResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SettingsAccountsView extends SettingsMainView {

    public SettingsAccountsView(Context context) {
        super(context);
    }

    public SettingsAccountsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static public class AccountNode extends SettingsBaseNode {

        /**
         * Both are milliseconds: the label fade and the icon cross-fade start 600 ms after the row
         * is built and last 1000 ms, so they run together.
         */
        static int ANIMATION_DURATION = 1000;
        static int ANIMATION_DELAY = 600;

        /**
         * A weak reference keeps the last loaded user picture available as a fallback when a later
         * async load returns null, without keeping it from being garbage collected.
         */
        WeakReference<Bitmap> cachedBitmap = null;

        boolean withAnimation = false;

        boolean shouldOpen = false;

        /**
         * Looks up the AccountResource for the node's value id and, when one exists, gives the
         * node that account's name resource as its id before wrapping it. For example, with ids
         * [2, 5] and accountToOpen 5, the node for id 5 gets withAnimation and shouldOpen true,
         * while id 2 only animates; a null list leaves withAnimation false.
         */
        static public AccountNode createNode(Resources resources, SettingsNode node,
                ArrayList<Integer> withAnimationAccountIds, int accountToOpen) {
            int id = node.getValueId();

            AccountResource ar = AccountResource.getInstance(id);
            if (ar != null) {
                node.setId(ar.getNameResId());
            }

            AccountNode tmpNode = new AccountNode(node);
            if (withAnimationAccountIds != null) {
                tmpNode.withAnimation = withAnimationAccountIds.contains(id);
            }

            tmpNode.shouldOpen = accountToOpen == id;

            return tmpNode;
        }

        AccountNode(SettingsNode node) {
            super(node);
        }

        /**
         * When no convertView is given, id 0 is inflated from a different layout than other
         * accounts; the row then gets its name, user name and icon, with the icon set
         * asynchronously whenever a cached picture is loaded.
         */
        @Override
        public View createView(View convertView, ViewGroup parent, LayoutInflater inflater) {
            int id = getValueId();

            View view = convertView;
            if (view == null) {
                if (id == 0) {
                    view = inflater.inflate(AppResources.LayoutRes.e_settings_kula_account_node, parent,
                            false);
                } else {
                    view = inflater.inflate(AppResources.LayoutRes.e_settings_accounts_node, parent,
                            false);
                }
            }

            applyGoneOnBottom(view, id);

            Context context = parent.getContext();
            Resources resources = context.getResources();

            TextView name = ((TextView) view.findViewById(AppResources.IdRes.text));
            TextView user_name = (TextView) view.findViewById(AppResources.IdRes.user_name);
            View user_name_separator = view.findViewById(AppResources.IdRes.user_name_separator);
            ImageView icon = ((ImageView) view.findViewById(AppResources.IdRes.icon));
            // Captured before any load starts, so the callbacks fall back to the picture from the
            // previous build rather than one they set themselves.
            WeakReference<Bitmap> recyclebleBitmap = cachedBitmap;

            AccountResource ar = AccountResource.getInstance(id);
            if (ar != null) {
                updateLabel(context, id, user_name, user_name_separator, withAnimation);

                name.setText(ar.getNameResId());

                // A stored account name decides both whether the cached picture is used without
                // animation and which way the cross-fade runs.
                boolean loadByCache = AccountPrefs.hasAccountName(context, id);

                if (withAnimation) {
                    CacheUtils
                            .loadAsync(context, AccountPrefs.getAccountUserPic(context, id),
                                    new CacheUtils.BitmapCallback() {

                                        @Override
                                        public void onBitmap(Bitmap bitmap) {
                                            // A failed or empty load falls back to the previously
                                            // cached picture if it hasn't been collected yet.
                                            if (bitmap == null) {
                                                if (recyclebleBitmap != null) {
                                                    bitmap = recyclebleBitmap.get();
                                                }
                                            }

                                            TransitionDrawable transitionDrawable = null;

                                            if (bitmap != null) {
                                                // Layer 0 is the default icon and layer 1 the
                                                // picture, so startTransition fades from icon to
                                                // picture; the swap below reverses that order.
                                                Drawable[] layers = new Drawable[2];
                                                layers[0] = ar.getDrawable(resources);
                                                layers[1] = new BitmapDrawable(bitmap);

                                                // No account name: fade from the picture back to the default icon
                                                if (!loadByCache) {
                                                    AccountPrefs.clearAccountUserPic(context, id);
                                                    Drawable tmp = layers[0];
                                                    layers[0] = layers[1];
                                                    layers[1] = tmp;
                                                }

                                                transitionDrawable = new TransitionDrawable(layers);
                                                // Cross-fading makes the first layer fade out as the
                                                // second fades in, instead of drawing the second
                                                // over a still visible first.
                                                transitionDrawable.setCrossFadeEnabled(true);

                                                icon.setImageDrawable(transitionDrawable);

                                                cachedBitmap = new WeakReference<Bitmap>(bitmap);
                                            } else {
                                                icon.setImageDrawable(ar.getDrawable(resources));
                                            }

                                            if (transitionDrawable != null) {
                                                final TransitionDrawable drawable = transitionDrawable;
                                                // new Handler() binds to the current thread's
                                                // looper, so this needs the callback to run on the
                                                // UI thread; the delay lines the cross-fade up with
                                                // the label fade in updateLabel.
                                                new Handler()
                                                        .postDelayed(
                                                                new Runnable() {

                                                                    @Override
                                                                    public void run() {
                                                                        drawable
                                                                        .startTransition(ANIMATION_DURATION);
                                                                    }
                                                                }, ANIMATION_DELAY);
                                            }
                                        }
                                    });
                } else {
                    // Without animation the cached picture is loaded only when an account name is
                    // stored; otherwise the default drawable is set directly.
                    if (loadByCache) {
                        CacheUtils
                                .loadAsync(context, AccountPrefs.getAccountUserPic(context, id),
                                        new CacheUtils.BitmapCallback() {

                                            @Override
                                            public void onBitmap(Bitmap bitmap) {
                                                icon.setImageBitmap(bitmap);

                                                cachedBitmap = new WeakReference<Bitmap>(bitmap);
                                            }
                                        });
                    } else {
                        icon.setImageResource(ar.getDrawableId());
                    }
                }
            }

            Log.d("appdev-SettingsBaseNode", "ar " + ar);

            if (shouldOpen) {
                // Reset first so a rebuild of the row doesn't click it again. The click is posted
                // 100 ms later; ContainerView.refreshNodes, for one, attaches its click listener
                // only after the row's view is returned, so an immediate click could find none.
                shouldOpen = false;
                final View rootView = view;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        rootView.performClick();
                    }
                }, 100);
            }

            return view;
        }

        /**
         * Hides the direct children tagged with the string gone_on_bottom when id is the last
         * entry of accountTypes and shows them otherwise, setting both states so a recycled row is
         * reset; deeper descendants and a root that is not a ViewGroup are left alone.
         */
        private void applyGoneOnBottom(View rootView, int id) {
            boolean isLastItem = id == accountTypes[accountTypes.length - 1];

            if (rootView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) rootView;
                int childCount = viewGroup.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View child = viewGroup.getChildAt(i);

                    Object object = child.getTag();

                    if ((object instanceof String) && object.equals("gone_on_bottom")) {
                        if (isLastItem) {
                            child.setVisibility(View.GONE);
                        } else {
                            child.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        /**
         * With a stored user name the separator is shown, the name set and the label faded in or
         * set to full opacity; without one the separator becomes INVISIBLE, keeping its space, and
         * the label fades out or drops to transparent. The text is left unchanged in that case, so
         * a fade-out shows whatever the label held.
         */
        private static void updateLabel(Context context, int id, TextView label,
                View user_name_separator, boolean withAnimation) {
            boolean hasUserName = AccountPrefs.hasAccountName(context, id);

            if (label != null) {
                if (hasUserName) {
                    if (user_name_separator != null) {
                        user_name_separator.setVisibility(View.VISIBLE);
                    }

                    label.setText(AccountPrefs.getAccountName(context, id));

                    if (withAnimation) {
                        label.setAlpha(0f);
                        label.animate()
                        .setStartDelay(ANIMATION_DELAY)
                        .setDuration(ANIMATION_DURATION)
                        .alpha(1f);
                    } else {
                        label.setAlpha(1f);
                    }
                } else {
                    if (user_name_separator != null) {
                        user_name_separator.setVisibility(View.INVISIBLE);
                    }

                    if (withAnimation) {
                        label.setAlpha(1f);
                        label.animate()
                        .setStartDelay(ANIMATION_DELAY)
                        .setDuration(ANIMATION_DURATION)
                        .alpha(0f);
                    } else {
                        label.setAlpha(0f);
                    }
                }
            }
        }

    }

    /**
     * Reuses convertView when it is a SettingsAccountsView. extra must not be null: the animated
     * ids come from the key written by SettingsAccountView.buildArguments and are null when
     * absent, and the account to open defaults to -1 when its key is missing.
     */
    static public View createView(SettingsBaseNode node, View convertView, ViewGroup parent,
            Bundle extra) {
        Context context = parent.getContext();
        Resources resources = context.getResources();

        View view;

        if (convertView instanceof SettingsAccountsView) {
            view = (SettingsAccountsView) convertView;
        } else {
            view = new SettingsAccountsView(context);
        }

        List<SettingsBaseNode> children = new ArrayList<SettingsBaseNode>();

        ArrayList<Integer> ids = extra
                .getIntegerArrayList("com.appdev.kula.library.widget.main.extra.with_animation_account_ids");
        Log.d("appdev-SettingsMainView", "withAnimationAccountIds = " + ids);
        int accountToOpen = extra.getInt("com.m039.kula.library.widget.main.extra.account_to_open", -1);
        // Children keep their order; set then splits them by level into body and footer, and
        // refreshNodes builds their rows.
        for (SettingsNode child : node.getChildList()) {
            children.add(AccountNode.createNode(resources, child, ids, accountToOpen));
        }

        ((SettingsAccountsView) view).set(children);
        ((SettingsAccountsView) view).refreshNodes();

        return view;
    }

}
