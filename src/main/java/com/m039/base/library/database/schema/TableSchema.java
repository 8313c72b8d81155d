/*
 * Contract each table follows: create its schema on new databases, rebuild it on upgrade.
 */
package com.m039.base.library.database.schema;

import android.database.sqlite.SQLiteDatabase;

public abstract class TableSchema {

    abstract public void onCreate3(SQLiteDatabase db);

    abstract public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
