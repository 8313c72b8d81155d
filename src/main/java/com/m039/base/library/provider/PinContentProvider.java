/*
 * Configures the item provider for pins, replacing the default schema with one whose _id is a
 * string chosen by the caller and which adds a timestamp column. The authority comes from the
 * package name and is set in onCreate, before the base class needs it. PinItemAccessor adds per-id
 * operations to the key-based ones inherited from ItemAccessor. They filter on _id through the
 * table URI rather than base_item/#, since that pattern matches numeric segments only. Its query
 * lists items with the newest timestamp first.
 */
package com.m039.base.library.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;

public class PinContentProvider extends BaseItemContentProvider {

    public static class PinUris extends BaseItemContentProvider.ItemUris {

        public static class PinUriCache extends BaseItemContentProvider.ItemUris.UriCache {

            public static Uri uri;

        };

    }

    /**
     * Because _id is not declared INTEGER PRIMARY KEY, it is not the rowid alias, so rows are
     * addressed by the caller's id. The key, item_json and item_parcelable columns match the
     * default table, so the base provider's code works unchanged.
     */
    static class PinDbHelper extends com.m039.base.library.provider.BaseItemContentProvider.DbHandler.DefaultDbHelper {

        private static PinDbHelper instance;

        @Override
        public void onCreate3(final SQLiteDatabase db) {
            db.execSQL("CREATE TABLE base_item ( _id STRING PRIMARY KEY,key TEXT,timestamp LONG,item_json TEXT,item_parcelable BLOB );");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A version change drops every pin and recreates the table empty.
            db.execSQL("DROP TABLE IF EXISTS base_item");
            onCreate3(db);
        }

        /**
         * Hides DefaultDbHelper.instance() with a separate singleton, so helpers() gets the pin
         * schema and not the default one.
         */
        public static PinDbHelper instance() {
            if (instance == null) {
                instance = new PinDbHelper();
            }
            return instance;
        }

    }

    public static PinItemAccessor itemHandler;

    public static String authority = null;

    protected DbHandler handler = new DbHandler() {
        @Override
        public String name() {
            return "PinContentProvider";
        }

        @Override
        public int version() {
            return 3;
        }

        // Because this list is not null, open builds the database with PinDbHelper alone and never
        // adds the default base_item schema.
        @Override
        public Collection<DbHelperBase> helpers() {
            final ArrayList<DbHelperBase> result = new ArrayList<>();
            result.add(PinDbHelper.instance());
            return result;
        }
    };

    public static class PinItemAccessor extends BaseItemContentProvider.ItemAccessor {

        public PinItemAccessor() {
            super(PinContentProvider.authority);
        }

        /**
         * Check is there such item in db.
         */
        public boolean contains(final Context context, final String id) {
            if (id == null || id.isEmpty()) {
                return false;
            }
            boolean result = false;
            final Uri uri = PinUris.PinUriCache.uriFor(authority);
            final Cursor cursor = context.getContentResolver().query(
                    uri,
                    new String[]{ "_id" },
                    "_id = ?",
                    new String[]{ id },
                    null);
            if (cursor != null) {
                try {
                    result = cursor.getCount() >= 1;
                } finally {
                    cursor.close();
                }
            }
            return result;
        }

        /**
         * Check is the pin-storage empty.
         * You should call {@link #query} if you want to query items.
         */
        public boolean isEmpty(final Context context) {
            boolean result = true;
            final Uri uri = PinUris.PinUriCache.uriFor(authority);
            final Cursor cursor = context.getContentResolver().query(
                    uri,
                    new String[] { "_id" },
                    null,
                    null,
                    null);
            if (cursor != null) {
                try {
                    result = cursor.getCount() <= 0;
                } finally {
                    cursor.close();
                }
            }
            return result;
        }

        /**
         * Delete the item.
         */
        public boolean remove(final Context context, final String id) {
            if (id == null || id.isEmpty()) {
                return false;
            }
            boolean result = false;
            final Uri uri = PinUris.PinUriCache.uriFor(authority);
            final int rows = context.getContentResolver().delete(
                    uri,
                    "_id = ?",
                    new String[]{ id }
            );
            if (rows == 1) {
                result = true;
            }
            return result;
        }

        /**
         * Save the item under {@code id}, associated with {@code timestamp}.
         */
        public boolean insert(final Context context, final String id, final long timestamp, final ParcelableItem item) {
            if (id == null || id.isEmpty()) {
                return false;
            }
            remove(context, id);
            boolean result = false;
            final Uri uri = PinUris.PinUriCache.uriFor(authority);
            final Parcel parcel = Parcel.obtain();
            try {
                final ContentValues cv = new ContentValues();
                item.writeToParcel(parcel, 0);
                cv.put("_id", id);
                cv.put("timestamp", timestamp);
                cv.put("item_parcelable", parcel.marshall());
                cv.put("key", itemKey.key);
                final Uri inserted = context.getContentResolver().insert(uri, cv);
                if (inserted != null) {
                    result = true;
                }
            } finally {
                parcel.recycle();
            }
            return result;
        }

        /**
         * Query all items for the current key, sorted by timestamp DESC.
         */
        @Override
        public Cursor query(final Context context) {
            final Uri uri = ItemUris.UriCache.uriFor(authority);
            return context.getContentResolver().query(
                    uri,
                    null,
                    "key = ?",
                    new String[]{ itemKey.key },
                    "timestamp DESC");
        }

    }

    static void initAuthority(Context context) {
        setAuthority(context.getPackageName() + ".provider.PinContentProvider");
    }

    /**
     * The authority is stored before the accessor is built, because PinItemAccessor reads the
     * static field in its constructor.
     */
    static void setAuthority(final String authority) {
        PinContentProvider.authority = authority;
        PinUris.PinUriCache.uri = PinUris.PinUriCache.uriFor(authority);
        itemHandler = new PinItemAccessor();
    }

    @Override
    public boolean onCreate() {
        // Must run before super.onCreate, whose ensureMatcher calls authority().
        initAuthority(getContext());
        return super.onCreate();
    }

    @Override
    public String authority() {
        // Thrown when asked before initAuthority or setAuthority has stored a value.
        if (authority == null) {
            throw new RuntimeException("Authority is NULL");
        }
        return authority;
    }

    @Override
    public DbHandler dbHandler() {
        return handler;
    }

}
