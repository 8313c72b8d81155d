/*
 * Provides the shared handler for the "server_db" database. Its DbHelper creates and upgrades the
 * update, section, cover and author tables, visiting them in the order they are added.
 */
package com.m039.base.library.server;

import android.content.Context;

import com.m039.base.library.database.schema.AuthorTable;
import com.m039.base.library.database.schema.CoverTable;
import com.m039.base.library.database.schema.SectionTable;
import com.m039.base.library.database.schema.TableSchema;
import com.m039.base.library.database.schema.UpdateTable;

import java.util.ArrayList;

public class ServerDbHandler extends DbHandler {

    static DbHandler instance = null;

    /**
     * Created on the first call only. Later calls reuse it, and their context is not used.
     */
    public static DbHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ServerDbHandler(context);
        }
        return instance;
    }

    protected ServerDbHandler(Context context) {
        ArrayList<TableSchema> tables = new ArrayList<>();

        tables.add(UpdateTable.getInstance());
        tables.add(SectionTable.getInstance());
        tables.add(CoverTable.getInstance());
        tables.add(AuthorTable.getInstance());

        // Version 11; a stored database with a lower version makes DbHelper call onUpgrade on each
        // listed table.
        helper = new DbHelper(context, "server_db", 11, tables);
    }

}
