/*
 * A progress dialog fragment with a text label. The factory chain ends in newInstanceAndShow,
 * which builds the fragment through newInstance (storing the cancelable flag in its arguments),
 * sets the text and optionally shows it under the tag "dialog-tag". The text is kept in a field so
 * it can be set before the view exists; onCreateView pushes it into the label, and
 * onSaveInstanceState with onCreate carry it across recreation. When the user cancels, the host
 * activity is notified.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.m039.base.library.resources5.Resources2;

public class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment newInstanceFromResource(Context context, int stringId, boolean show) {
        // A null context returns null, and so does a context that is not an Activity, so callers
        // must check the result.
        return context == null
                ? null
                : newInstanceFromContext(context, context.getString(stringId), show);
    }

    public static ProgressDialogFragment newInstanceFromContext(Context context, String text, boolean show) {
        if (context instanceof Activity) {
            return newInstanceForActivity((Activity) context, text, show);
        }

        return null;
    }

    public static ProgressDialogFragment newInstanceForActivity(Activity activity, String text, boolean show) {
        // Dialogs created through this path are always non-cancelable.
        return newInstanceAndShow(activity, text, false, show);
    }

    public static ProgressDialogFragment newInstanceAndShow(Activity activity, String text, boolean cancelable, boolean show) {
        final FragmentManager fragmentManager = activity.getFragmentManager();

        ProgressDialogFragment fragment = (ProgressDialogFragment) newInstance(cancelable);
        fragment.setText(text);

        if (show) {
            // show commits a fragment transaction, which throws IllegalStateException once the
            // activity's state has been saved. The error is logged and the fragment is returned
            // unshown.
            try {
                fragment.show(fragmentManager, "dialog-tag");
            } catch (IllegalStateException e) {
                Log.wtf("appdev-ProgressDialogFragment", "ProgressDialogFragment create", e);
            }
        }

        return fragment;
    }

    Handler handler = new Handler();

    public static interface ProgressCancelListener {
        public void onCancelled(android.content.DialogInterface dialog, Bundle args);
    }

    public static DialogFragment newInstance(boolean cancelable) {
        DialogFragment cdf = new ProgressDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean("cancelable", cancelable);
        cdf.setArguments(args);

        return cdf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        int style = DialogFragment.STYLE_NO_TITLE, theme = Resources2.StyleIds.progressDialogTheme;
        setStyle(style, theme);
        // A missing key counts as not cancelable.
        setCancelable(args.getBoolean("cancelable", false));

        if (savedInstanceState != null) {
            text = savedInstanceState.getString("text");
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss-tolerant variant, so dismissing after
        // onSaveInstanceState does not throw.
        super.dismissAllowingStateLoss();
    }

    /**
     * This is the label until setText is called. setText may run before the view exists, and
     * onCreateView applies the stored value.
     */
    String text = "Loading...";

    TextView textView = null;
    ProgressBar progressBar = null;

    public void setText(String text) {
        this.text = text;
        if (textView != null) {
            textView.setText(this.text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(Resources2.LayoutIds.f_progress_dialog, container, false);

        textView = (TextView) view.findViewById(Resources2.ViewIds.text);
        textView.setText(text);

        progressBar = (ProgressBar) view.findViewById(Resources2.ViewIds.bar);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        textView = null;
        progressBar = null;
        // Removes any pending handler callbacks so none run against the destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        Activity activity = getActivity();

        // ProgressCancelListener takes precedence and also receives the arguments bundle, which
        // includes the cancelable flag. Otherwise a plain OnCancelListener host is notified.
        if (activity instanceof ProgressCancelListener) {
            ((ProgressCancelListener) activity).onCancelled(dialog, getArguments());
        } else if (activity instanceof DialogInterface.OnCancelListener) {
            ((DialogInterface.OnCancelListener) activity).onCancel(dialog);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("text", text);
    }
}
