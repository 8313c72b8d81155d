/*
 * Stores the covers and authors of a CoverResponse in the kcover and kauthor tables, reads them
 * back into such a response, or empties kcover. The constructor installs three operations that
 * DbResponseBase runs through execute. Each operation is timed and reads its input through
 * getRequest, which execute sets just before perform and resets to null afterwards. Each operation
 * reports its result through the inherited succeeded flag.
 */
package com.m039.base.library.operation.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.m039.base.library.item.KAuthor;
import com.m039.base.library.item.KContent;
import com.m039.base.library.item.KCover;
import com.m039.base.library.item.KImageInfo;
import com.m039.base.library.net.response.ResponseBase;
import com.m039.base.library.net.response.payload.CoverResponse;
import com.m039.base.library.net.response.payload.CoverResponse.CoverData;
import com.m039.base.library.server.DbHandler;
import com.m039.base.library.util.ParcelUtils;

import java.util.ArrayList;

/**
 * Обработчик ответа, содержащего массив объектов cover, {@link KCover}
 */
public class CoversDbResponse extends DbResponseBase {

    public CoversDbResponse() {
        super();

        // These fields are the hooks that save, load and clear in the base class run; if one
        // stayed null, the matching call would return false without touching the database.
        saveOperation = new SaveCoversOperation();
        loadOperation = new LoadCoversOperation();
        clearOperation = new ClearCoversOperation();
    }

    abstract class CoversOperation extends DbOperation {
        /**
         * Gives null when the request is null or not a CoverResponse, because instanceof is false
         * for null, so save and load then fail without any query.
         */
        CoverData getResponse() {
            CoverData result;
            ResponseBase response = getRequest();

            if (response instanceof CoverResponse) {
                result = (CoverData)((CoverResponse)response).getData();
            } else {
                result = null;
            }

            return result;
        }
    }

    class SaveCoversOperation extends CoversOperation {
        @Override
        public void accept(DbHandler.DbHelper helper) {
            CoverData data = getResponse();

            Log.d("appdev-CoversDBResponse", "OnPerformSave: data = " + data);

            // No usable payload means nothing is written and the save reports failure.
            if (data == null) {
                succeeded = false;
            } else {
                SQLiteDatabase db = helper.getWritableDatabase();
                ContentValues values = new ContentValues();


                // Starts true and is ANDed with every row result below, so a single failed write
                // makes the whole save fail, while the remaining rows are still written.
                succeeded = true;

                for (KCover cover : data.covers) {
                    // One ContentValues instance is reused for every row, so it is emptied first
                    // so no column from the previous row carries over.
                    values.clear();
                    values.put("id", cover.mId);
                    values.put("author_id", cover.mAuthorId);
                    values.put("img", cover.mImg);
                    values.put("title", cover.mTitle);
                    values.put("subtitle", cover.mSubtitle);
                    values.put("timestamp", cover.mTimestamp);
                    values.put("category_name", cover.mCategoryName);
                    values.put("section_name", cover.mSectionName);
                    // The ad and image info objects are stored as byte blobs via ParcelUtils and
                    // rebuilt from those bytes when loading.
                    values.put("ad_info", ParcelUtils.toBytes(cover.getAdInfo()));
                    values.put("img_info", ParcelUtils.toBytes(cover.getImageInfo()));

                    // replace is SQLite INSERT OR REPLACE and returns -1 on error. For example,
                    // with three covers where the second returns -1, succeeded ends false but the
                    // third cover is still stored.
                    succeeded &= db.replace("kcover", null, values) != -1;
                }

                for (KAuthor author : data.authors) {
                    values.clear();
                    values.put("id", author.mId);
                    values.put("name", author.mName);
                    values.put("img", author.mImg);

                    succeeded &= db.replace("kauthor", null, values) != -1;
                }

            }
        }
    }

    class LoadCoversOperation extends CoversOperation {
        @Override
        public void accept(DbHandler.DbHelper helper) {
            CoverData currentData = getResponse();

            if (currentData == null) {
                Log.d("appdev-CoversDBResponse", "OnPerformLoad: data = " + currentData);
                succeeded = false;
            } else {
                // Set before reading; readCovers and readAuthors can each switch it to false when
                // their query returns no rows.
                succeeded = true;

                SQLiteDatabase db = helper.getReadableDatabase();

                readCovers(currentData, db);
                readAuthors(currentData, db);
            }
        }

        void readCovers(CoverData data, SQLiteDatabase db) {
            Cursor cursor = db.query("kcover", null, null, null, null, null, null, null);

            try {
                // With no rows, data.covers is left as it was and the load is marked as failed.
                if (cursor.moveToFirst()) {
                    KCover cover;
                    int columnIdId, columnIdAuthorId, columnIdImg, columnIdTitle,
                        columnIdSubtitle, columnIdTimestamp, columnIdCategoryName,
                        columnIdSectionName, columnIdAdInfo, columnIdImageInfo;
                    byte[] b;

                    // A fresh list replaces whatever the response held, so loaded covers are not
                    // appended to earlier ones.
                    data.covers = new ArrayList<>();

                    columnIdId = cursor.getColumnIndex("id");
                    columnIdAuthorId = cursor.getColumnIndex("author_id");
                    columnIdImg = cursor.getColumnIndex("img");
                    columnIdTitle = cursor.getColumnIndex("title");
                    columnIdSubtitle = cursor.getColumnIndex("subtitle");
                    columnIdTimestamp = cursor.getColumnIndex("timestamp");
                    columnIdCategoryName = cursor.getColumnIndex("category_name");
                    columnIdSectionName = cursor.getColumnIndex("section_name");
                    columnIdAdInfo = cursor.getColumnIndex("ad_info");
                    columnIdImageInfo = cursor.getColumnIndex("img_info");

                    do {
                        cover = new KCover();

                        cover.mId = cursor.getString(columnIdId);
                        cover.mAuthorId = cursor.getString(columnIdAuthorId);
                        cover.mImg = cursor.getString(columnIdImg);
                        cover.mTitle = cursor.getString(columnIdTitle);
                        cover.mSubtitle = cursor.getString(columnIdSubtitle);
                        cover.mTimestamp = cursor.getString(columnIdTimestamp);
                        cover.mCategoryName = cursor.getString(columnIdCategoryName);
                        cover.mSectionName = cursor.getString(columnIdSectionName);

                        // A null blob gives a null field. Otherwise a new object is created and
                        // filled from the stored bytes.
                        b = cursor.getBlob(columnIdAdInfo);
                        if (b == null) {
                            cover.mKAdInfo = null;
                        } else {
                            cover.mKAdInfo = new KContent.KAdInfo();
                            ParcelUtils.fromBytes(cover.mKAdInfo, b);
                        }

                        b = cursor.getBlob(columnIdImageInfo);
                        if (b == null) {
                            cover.mKImageInfo = null;
                        } else {
                            cover.mKImageInfo = new KImageInfo();
                            ParcelUtils.fromBytes(cover.mKImageInfo, b);
                        }

                        data.covers.add(cover);
                    } while (cursor.moveToNext());
                } else {
                    succeeded = false;
                }
            } finally {
                cursor.close();
            }
        }

        void readAuthors(CoverData data, SQLiteDatabase db) {
            // Only authors whose id appears as author_id in some stored cover are returned, so
            // authors of covers no longer in kcover are not loaded.
            Cursor cursor = db.query(
                "kauthor", null,
                String.format("%s IN (SELECT %s FROM %s)", "id", "author_id", "kcover"),
                null, null, null, null, null);

            try {
                if (cursor.moveToFirst()) {
                    KAuthor author;
                    int columnIdId, columnIdName, columnIdImg;

                    data.authors = new ArrayList<>();

                    columnIdId = cursor.getColumnIndex("id");
                    columnIdName = cursor.getColumnIndex("name");
                    columnIdImg = cursor.getColumnIndex("img");

                    do {
                        author = new KAuthor();

                        author.mId = cursor.getString(columnIdId);
                        author.mName = cursor.getString(columnIdName);
                        author.mImg = cursor.getString(columnIdImg);

                        data.authors.add(author);
                    } while (cursor.moveToNext());
                } else {
                    // Having covers but no matching author rows still marks the whole load as
                    // failed.
                    succeeded = false;
                }
            } finally {
                cursor.close();
            }
        }
    }

    class ClearCoversOperation extends CoversOperation {
        @Override
        public void accept(DbHandler.DbHelper helper) {
            Log.d("appdev-CoversDBResponse", "OnPerformClean");
            // Only kcover is emptied, and kauthor rows stay. Because readAuthors filters by
            // kcover, those authors are no longer loaded afterwards.
            helper.getWritableDatabase().delete("kcover", null, null);
            // Always true. The delete result is not checked, and the request is never read, so
            // clear works with the null request that execute passes.
            succeeded = true;
        }
    }

}
