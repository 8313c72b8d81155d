/*
 * Defines the kauthor table keyed by id; upgrading drops and recreates it, so stored authors are
 * lost whatever the old and new versions are.
 */
package com.m039.base.library.database.schema;

import android.database.sqlite.SQLiteDatabase;

public class AuthorTable extends TableSchema {

    static AuthorTable INSTANCE = new AuthorTable();

    @Override
    public void onCreate3(SQLiteDatabase db) {
        final String query = "CREATE TABLE kauthor ("
                        + "id TEXT,"
                        + "name TEXT,"
                        + "img TEXT,"
                        + " PRIMARY KEY (id)"
                + ");";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing when the table was never created.
        db.execSQL("DROP TABLE IF EXISTS kauthor");
        onCreate3(db);
    }

    public static AuthorTable getInstance() {
        return INSTANCE;
    }
}
