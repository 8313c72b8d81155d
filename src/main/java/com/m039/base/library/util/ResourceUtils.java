/*
 * Looks up string and resource ids at run time by id, by name, or from a TypedArray, treating
 * null, empty, or "@0" strings as missing. With a null context the string helpers return null or
 * false rather than throwing.
 */
package com.m039.base.library.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.m039.base.library.AppInfo;

public class ResourceUtils {

    public static String TYPE_STRING = "string";
    public static String TYPE_LAYOUT = "layout";
    public static String TYPE_ID     = "id";

    /**
     * Only when AppInfo.debugFlag is set is resId read, with defaultResId used if that string is
     * invalid; otherwise resId is ignored and the default string is always returned.
     */
    public static String getStringOrDefault(Context context, int resId, int defaultResId) {
        String string;

        if (context == null) {
            string = null;
        }
        else {
            if (AppInfo.debugFlag) {
                string = context.getString(resId);

                if (!isValidString(string)) {
                    string = context.getString(defaultResId);
                }
            }
            else {
                string = context.getString(defaultResId);
            }
        }

        return string;
    }

    public static boolean hasString(Context context, int resId) {
        boolean result;

        if (context == null) {
            result = false;
        }
        else {
            String string = context.getString(resId);
            result = isValidString(string);
        }

        return result;
    }

    public static boolean isValidString(String text) {
        return text != null
                && !text.equals("@0")
                && !text.isEmpty();
    }

    /**
     * Resolves a resource by name within the app's own package; getIdentifier returns 0 when no
     * such resource exists.
     */
    public static int getResourceId(Context context, String type, String key) {
        return context
                .getResources()
                .getIdentifier
                        (
                                key,
                                type,
                                context.getPackageName()
                        ); // R.id.test -> "test", "id"
    }

    /**
     * The caller-supplied TypedValue is overwritten by the lookup. The result is 0 when the index
     * has no value, the same value getIdentifier uses for "not found".
     */
    public static int getResourceIdFromArray(TypedArray typedArray, int index, TypedValue value) {
        int result = 0;

        if (typedArray.getValue(index, value)) {
            result = value.resourceId;
        }

        return result;
    }

}
