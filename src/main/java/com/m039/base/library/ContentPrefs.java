package com.m039.base.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.m039.base.library.item.KSection;

import java.util.ArrayList;
import java.util.Arrays;

/** Content choices kept in SharedPreferences. */
public class ContentPrefs {

    static final String PREFS_NAME = "com.m039.base.library.ContentPrefs";

    /** The selected content types and sources of the content request. */
    public static class Selection {

        static final String KEY_TYPES = "com.m039.base.library.extra.SELECTION_TYPES";
        static final String KEY_SOURCES = "com.m039.base.library.extra.SELECTION_SOURCES";

        static SharedPreferences getPreferences(Context context) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        /**
         * Saves the given types, if any, and returns the saved ones (null when none were ever
         * saved).
         */
        public static String[] saveTypes(Context context, String[] types) {
            SharedPreferences preferences = getPreferences(context);
            if (types != null) {
                preferences.edit().putString(KEY_TYPES, StringUtils.join(types)).commit();
            }
            String saved = preferences.getString(KEY_TYPES, null);
            if (saved == null || saved.length() == 0) {
                return null;
            }
            return saved.split(",");
        }

        /**
         * Saves the ids of the given sections, if any, and returns the saved ids, never null. The
         * ids also go into pairs as "sources" when pairs is given.
         */
        public static ArrayList<String> saveSources(Context context, Bundle pairs, ArrayList<KSection> sections) {
            SharedPreferences preferences = getPreferences(context);
            ArrayList<String> sources = new ArrayList<String>();
            if (sections != null) {
                for (KSection section : sections) {
                    sources.add(section.getKey());
                }
                preferences.edit().putString(KEY_SOURCES, StringUtils.join(sources)).commit();
            } else {
                String saved = preferences.getString(KEY_SOURCES, null);
                if (saved != null && saved.length() > 0) {
                    sources.addAll(Arrays.asList(saved.split(",")));
                }
            }
            if (pairs != null) {
                pairs.putString("sources", StringUtils.join(sources));
            }
            return sources;
        }
    }
}
