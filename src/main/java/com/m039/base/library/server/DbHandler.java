package com.m039.base.library.server;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.m039.base.library.database.schema.TableSchema;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Owns one DbHelper, which subclasses assign in their constructor. While it is null, withHelper
 * throws.
 */
public class DbHandler {

    protected DbHelper helper = null;

    public DbHelper getHelper() {
        return helper;
    }

    /**
     * Выполнить действие, которое требует DbHelper.
     * Берёт helper этого объекта и передаёт его в p.
     *
     * @param p    объект, реализующий функцию.
     */
    public void withHelper(HelperAction p) {
        withHelper(this, p);
    }

    /**
     * Выполнить действие, которое требует DbHelper.
     * Берёт helper из dbHandler и передаёт его в p.
     *
     * @param p    объект, реализующий функцию.
     */
    public static void withHelper(DbHandler dbHandler, HelperAction p) {
        if (dbHandler == null || p == null) {
            Log.wtf("m039-DBHandler", "dbHandler == null || p == null");
        }

        DbHelper helper = dbHandler.getHelper();

        // A missing helper fails loudly instead of passing null to the action.
        if (helper == null) {
            throw new RuntimeException("No dbHelper in " + dbHandler);
        } else {
            // The action runs synchronously on the caller's thread.
            p.accept(helper);
        }
    }

    public interface HelperAction {
        public void accept(DbHelper dbHelper);
    }

    /**
     * SQLiteOpenHelper, который при создании и обновлении базы
     * передаёт вызов каждой таблице.
     */
    public static
    class DbHelper extends SQLiteOpenHelper {

        /**
         * Таблицы базы.
         */
        private ArrayList<TableSchema> tables = null;

        public DbHelper(
                Context context,
                String dbName,
                int ver,
                Collection<? extends TableSchema> tables
        ) {
            super(context, dbName, null, ver);

            if (tables != null) {
                // Copied, so later changes to the caller's collection do not change which tables
                // are created or upgraded.
                this.tables = new ArrayList<>(tables);
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.d("m039-DBHandler", "onCreate: table = " + tables);

            // Tables are created in list order, and null entries are skipped.
            for (TableSchema table: tables) {
                if (table != null) {
                    table.onCreate3(db);
                }
            }
        }

        /**
         * Вызывает onUpgrade каждой таблицы.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.d("m039-DBHandler", "onUpgrade: table = " + tables);

            // Each table migrates itself from the same oldVersion to newVersion.
            for (TableSchema table: tables) {
                if (table != null) {
                    table.onUpgrade(db, oldVersion, newVersion);
                }
            }
        }

    }

}
