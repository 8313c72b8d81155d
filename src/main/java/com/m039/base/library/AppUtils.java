package com.m039.base.library;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers for drawables, focus and opening links.
 */
public class AppUtils {

    static final String TAG = "m039-AppUtils";

    /**
     * Loads a drawable and sets its bounds to its intrinsic size.
     */
    public static Drawable getDrawableWithBounds(Resources res, int resId) {
        Drawable drawable = res.getDrawable(resId);

        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        return drawable;
    }

    /**
     * The focused descendant of the group, or null.
     */
    public static View findFocusedView(ViewGroup group) {
        return (group != null ? group.findFocus() : null);
    }

    public static void openUrl(Context context, String url) {
        openUrlInBrowser(context, url, false);
    }

    /**
     * newTask is needed when the context is not an activity.
     */
    public static void openUrlInBrowser(Context context, String url, boolean newTask) {
        if (url == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "openUrlInBrowser: no activity for " + url, e);
        }
    }

    /**
     * Opens the market page of the package, or its web page when no market app is installed.
     */
    public static void openMarket(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openUrl(context, "http://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void rateApp(Context context) {
        openMarket(context, context.getPackageName());
    }
}
