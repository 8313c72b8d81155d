/*
 * Defines the updates table of request text and integer timestamp; it has no primary key, so the
 * same request may be stored many times, and an upgrade drops and recreates it empty.
 */
package com.m039.base.library.database.schema;

import android.database.sqlite.SQLiteDatabase;

public class UpdateTable extends TableSchema {

    static UpdateTable INSTANCE = new UpdateTable();

    @Override
    public void onCreate3(SQLiteDatabase db) {
        final String query = "CREATE TABLE updates ("
                + "request TEXT,"
                + "timestamp INTEGER"
                + ");";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS updates");
        onCreate3(db);
    }

    public static UpdateTable getInstance() {
        return INSTANCE;
    }
}
