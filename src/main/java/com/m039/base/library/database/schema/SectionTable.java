/*
 * Defines the sections table of section rows with a parent id, thumbnail data and flag columns,
 * keyed by id; upgrading drops and recreates it, so stored sections are lost on any version
 * change.
 */
package com.m039.base.library.database.schema;

import android.database.sqlite.SQLiteDatabase;

public class SectionTable extends TableSchema {

    static SectionTable INSTANCE = new SectionTable();

    @Override
    public void onCreate3(SQLiteDatabase db) {
        // is_src and is_selected are INTEGER columns, as SQLite has no boolean type.
        final String query = "CREATE TABLE sections ("
                + "id TEXT,"
                + "resource_id TEXT,"
                + "title TEXT,"
                + "parent_id TEXT,"
                + "thumb TEXT,"
                + "thumb_info BLOB,"
                + "is_src INTEGER,"
                + "is_selected INTEGER,"
                + "position_place INTEGER,"
                + " PRIMARY KEY (id)"
                + ");";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS sections");
        onCreate3(db);
    }

    public static SectionTable getInstance() {
        return INSTANCE;
    }
}
