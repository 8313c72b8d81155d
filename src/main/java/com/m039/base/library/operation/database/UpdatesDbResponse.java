/*
 * Keeps the last update timestamps of the /covers and /sections/get requests in the updates table,
 * one row per request path. Save writes both timestamps of a TimestampResponse, load copies the
 * stored values back into it, and clear deletes every row. DbResponseBase.execute sets the request
 * before each timed perform and resets it afterwards.
 */
package com.m039.base.library.operation.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.m039.base.library.net.response.ResponseBase;
import com.m039.base.library.net.response.payload.TimestampResponse;
import com.m039.base.library.net.response.payload.TimestampResponse.TimestampData;
import com.m039.base.library.server.DbHandler;

/**
 * Обработчик ответа, содержащего время обновления запросов /covers и /sections/get
 */
public class UpdatesDbResponse extends DbResponseBase {

    public UpdatesDbResponse() {
        super();

        saveOperation = new SaveUpdatesOperation();
        loadOperation = new LoadUpdatesOperation();
        clearOperation = new ClearUpdatesOperation();
    }

    abstract class UpdatesOperation extends DbOperation {
        TimestampData getResponse() {
            TimestampData result;
            ResponseBase response = getRequest();

            // Returns null for a null request or any other response type, which makes save and
            // load report failure without any query.
            if (response instanceof TimestampResponse) {
                result = (TimestampData)((TimestampResponse)response).getData();
            } else {
                result = null;
            }

            return result;
        }
    }

    class SaveUpdatesOperation extends UpdatesOperation {
        @Override
        public void accept(DbHandler.DbHelper helper) {
            TimestampData data = getResponse();

            if (data == null) {
                succeeded = false;
            } else {
                ContentValues values = new ContentValues();
                SQLiteDatabase db = helper.getWritableDatabase();

                // Each row is keyed by its request path string; load matches these exact strings
                // to choose a field.
                values.put("request", "/covers");
                values.put("timestamp", data.coversTimestamp);
                succeeded = db.replace("updates", null, values) != -1;

                // Both keys are put again, so the same ContentValues now describes the second row
                // in full.
                values.put("request", "/sections/get");
                values.put("timestamp", data.sectionsTimestamp);
                // Both replaces must succeed. If the first returns -1, the second still runs, but
                // the result stays false.
                succeeded &= db.replace("updates", null, values) != -1;
            }
        }
    }

    class LoadUpdatesOperation extends UpdatesOperation {
        @Override
        public void accept(DbHandler.DbHelper helper) {
            TimestampData data = getResponse();

            if (data == null) {
                succeeded = false;
            } else {

                SQLiteDatabase db = helper.getReadableDatabase();
                Cursor cursor = db.query("updates", null, null, null, null, null, null, null);

                try {
                    if (cursor.moveToFirst()) {
                        String request;
                        long timestamp;

                        // One stored row is enough for success, even if the other timestamp is
                        // missing.
                        succeeded = true;

                        do {
                            // The column indexes are looked up again on every row, not once before
                            // the loop.
                            request = cursor.getString(cursor.getColumnIndex("request"));
                            timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));

                            // Rows with any other request path are ignored. A timestamp with no
                            // row keeps the value already in data; for example, with only a
                            // /covers row, sectionsTimestamp is left untouched.
                            if (request.equals("/covers")) {
                                data.coversTimestamp = timestamp;
                            } else if (request.equals("/sections/get")) {
                                data.sectionsTimestamp = timestamp;
                            }
                        } while (cursor.moveToNext());
                    } else {
                        succeeded = false;
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    class ClearUpdatesOperation extends UpdatesOperation {
        @Override
        public void accept(DbHandler.DbHelper helper) {
            // Removes both timestamp rows and always reports success without reading the request.
            helper.getWritableDatabase().delete("updates", null, null);
            succeeded = true;
        }
    }
}
