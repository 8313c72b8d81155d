/*
 * Saves the section list of a SectionsResponse into the sections table, loads every row back into
 * such a response, or empties the table. The three operations installed by the constructor are run
 * by DbResponseBase.execute, which hands each one the response through setRequest before the timed
 * perform and clears it afterwards. Booleans are stored as 1/0 integers and thumbnail info as a
 * byte blob.
 */
package com.m039.base.library.operation.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.m039.base.library.item.KImageInfo;
import com.m039.base.library.item.KSection;
import com.m039.base.library.net.response.ResponseBase;
import com.m039.base.library.net.response.payload.SectionsResponse;
import com.m039.base.library.net.response.payload.SectionsResponse.SectionsData;
import com.m039.base.library.server.DbHandler;
import com.m039.base.library.util.ParcelUtils;

import java.util.ArrayList;

/**
 * Обработчик ответа, содержащего массив объектов section, KSection
 */
public class SectionsDbResponse extends DbResponseBase {

    public SectionsDbResponse() {
        super();

        saveOperation = new SaveSectionsOperation();
        loadOperation = new LoadSectionsOperation();
        clearOperation = new ClearSectionsOperation();
    }

    abstract class SectionsOperation extends DbOperation {
        /**
         * Returns null for a null request or one that is not a SectionsResponse; save and load
         * then fail without any query.
         */
        SectionsData getResponse() {
            SectionsData result;
            ResponseBase response = getRequest();

            if (response instanceof SectionsResponse) {
                result = (SectionsData)((SectionsResponse)response).getData();
            } else {
                result = null;
            }

            return result;
        }
    }

    class SaveSectionsOperation extends SectionsOperation {
        @Override
        public void accept(DbHandler.DbHelper helper) {
            SectionsData data = getResponse();

            if (data == null) {
                succeeded = false;
            } else {
                ContentValues values = new ContentValues();
                SQLiteDatabase db = helper.getWritableDatabase();

                // The flag is set only inside this branch, so with a payload whose sections list
                // is null nothing is written and succeeded is not assigned here.
                if (data.sections != null) {
                    succeeded = true;

                    for (KSection section : data.sections) {
                        // Every iteration puts the same nine keys, so each row overwrites all
                        // values of the previous one even though the ContentValues is not cleared.
                        values.put("id", section.mId);
                        values.put("resource_id", section.mResourceId);
                        values.put("title", section.mTitle);
                        values.put("parent_id", section.mParentId);
                        // Booleans are stored as 1 or 0; loading maps only 1 back to true.
                        values.put("is_src", section.mIsSource ? 1 : 0);
                        values.put("is_selected", section.mIsSelected ? 1 : 0);
                        // A missing position is stored as 0. For example, a null mPositionPlace is
                        // saved as 0 and loaded back as 0, not null.
                        values.put("position_place", section.mPositionPlace == null ? 0 : section.mPositionPlace);
                        values.put("thumb", section.mThumb);
                        values.put("thumb_info", ParcelUtils.toBytes(section.getThumbInfo()));

                        // Any single -1 from replace turns the result false, while the loop still
                        // goes on to the other sections.
                        succeeded &= db.replace("sections", null, values) != -1;
                    }
                }
            }
        }
    }

    class LoadSectionsOperation extends SectionsOperation {
        @Override
        public void accept(DbHandler.DbHelper helper) {
            SectionsData data = getResponse();

            if (data == null) {
                succeeded = false;
            } else {

                SQLiteDatabase db = helper.getReadableDatabase();
                Cursor cursor = db.query("sections", null, null, null, null, null, null, null);

                try {
                    if (cursor.moveToFirst()) {
                        KSection section;
                        int columnIdId, columnIdResourceId, columnIdTitle, columnIdParentId,
                                columnIdIsSource, columnIdIsSelected, columnIdPositionPlace,
                                columnIdThumb, columnIdThumbInfo;
                        byte[] b;

                        // Success requires at least one stored row; an empty table leaves
                        // data.sections unchanged and reports failure.
                        succeeded = true;

                        // A new list replaces the previous contents of the response, so loaded
                        // sections are not appended to earlier ones.
                        data.sections = new ArrayList<>();

                        columnIdId = cursor.getColumnIndex("id");
                        columnIdResourceId = cursor.getColumnIndex("resource_id");
                        columnIdTitle = cursor.getColumnIndex("title");
                        columnIdParentId = cursor.getColumnIndex("parent_id");
                        columnIdIsSource = cursor.getColumnIndex("is_src");
                        columnIdIsSelected = cursor.getColumnIndex("is_selected");
                        columnIdPositionPlace = cursor.getColumnIndex("position_place");
                        columnIdThumb = cursor.getColumnIndex("thumb");
                        columnIdThumbInfo = cursor.getColumnIndex("thumb_info");

                        do {
                            section = new KSection();

                            section.mId = cursor.getString(columnIdId);
                            section.mResourceId = cursor.getString(columnIdResourceId);
                            section.mTitle = cursor.getString(columnIdTitle);
                            section.mParentId = cursor.getString(columnIdParentId);
                            section.mIsSource = cursor.getInt(columnIdIsSource) == 1;
                            section.mIsSelected = cursor.getInt(columnIdIsSelected) == 1;
                            // getInt gives 0 for a NULL column, which matches how a null position
                            // was saved.
                            section.mPositionPlace = cursor.getInt(columnIdPositionPlace);
                            section.mThumb = cursor.getString(columnIdThumb);

                            // A null blob gives a null thumb info. Otherwise a new KImageInfo is
                            // filled from the stored bytes.
                            b = cursor.getBlob(columnIdThumbInfo);
                            if (b == null) {
                                section.mThumbInfo = null;
                            } else {
                                section.mThumbInfo = new KImageInfo();
                                ParcelUtils.fromBytes(section.mThumbInfo, b);
                            }

                            data.sections.add(section);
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

    class ClearSectionsOperation extends SectionsOperation {
        @Override
        public void accept(DbHandler.DbHelper helper) {
            // Deletes every row and always reports success. The request is not read, so the null
            // request that clear receives does not matter.
            helper.getWritableDatabase().delete("sections", null, null);
            succeeded = true;
        }
    }

}
