/*
 * Defines the kcover table, one row per id with its author id, texts, timestamp, category and
 * section names and two BLOB columns; an upgrade drops the table and runs onCreate3 again,
 * discarding all rows.
 */
package com.m039.base.library.database.schema;

import android.database.sqlite.SQLiteDatabase;

public class CoverTable extends TableSchema {

    static CoverTable INSTANCE = new CoverTable();

    @Override
    public void onCreate3(SQLiteDatabase db) {
        // id is the primary key, so two rows can't share an id.
        final String query = "CREATE TABLE kcover ("
                        + "id TEXT,"
                        + "author_id TEXT,"
                        + "title TEXT,"
                        + "subtitle TEXT,"
                        + "img TEXT,"
                        + "timestamp TEXT,"
                        + "category_name TEXT,"
                        + "section_name TEXT,"
                        + "ad_info BLOB,"
                        + "img_info BLOB,"
                        + " PRIMARY KEY (id)"
                + ");";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS kcover");
        onCreate3(db);
    }

    public static CoverTable getInstance() {
        return INSTANCE;
    }
}
