/*
 * Builds toasts that use a custom layout instead of the default toast view, centered vertically
 * and stretched to full width. The int overload resolves a string resource and forwards it to the
 * String overload. The String and Spanned overloads run the same steps and differ only in text
 * type, so a Spanned keeps its styling. Only showToast displays anything; the create methods
 * return the toast for the caller to show.
 */
package com.m039.base.library;

import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.m039.base.library.resources5.Resources2;
import com.m039.base.library.util.ResourceUtils;

public class ToastUtils {

    public static void showToast(Context context, int stringId) {
        // Nothing is shown unless ResourceUtils.hasString accepts the id.
        if (ResourceUtils.hasString(context, stringId)) {
            Toast toast = createToast(context, stringId, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static Toast createToast(Context context, int stringId, int duration) {
        return createToast(context, context.getString(stringId), duration);
    }

    public static Toast createToast(Context context, String text,
            int duration) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toast = inflater.inflate(Resources2.LayoutIds.ktoast, null);

        // The layout must contain a TextView with the text id; otherwise the setText call below
        // fails on a null view.
        TextView textView = (TextView) toast.findViewById(Resources2.ViewIds.text);
        android.widget.Toast androidToast =
                new android.widget.Toast(context);

        textView.setText(text);
        // Zero offsets keep the toast exactly at the vertical center.
        androidToast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        androidToast.setDuration(duration);
        androidToast.setView(toast);

        return androidToast;
    }

    public static Toast createToast(Context context, Spanned text,
            int duration) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toast = inflater.inflate(Resources2.LayoutIds.ktoast, null);

        // Same steps as the String overload; setText here takes the Spanned, so its spans are
        // kept.
        TextView textView = (TextView) toast.findViewById(Resources2.ViewIds.text);
        Toast androidToast =
                new Toast(context);

        textView.setText(text);
        androidToast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        androidToast.setDuration(duration);
        androidToast.setView(toast);

        return androidToast;
    }

}
