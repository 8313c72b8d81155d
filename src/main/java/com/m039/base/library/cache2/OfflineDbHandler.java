/*
 * Opens the offline page database "PageOfflineDb" through one shared handler. Its helper passes
 * both schema creation and version upgrades to the shared PageTables instance.
 */
package com.m039.base.library.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfflineDbHandler {

    private static OfflineDbHandler instance;

    protected OfflineDbHelper helper;

    OfflineDbHandler(Context context) {
        this.helper = new OfflineDbHelper(context);
    }

    public OfflineDbHelper getHelper() {
        return helper;
    }

    /**
     * Builds the handler on the first call only. Later calls return that same object, and the
     * context they pass is not used.
     */
    public static OfflineDbHandler getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineDbHandler(context);
        }
        return instance;
    }

    static
    class OfflineDbHelper extends SQLiteOpenHelper {

        OfflineDbHelper(Context context) {
            // Version 7 is passed to SQLiteOpenHelper. When a stored database has a lower version,
            // onUpgrade runs, and the page tables are rebuilt.
            super(context, "PageOfflineDb", null, 7);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            PageTables.getInstance().onCreate3(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            PageTables.getInstance().onUpgrade(db, oldVersion, newVersion);
        }

    }

}
