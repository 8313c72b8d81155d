/*
 * Crash confirmation dialog on top of AlertDialogFragment. newInstance puts the message and button
 * labels into the arguments bundle, and onCreateView copies them into the matching TextViews.
 * Button clicks go through the base class first and then to optional positive or negative
 * View.OnClickListener fields.
 */
package com.m039.base.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m039.base.library.resources5.Resources2;

import java.util.HashMap;
import java.util.Map;

public class CrashDialogFragment extends AlertDialogFragment {

    View.OnClickListener positiveListener = null;

    View.OnClickListener negativeListener = null;

    /**
     * Fills the given instance and returns null when it is null. The three strings go under extra
     * keys that onCreateView reads back; the instance then goes to
     * AlertDialogFragment.putArguments with "crash" and the tag.
     */
    public static AlertDialogFragment newInstance(
            CrashDialogFragment alertDialogFragment,
            String tag,
            String message,
            String positiveButton,
            String negativeButton) {

        AlertDialogFragment result = null;

        if( alertDialogFragment != null ) {
            Bundle args = new Bundle();
            args.putString("com.example.kula.library.fragment.extra.message", message);
            args.putString("com.example.kula.library.fragment.extra.negative", negativeButton);
            args.putString("com.example.kula.library.fragment.extra.positive", positiveButton);
            alertDialogFragment.setArguments(args);

            result = AlertDialogFragment.putArguments(
                    alertDialogFragment,
                    "crash",
                    tag,
                    null);
        }

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; texts are applied only when it returned one and
        // arguments exist.
        View result = super.onCreateView(inflater, container, savedInstanceState);

        if( result != null ) {
            Bundle args = getArguments();

            if( args != null ) {
                // Maps each view id to the argument key that holds its text.
                HashMap<Integer, String> keys2Strings = new HashMap<>();
                keys2Strings.put(Resources2.ViewIds.message, "com.example.kula.library.fragment.extra.message");
                keys2Strings.put(Resources2.ViewIds.negative, "com.example.kula.library.fragment.extra.negative");
                keys2Strings.put(Resources2.ViewIds.positive, "com.example.kula.library.fragment.extra.positive");

                for( Map.Entry<Integer, String> entry : keys2Strings.entrySet() ) {
                    View view = result.findViewById(entry.getKey());

                    // A missing view, a view that is not a TextView, or a null string keeps the
                    // layout's own text.
                    if( view instanceof TextView ) {
                        String text = args.getString(entry.getValue());
                        if( text != null ) {
                            ((TextView) view).setText(text);
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    protected void onActionClicked(View view, String action, Bundle args) {
        // After the base handling, the click goes out by view id; any other id gets no further
        // callback.
        super.onActionClicked(view, action, args);

        int id = view.getId();

        if( id == Resources2.ViewIds.positive ) {
            onPositiveClick(view);
        } else if( id == Resources2.ViewIds.negative ) {
            onNegativeClick(view);
        }
    }

    protected void onPositiveClick(View view) {
        // With no listener set, the click does nothing more here.
        if( positiveListener != null ) {
            positiveListener.onClick(view);
        }
    }

    protected void onNegativeClick(View view) {
        if( negativeListener != null ) {
            negativeListener.onClick(view);
        }
    }

    /**
     * Listeners are plain fields and are not put in the bundle, so a recreated fragment has none
     * until they are set again.
     */
    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }
}
