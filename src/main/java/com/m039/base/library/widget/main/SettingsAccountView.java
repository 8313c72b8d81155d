/*
 * Hosts an AuthView for one account service and shows a progress dialog while a login or logout is
 * running. An auth broadcast receiver, registered when the view attaches to a window and
 * unregistered when it detaches, closes the dialogs; on success it hands animation arguments to
 * SettingsBaseNode and refreshes the settings header, on error it shows a toast. Results are acted
 * on only while this view is visible. createView reuses or builds the view and points the AuthView
 * at the node's service type.
 */
package com.m039.base.library.widget.main;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.m039.base.library.ToastUtils;
import com.m039.base.library.fragment.ProgressDialogFragment;
import com.m039.base.library.fragment.SettingsFragment;
import com.m039.base.library.item.AccountResource;
import com.m039.base.library.item.settings.SettingsBaseNode;
import com.m039.base.library.service.AuthService;
import com.m039.base.library.widget.AuthView;
import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;

public class SettingsAccountView extends RelativeLayout {

    AuthView authView;

    AuthService.AuthBroadcastReceiver authReceiver = new AuthService.AuthBroadcastReceiver() {
        @Override
        public void onSuccess(Context context) {
            if (getVisibility() == View.VISIBLE) {
                // The account id is read before the dialogs close and becomes the single animated
                // account in the arguments, or all account types when it is 0.
                int atid = getAccountId();
                dismissDialogs();

                Bundle args = buildArguments(context, atid);
                SettingsBaseNode.putArguments(args);

                SettingsFragment.refreshHeader(getContext());
            }
        }

        @Override
        public void onError(Context context) {
            if (getVisibility() == View.VISIBLE) {
                Toast toast = ToastUtils.createToast(context, getErrorText(), Toast.LENGTH_SHORT);
                toast.show();

                dismissDialogs();
            }
        }
    };

    /**
     * Only shows the login dialog; it stays up until the receiver reports success or error, or the
     * view detaches.
     */
    AuthView.OnLoginListener loginListener = new AuthView.OnLoginListener() {

        @Override
        public void onLogin(int accountId, Bundle extra) {
            showLoginDialog();
        }
    };

    AuthView.OnLogoutListener logoutListener = new AuthView.OnLogoutListener() {

        @Override
        public void onLogout(int accountId) {
            showLogoutDialog();
        }
    };

    /**
     * Each holds the dialog currently shown for that action or null; the dismiss methods clear it,
     * so dismissing twice does nothing.
     */
    ProgressDialogFragment loginDialog = null;
    ProgressDialogFragment logoutDialog = null;

    public SettingsAccountView(Context context) {
        super(context);

        inflate(getContext(), AppResources.LayoutRes.v_settings_account, this);

        authView = (AuthView) findViewById(AppResources.IdRes.auth);
        if (authView != null) {
            authView.setOnLoginListener(loginListener);
            authView.setOnLogoutListener(logoutListener);
        }
    }

    public SettingsAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), AppResources.LayoutRes.v_settings_account, this);

        authView = (AuthView) findViewById(AppResources.IdRes.auth);
        if (authView != null) {
            authView.setOnLoginListener(loginListener);
            authView.setOnLogoutListener(logoutListener);
        }
    }

    // An id of 0 animates every account type, any other id only that account
    static Bundle buildArguments(Context context, int accountToOpen) {
        // For example, accountToOpen 3 gives the list [3], while 0 gives one entry per
        // AccountResource.RESOURCE_TYPES in that order.
        Bundle arguments = new Bundle();

        ArrayList<Integer> ids;

        if (accountToOpen != 0) {
            ids = new ArrayList<Integer>();
            ids.add(accountToOpen);
        } else {
            ids = new ArrayList<Integer>();
            for (int id : AccountResource.RESOURCE_TYPES) {
                ids.add(id);
            }
        }

        // SettingsAccountsView.createView reads the list back under this exact key, so the two
        // strings must stay identical.
        arguments.putIntegerArrayList("com.appdev.kula.library.widget.main.extra.with_animation_account_ids", ids);

        return arguments;
    }

    void showLoginDialog() {
        Context context = getContext();

        loginDialog = ProgressDialogFragment.newInstanceFromContext(context,
                context.getString(AppResources.StringRes.settings__account__login), true);
    }

    void showLogoutDialog() {
        Context context = getContext();

        logoutDialog = ProgressDialogFragment.newInstanceFromContext(context,
                context.getString(AppResources.StringRes.settings__account__logout), true);
    }

    void dismissLoginDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        loginDialog = null;
    }

    void dismissLogoutDialog() {
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        logoutDialog = null;
    }

    void dismissDialogs() {
        dismissLoginDialog();
        dismissLogoutDialog();
    }

    /**
     * Passes the node's service type to the AuthView; nothing happens if the layout has no auth
     * view.
     */
    void setService(int resType) {
        if (authView != null) {
            authView.setService(resType);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registering only while attached keeps the receiver from acting for a view that is off
        // screen.
        authReceiver.register(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregisters with the same context used to register, then closes any open dialog so none
        // outlives the view.
        authReceiver.unregister(getContext());

        dismissDialogs();
    }

    /**
     * Reuses convertView when it is a SettingsAccountView, otherwise builds one from the parent's
     * context, then sets its service from the node's value id.
     */
    static public View createView(SettingsBaseNode node, View convertView, ViewGroup parent,
            Bundle extra) {
        SettingsAccountView view;
        if (convertView instanceof SettingsAccountView) {
            view = (SettingsAccountView) convertView;
        } else {
            view = new SettingsAccountView(parent.getContext());
        }

        view.setService(node.getValueId());

        return view;
    }
}
