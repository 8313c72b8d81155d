/*
 * A confirm dialog built on AlertDialogFragment. The factory methods store the message and button
 * texts in the fragment arguments, then give the title and the tag "confirm" to putArguments.
 * onCreateView copies those texts into the views with matching ids. Clicks that reach
 * onActionClicked are routed by view id to optional positive and negative listeners.
 */
package com.m039.base.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m039.base.library.resources5.Resources2;

import java.util.HashMap;
import java.util.Map;

public class ConfirmDialogFragment extends AlertDialogFragment {
    public static AlertDialogFragment createDialog(Context context, ConfirmDialogFragment f,
                                                   int title, int message, int positive, int negative) {
        // Resolves all four string resource ids through the context before delegating.
        return createDialogWithText(f, context.getString(title), context.getString(message), context.getString(positive), context.getString(negative));
    }

    public static AlertDialogFragment createDialogWithText(ConfirmDialogFragment f,
                                                           String title, String message, String positive, String negative) {
        AlertDialogFragment result = null;
        // A null fragment yields a null result and sets no arguments.
        if (f != null) {
            Bundle extras = new Bundle();
            extras.putString("com.m039.kula.library.fragment.extra.message", message);
            extras.putString("com.m039.kula.library.fragment.extra.negative", negative);
            extras.putString("com.m039.kula.library.fragment.extra.positive", positive);
            f.setArguments(extras);

            result = putArguments(f, "confirm", title, null);
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            Bundle extras = getArguments();
            if (extras != null) {
                // Pairs each view id with its argument key. A view that is missing or is not a
                // TextView, or a key with no value, keeps its layout text.
                HashMap<Integer, String> viewExtrasMapping = new HashMap<>();
                viewExtrasMapping.put(Resources2.ViewIds.message, "com.m039.kula.library.fragment.extra.message");
                viewExtrasMapping.put(Resources2.ViewIds.negative, "com.m039.kula.library.fragment.extra.negative");
                viewExtrasMapping.put(Resources2.ViewIds.positive, "com.m039.kula.library.fragment.extra.positive");
                for (Map.Entry<Integer, String> e : viewExtrasMapping.entrySet()) {
                    View v = view.findViewById(e.getKey());
                    if (v instanceof TextView) {
                        String s = extras.getString(e.getValue());
                        if (s != null) {
                            ((TextView) v).setText(s);
                        }
                    }
                }
            }
        }
        return view;
    }

    @Override
    protected void onActionClicked(View view, String tag, Bundle extras) {
        // The superclass handles the click first; ids other than positive and negative get no
        // extra handling here.
        super.onActionClicked(view, tag, extras);

        int id = view.getId();
        if (id == Resources2.ViewIds.positive) {
            onPositiveClick(view);
        } else if (id == Resources2.ViewIds.negative) {
            onNegativeClick(view);
        }
    }

    protected void onPositiveClick(View view) {
        // With no listener set, the button does nothing beyond the superclass handling.
        if (positiveListener != null) {
            positiveListener.onClick(view);
        }
    }

    protected void onNegativeClick(View view) {
        if (negativeListener != null) {
            negativeListener.onClick(view);
        }
    }

    // Listeners {

    View.OnClickListener positiveListener = null;

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    View.OnClickListener negativeListener = null;

    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    // }
}
