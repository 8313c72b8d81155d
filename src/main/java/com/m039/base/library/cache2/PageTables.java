/*
 * Defines the schema of the offline page cache. The page table holds tagged timestamp ranges. The
 * wide preview table stores each preview as one flattened row, with nested fields joined by double
 * underscores, such as content__image_info__width. Its composite key (page_id, preview__id) allows
 * one preview id on many pages but only once per page. One shared instance handles both creation
 * and upgrade, and an upgrade throws away all cached rows.
 */
package com.m039.base.library.cache2;

import android.database.sqlite.SQLiteDatabase;

import com.m039.base.library.database.schema.TableSchema;

public class PageTables extends TableSchema {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    static PageTables instance = new PageTables();

    @Override
    public void onCreate3(SQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite assign ids that are never reused. The tag and both timestamps
        // have no NOT NULL constraint.
        db.execSQL("CREATE TABLE page " +
                "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "tag TEXT," +
                "timestamp_max INTEGER," +
                "timestamp_min INTEGER);");

        // The index matches the order timestamp_max DESC, then timestamp_min DESC, so queries that
        // sort pages newest-first by these columns can use it.
        db.execSQL("CREATE INDEX timestamps_idx ON page (timestamp_max DESC,timestamp_min DESC);");

        // preview
        db.execSQL("CREATE TABLE preview " +
                "(page_id INTEGER," +
                "preview__id TEXT," +
                "preview__width TEXT," +
                "preview__height TEXT," +
                "preview__left TEXT," +
                "preview__top TEXT," +
                "preview__right TEXT," +
                "preview__bottom TEXT," +

                "content__id TEXT," +
                "content__title TEXT," +
                "content__subtitle TEXT," +
                "content__preview TEXT," +
                "content__img TEXT," +
                "content__low_res_img TEXT," +
                "content__url TEXT," +
                "content__body TEXT," +
                "content__date TEXT," +
                "content__outer_id TEXT," +
                "content__timestamp INTEGER," +
                "content__is_status INTEGER," +
                "content__category_name TEXT," +
                "content__section_name TEXT," +
                "content__external_analytics_url_on_click TEXT," +
                "content__external_analytics_url_on_grid_view TEXT," +
                "content___external_analytics_url_on_fullscreen_view TEXT," +

                "content__ad_info__sponsor_name TEXT," +
                "content__publisher_data__column_0 TEXT," +
                "content__publisher_data__column_1 TEXT," +
                "content__publisher_data__column_2 TEXT," +
                "content__image_info__width REAL," +
                "content__image_info__height REAL," +
                "content__image_info__faces_center_x REAL," +
                "content__image_info__faces_center_y REAL," +

                "ad__id TEXT," +
                "ad__url TEXT," +
                "ad__web_content_url TEXT," +
                "ad__img TEXT," +
                "ad__img_landscape TEXT," +
                "ad__type_id TEXT," +
                "ad__provider_id TEXT," +
                "ad__is_native_url INTEGER," +
                "ad__campaign_id TEXT," +
                "ad__timestamp INTEGER," +
                "ad__external_analytics_url_on_click TEXT," +
                "ad__external_analytics_url_on_grid_view TEXT," +
                "ad__external_analytics_url_on_fullscreen_view TEXT," +

                "ad_provider__id TEXT," +
                "ad_provider__name TEXT," +
                "ad_provider__url TEXT," +

                "content_type__id TEXT," +
                "content_type__name TEXT," +

                "author__id TEXT," +
                "author__name TEXT," +
                "author__img TEXT," +

                "source__id TEXT," +
                "source__name TEXT," +
                "source__img TEXT," +

                " PRIMARY KEY (page_id, preview__id));");
    }

    /**
     * Both version numbers are ignored. Any version change, for example from 6 to 7, drops both
     * tables and recreates them empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing when a table is absent.
        db.execSQL("DROP TABLE IF EXISTS page");
        db.execSQL("DROP TABLE IF EXISTS preview");

        // SQLiteOpenHelper runs onUpgrade inside a transaction, so if recreation fails, the drops
        // are rolled back too.
        onCreate3(db);
    }

    /**
     * Returns the instance built at class load.
     */
    public static PageTables getInstance() {
        return instance;
    }
}
