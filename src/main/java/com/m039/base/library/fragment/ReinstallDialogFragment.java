/*
 * Shows a confirm dialog when a boolean resource flags a reinstall and a different package name is
 * configured. The positive button opens the market page for that package and the negative button
 * finishes the activity. Any dismissal of the dialog also finishes the host activity.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

import com.m039.base.library.AppUtils;
import com.m039.base.library.resources5.Resources2;
import com.m039.base.library.util.ResourceUtils;

public class ReinstallDialogFragment extends ConfirmDialogFragment {

    public static void showIfReinstalled(Activity activity) {
        Resources resources = activity.getResources();

        boolean isReinstalled = resources.getBoolean(Resources2.BoolIds.reinstall);

        if (isReinstalled) {
            String name = activity.getPackageName();
            String newName = resources.getString(Resources2.StringIds.reinstall__new_package_name);

            // The dialog appears only when the configured name passes ResourceUtils.isValidString
            // and differs from the running package. A matching name means this build already is
            // the new package.
            if (ResourceUtils.isValidString(newName)) {
                if (!newName.equals(name)) {
                    DialogFragment dialog = createDialog(activity,
                            new ReinstallDialogFragment(),
                            Resources2.StringIds.reinstall__alert__title,
                            Resources2.StringIds.reinstall__alert__message,
                            Resources2.StringIds.reinstall__alert__positive,
                            Resources2.StringIds.reinstall__alert__negative);


                    dialog.show(activity.getFragmentManager(), "reinstall-dialog");
                }
            }
        }
    }

    @Override
    protected void onPositiveClick(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            AppUtils.openMarket(activity, activity.getString(Resources2.StringIds.reinstall__new_package_name));
        }
    }

    @Override
    protected void onNegativeClick(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Activity activity = getActivity();
        // The isFinishing check prevents a second finish call, for example after onNegativeClick
        // has already finished the activity.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
