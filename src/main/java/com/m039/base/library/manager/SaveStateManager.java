/*
 * Base class for objects that save their fields into an Android Bundle and read them back.
 * Subclasses write in saveToBundle and read in restoreFromBundle; saveState and onCreate wrap
 * those calls, and onCreate skips restoring when given no bundle. Every helper puts getPrefix() in
 * front of the key, so several managers can share one Bundle without their keys colliding.
 */
package com.m039.base.library.manager;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class SaveStateManager {
    private static final String TAG = "m039-OnSaveInstanceBaseManager";

    protected abstract void saveToBundle(Bundle outState);
    protected abstract void restoreFromBundle(Bundle savedInstanceState);

    public void saveState(Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        saveToBundle(outState);
    }

    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG,
                "onCreate " + "savedInstanceState is null = " + (savedInstanceState == null));

        if (savedInstanceState != null) {
            restoreFromBundle(savedInstanceState);
        }
    }

    protected String getPrefix() {
        return "OnSaveInstanceManager";
    }

    public String prefixKey(String key) {
        // For example, prefix "kula_state_manager_" and key "social" give
        // "kula_state_manager_social".
        return getPrefix() + key;
    }

    public void putString(Bundle outState, String key, String value) {
        outState.putString(prefixKey(key), value);
    }

    public void putInt(Bundle outState, String key, int value) {
        outState.putInt(prefixKey(key), value);
    }

    public void putBoolean(Bundle outState, String key, Boolean value) {
        outState.putBoolean(prefixKey(key), value);
    }

    public void putStringArray(Bundle outState, String key, String[] value) {
        outState.putStringArray(prefixKey(key), value);
    }

    public void putStringSet(Bundle outState, String key, Set<String> set) {
        // The set is stored as an array in its iteration order.
        String[] array = set.toArray(new String[set.size()]);
        // The key is prefixed here and again inside putStringArray; getStringSet prefixes the same
        // way twice, so the two stay matched.
        putStringArray(outState, prefixKey(key), array);
    }

    public void putParcelableArrayList(Bundle outState, String key, ArrayList<? extends Parcelable> arrayList) {
        outState.putParcelableArrayList(prefixKey(key), arrayList);
        Log.d(TAG, String.format("putParcelableArrayList: key %s value %s", prefixKey(key), arrayList));
    }

    public <T> void restoreParcelableArrayList(ArrayList<T> dst, Bundle bundle, String key) {
        ArrayList src = bundle.getParcelableArrayList(prefixKey(key));
        Log.d(TAG, String.format("setParcelableArrayList: dst %s src %s", dst, src));

        // The destination is cleared and refilled rather than replaced so the caller's list
        // reference stays valid.
        dst.clear();
        dst.addAll(src);
    }

    public Boolean getBoolean(Bundle savedInstanceState, String key) {
        // Missing keys read as false here, null in getString and 0 in getInt.
        return savedInstanceState.getBoolean(prefixKey(key), false);
    }

    public String getString(Bundle savedInstanceState, String key) {
        return savedInstanceState.getString(prefixKey(key), null);
    }

    public int getInt(Bundle savedInstanceState, String key) {
        return savedInstanceState.getInt(prefixKey(key), 0);
    }

    public String[] getStringArray(Bundle savedInstanceState, String key) {
        String[] filters = savedInstanceState.getStringArray(prefixKey(key));

        // A missing array comes back empty, never null, so getStringSet can build its set without
        // a check.
        if (filters == null) {
            filters = new String[0];
        }

        return filters;
    }

    public Set<String> getStringSet(Bundle savedInstanceState, String key) {
        String[] array = getStringArray(savedInstanceState, prefixKey(key));
        return new HashSet<>(Arrays.asList(array));
    }
}
