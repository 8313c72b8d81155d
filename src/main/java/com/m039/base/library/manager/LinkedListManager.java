/*
 * Persists a list of Parcelable items to a private app file by flattening it into a Parcel and
 * writing the raw bytes, and reads it back the same way. Subclasses name the file and may supply a
 * version; upgrade compares that version with one kept in a SharedPreferences file of the same
 * name and, when it has grown, overwrites the data file with an empty list. restore reloads the
 * items field from disk and hands back a copy, while store replaces the file with the given list.
 */
package com.m039.base.library.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;

public abstract class LinkedListManager<T extends Parcelable> {
    static final String TAG = "m039-LinkedListManager";
    /**
     * getFileName runs during construction, before subclass fields are set, so it must not depend
     * on them.
     */
    final String fileName = getFileName();
    protected LinkedList<T> items = new LinkedList<>();

    public abstract String getFileName();

    /**
     * The default of -1 never exceeds the stored default of -1, so subclasses that keep it never
     * have their file wiped by upgrade.
     */
    protected int getVersion() {
        return -1;
    }

    public void upgrade(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(getFileName(), Context.MODE_PRIVATE);
        int version = getVersion();

        // For example, with nothing stored (-1) and version 1 the file is replaced by an empty
        // list and 1 is recorded, so later calls leave the file alone.
        if (version > preferences.getInt("extra.version", -1)) {
            writeFile(context, new LinkedList<T>());

            preferences
                    .edit()
                    .putInt("extra.version", getVersion())
                    .commit();
        }
    }

    public LinkedList<T> restore(Context context) {
        load(context);

        LinkedList<T> items = new LinkedList<>(this.items);
        Log.d(TAG, "restore: " + items);

        return items;
    }

    public void store(Context context, List<T> items) {
        Log.d(TAG, "store: " + items);
        writeFile(context, items);
    }

    void load(Context context) {
        // Cleared first because readList appends to the list it is given.
        items.clear();
        parseData(readFile(context, fileName));
    }

    void writeFile(Context context, List<T> list) {
        Parcel parcel = Parcel.obtain();
        FileOutputStream os = null;

        try {
            os = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            parcel.writeList(list);
            os.write(parcel.marshall());
            os.flush();
            os.close();
        } catch (Exception exception) {
            // Errors are logged and not rethrown, so callers are not told that a write failed.
            Log.wtf(TAG, "close", exception);
        } finally {
            parcel.recycle();
            if (os != null) {
                try {
                    os.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    byte[] readFile(Context context, String name) {
        FileInputStream fis = null;
        byte[] data = null;

        try {
            fis = context.openFileInput(fileName);
            // The buffer is sized from the file length; a missing file throws before data is
            // assigned, so null comes back and parseData treats it as no items.
            data = new byte[(int) context.getFileStreamPath(fileName).length()];
            fis.read(data);
            fis.close();
        } catch (Exception e) {
            Log.wtf(TAG, "open", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }

        return data;
    }

    void parseData(byte[] data) {
        if (data != null) {
            Log.d(TAG, "data: " + data.length);

            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(data, 0, data.length);
                // Rewinds after unmarshall so readList starts at the first byte; this class's
                // loader is used to create the item objects.
                parcel.setDataPosition(0);
                parcel.readList(items, LinkedListManager.class.getClassLoader());
            } finally {
                parcel.recycle();
            }
        }
    }
}
