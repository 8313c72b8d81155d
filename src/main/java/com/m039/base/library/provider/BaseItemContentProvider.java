/*
 * Implements a ContentProvider over one SQLite table, base_item, where each row holds an item
 * stored either as JSON text or as marshalled Parcel bytes, tagged with a string key. Subclasses
 * supply the authority and a DbHandler. onCreate opens the database and builds the URI matcher;
 * after that, query, insert, bulkInsert, update, delete and applyBatch all share one read-write
 * lock. On the client side, ItemAccessor turns items into insert operations through pooled
 * BatchBuilders and sends them as one batch through the ContentResolver. It reads rows back into
 * items through pooled CursorReaderPools, and because keys group rows, an accessor sees only rows
 * stored under its own key.
 */
package com.m039.base.library.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base class for item content providers.
 * <p/>
 * Provides basic operations: add/get/delete items.
 */
public abstract class BaseItemContentProvider extends ContentProvider {

    private static final String TAG = "user-BaseItemContentProvider";

    /**
     * Built lazily by ensureMatcher, which onCreate calls. getType, query, insert, update and
     * delete all match against it, so they depend on onCreate having run first.
     */
    private UriMatcher uriMatcher = null;

    /**
     * query takes the read lock, so several queries can run at once. Every write path takes the
     * write lock, which shuts out readers and other writers. applyBatch depends on this lock being
     * reentrant.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static class ItemUris {

        public static class UriCache {

            private static Map<String, Uri> cache = new HashMap<>();

            public static synchronized final Uri uriFor(final String authority) {
                Uri uri = cache.get(authority);
                if (uri == null) {
                    uri = Uri.parse("content://" + authority + "/base_item");
                    cache.put(authority, uri);
                }
                return uri;
            }

        }

    }

    /**
     * Describes the database a provider opens. Subclasses give its name and version, and may
     * replace the table schema by overriding helpers().
     */
    public static abstract class DbHandler extends com.m039.base.library.server.DbHandler {

        /**
         * Name of the db-handler.
         */
        public abstract String name();

        /**
         * Version of the base-item-db-handler.
         */
        public abstract int version();

        /**
         * Table helpers of the database; null means the default base_item table.
         */
        public Collection<DbHelperBase> helpers() {
            return null;
        }

        /**
         * Creates the inherited helper only once; later calls keep the first helper, so name(),
         * version() and helpers() are consulted only on the first open. When helpers() returns
         * null, the list holds just the default base_item schema.
         */
        public void open(final Context context) {
            if (helper == null) {
                Collection<DbHelperBase> helpers = helpers();
                if (helpers == null) {
                    helpers = new ArrayList<>();
                    helpers.add(DefaultDbHelper.instance());
                }
                helper = new com.m039.base.library.server.DbHandler.DbHelper(context, name(), version(), helpers);
            }
        }

        abstract static class DbHelperBase extends com.m039.base.library.database.schema.TableSchema {

        }

        /**
         * Schema of the default base_item table: an integer _id, a key column, and one column for
         * each serialization format.
         */
        public static class DefaultDbHelper extends DbHelperBase {

            private static DefaultDbHelper instance;

            @Override
            public void onCreate3(final SQLiteDatabase db) {
                db.execSQL("CREATE TABLE base_item ( _id INTEGER PRIMARY KEY,key TEXT,item_json TEXT,item_parcelable BLOB );");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade drops the table together with every stored item, then recreates it
                // empty.
                db.execSQL("DROP TABLE IF EXISTS base_item");
                onCreate3(db);
            }

            /**
             * Lazily created singleton, shared by every DbHandler whose helpers() returns null.
             */
            public static DefaultDbHelper instance() {
                if (instance == null) {
                    instance = new DefaultDbHelper();
                }
                return instance;
            }

        }

    }

    /**
     * Registers base_item as the whole table and base_item/# as one row by numeric _id. The #
     * wildcard matches digits only, so a non-numeric last segment matches neither code.
     * Synchronizing on this keeps two threads from both building the matcher.
     */
    private final void ensureMatcher() {
        synchronized (this) {
            if (uriMatcher == null) {
                uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
                uriMatcher.addURI(authority(), "base_item", API.BASE_ITEM);
                uriMatcher.addURI(authority(), "base_item/#", API.SINGLE_ITEM);
            }
        }
    }

    abstract protected String authority();

    abstract protected DbHandler dbHandler();

    /**
     * Match codes returned by uriMatcher. A URI that matches nothing yields NO_MATCH, which falls
     * through every switch below.
     */
    private class API {

        private static final int BASE_ITEM = 1;
        private static final int SINGLE_ITEM = 2;

    }

    /**
     * Fails at once when the subclass gives no handler. The database is opened before
     * ensureMatcher, and ensureMatcher calls authority(), so subclasses must have set their
     * authority before calling this.
     */
    @Override
    public boolean onCreate() {
        Log.d(TAG, "onCreate");
        final DbHandler handler = dbHandler();
        if (handler == null) {
            throw new RuntimeException("No base-item-db-handler!");
        }
        handler.open(getContext());
        ensureMatcher();
        return true;
    }

    /**
     * Yields vnd.android.cursor.dir/<authority>.base_item for the table and the
     * vnd.android.cursor.item form for a single row. Any other URI gets null.
     */
    @Override
    public String getType(Uri uri) {
        String result = null;
        switch (uriMatcher.match(uri)) {
            case API.BASE_ITEM:
                result = ContentResolver.CURSOR_DIR_BASE_TYPE +
                        "/" + authority() + ".base_item";
                break;
            case API.SINGLE_ITEM:
                result = ContentResolver.CURSOR_ITEM_BASE_TYPE +
                        "/" + authority() + ".base_item";
                break;
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Log.d(TAG, String.format("query, uri: %s, projection: %s, selection: %s, selections-args: %s, sort-order: %s",
                uri, Arrays.toString(projection), selection, Arrays.toString(selectionArgs), sortOrder));
        final Lock readLock = lock.readLock();
        readLock.lock();
        try {
            final SQLiteDatabase db = dbHandler().getHelper().getReadableDatabase();
            // A URI matching neither code skips both cases and query returns null after the lock
            // is released.
            switch (uriMatcher.match(uri)) {
                case API.BASE_ITEM:
                    return db.query(
                            "base_item",         // table
                            projection,          // columns
                            selection,           // selection
                            selectionArgs,       // selection args
                            null,                // group by
                            null,                // having
                            sortOrder,           // order by
                            null);               // limit
                // For a single-row URI the id comes from the last path segment, and the caller's
                // selection is ignored. For base_item/7 the filter becomes _id = ? with the
                // argument 7.
                case API.SINGLE_ITEM:
                    return db.query("base_item",
                            projection,
                            "_id = ?",
                            new String[]{uri.getLastPathSegment()},
                            null, null,
                            sortOrder, null);
            }
        } finally {
            readLock.unlock();
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        Log.d(TAG, String.format("insert, uri %s, values: %s", uri, contentValues));
        Uri result = null;
        final Lock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            final SQLiteDatabase db = dbHandler().getHelper().getWritableDatabase();
            switch (uriMatcher.match(uri)) {
                case API.BASE_ITEM:
                    final long id = db.insert("base_item", null, contentValues);
                    if (id != -1) {
                        result = ContentUris.withAppendedId(uri, id);
                    }
                    break;
            }
        } finally {
            writeLock.unlock();
        }
        return result;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        Log.d(TAG, String.format("applyBatch, operations: %s", operations));
        final SQLiteDatabase db = dbHandler().getHelper().getWritableDatabase();
        final Lock writeLock = lock.writeLock();
        writeLock.lock();
        db.beginTransaction();
        try {
            final ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
            writeLock.unlock();
        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        Log.d(TAG, String.format("bulkInsert, uri: %s, values: %s", uri, Arrays.toString(values)));
        int result = 0;
        final Lock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            final SQLiteDatabase db = dbHandler().getHelper().getWritableDatabase();
            db.beginTransaction();
            try {
                for (ContentValues cv : values) {
                    if (db.insert("base_item", null, cv) != -1) {
                        result++;
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            writeLock.unlock();
        }
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Log.d(TAG, String.format("delete, uri: %s, selection: %s, selectionArgs: %s",
                uri, selection, Arrays.toString(selectionArgs)));
        int result = -1;
        final Lock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            final SQLiteDatabase db = dbHandler().getHelper().getWritableDatabase();
            switch (uriMatcher.match(uri)) {
                case API.BASE_ITEM:
                    result = db.delete(
                            "base_item",         // table
                            selection,           // where
                            selectionArgs);      // where-args
                    break;

                case API.SINGLE_ITEM:
                    result = db.delete(
                            "base_item",
                            "_id = ?",
                            new String[]{uri.getLastPathSegment()}
                    );
                    break;
            }
        } finally {
            writeLock.unlock();
        }
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Log.d(TAG, String.format("update, uri: %s, values: %s, selection: %s, selectionArgs: %s",
                uri, values, selection, Arrays.toString(selectionArgs)));
        int result = -1;
        final Lock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            final SQLiteDatabase db = dbHandler().getHelper().getWritableDatabase();
            switch (uriMatcher.match(uri)) {
                case API.BASE_ITEM:
                    result = db.update(
                            "base_item",         // table
                            values,              // values
                            selection,           // selection
                            selectionArgs        // selection args
                    );
                    break;
                case API.SINGLE_ITEM:
                    result = db.update(
                            "base_item",         // table
                            values,              // values
                            "_id = ?",
                            new String[]{uri.getLastPathSegment()}
                    );
                    break;
            }
        } finally {
            writeLock.unlock();
        }
        return result;
    }

    /**
     * Client-side access to the items of one key under one authority. The static methods take the
     * authority and key as arguments, while instances keep both in fields.
     */
    public static class ItemAccessor {

        /**
         * Helper method that will be used in the next methods.
         */
        public static void readItem(final Cursor cursor, final BaseItem item, final Key itemKey) {
            final CursorReaderPool pool = CursorReaderPool.obtain();
            try {
                if (item instanceof ParcelableItem) {
                    pool.readParcel(cursor, (ParcelableItem) item, itemKey);
                } else if (item instanceof JsonItem) {
                    pool.readJson(cursor, (JsonItem) item, itemKey);
                }
            } finally {
                pool.release();
            }
        }

        /**
         * Helper-methods that will be used in methods bellow.
         */
        public static void writeItems(final Context context, final String authority, final Collection<? extends BaseItem> items, final Key itemKey) {
            if (items == null) {
                Log.wtf(TAG, "Fucking hell!!!");
                return;
            }
            final BatchBuilder builder = BatchBuilder.obtain(authority);
            try {
                for (final BaseItem item : items) {
                    if (item instanceof ParcelableItem) {
                        builder.addParcel((ParcelableItem) item, itemKey);
                    } else if (item instanceof JsonItem) {
                        builder.addJson((JsonItem) item, itemKey);
                    }
                }
                // apply also clears the operation list, so the builder goes back to the pool
                // empty.
                builder.apply(context);
            } finally {
                builder.release();
            }
        }

        /**
         * Returns all columns of every row whose key column equals the key, unsorted. A null key
         * means Key.DEFAULT, whose key is the text NULL rather than SQL NULL.
         */
        public static Cursor queryItems(final Context context, final String authority, Key itemKey) {
            if (itemKey == null) {
                itemKey = Key.DEFAULT;
            }
            final Uri uri = ItemUris.UriCache.uriFor(authority);
            return context.getContentResolver().query(
                    uri,
                    null,
                    "key = ?",
                    new String[]{ itemKey.key },
                    null);
        }

        /**
         * Deletes every row under the key. A null key again selects the rows stored under the text
         * NULL.
         */
        public static void deleteItems(final Context context, final String authority, Key itemKey) {
            if (itemKey == null) {
                itemKey = Key.DEFAULT;
            }
            final Uri uri = ItemUris.UriCache.uriFor(authority);
            context.getContentResolver().delete(
                    uri,
                    "key = ?",
                    new String[]{ itemKey.key });
        }

        protected String authority;

        /**
         * Key of every row this accessor writes, reads and deletes. The one-argument constructor
         * shares the Key.DEFAULT instance.
         */
        protected Key itemKey;

        public ItemAccessor(final String authority) {
            this.authority = authority;
            this.itemKey = Key.DEFAULT;
        }

        /**
         * Builds a fresh Key so the shared DEFAULT instance is never changed.
         */
        public ItemAccessor(final String authority, final String key) {
            this.authority = authority;
            this.itemKey = new Key();
            this.itemKey.key = key;
        }

        /**
         * Writes the items under the key of this accessor.
         */
        public void write(final Context context, final Collection<? extends BaseItem> items) {
            if (items != null) {
                writeItems(context, authority, items, itemKey);
            }
        }

        /**
         * Deletes every row under this key before writing, so afterwards the key holds only the
         * given items. A null collection leaves the stored rows as they are.
         */
        public void replace(final Context context, final Collection<? extends BaseItem> items) {
            if (items != null) {
                delete(context);
                write(context, items);
            }
        }

        /**
         * Use this method when you have a cursor that contains
         * fully initialized item.
         */
        public void readItem(final Cursor cursor, final BaseItem item) {
            readItem(cursor, item, null);
        }

        public Cursor query(final Context context) {
            return queryItems(context, authority, itemKey);
        }

        public void delete(final Context context) {
            deleteItems(context, authority, itemKey);
        }

        /**
         * Holds up to six idle reader sets for reuse across readItem calls. Each set creates its
         * parcel and JSON readers on first use and keeps them afterwards.
         */
        public static class CursorReaderPool {

            private static final CursorReaderPool[] pool = new CursorReaderPool[6];

            /* package */ ParcelReader parcelReader;

            /* package */ JsonCursorReader jsonReader;

            /**
             * Hands out the first pooled instance and empties its slot, so no other caller can get
             * it. When all six slots are empty, a new instance is made.
             */
            public static CursorReaderPool obtain() {
                synchronized (pool) {
                    for (int i = 0; i < pool.length; i++) {
                        CursorReaderPool obj = pool[i];
                        if (obj == null) {
                            continue;
                        }
                        pool[i] = null;
                        return obj;
                    }
                }
                return new CursorReaderPool();
            }

            /**
             * Puts this instance into the first empty slot. When all six slots are full, it is not
             * kept.
             */
            public final void release() {
                synchronized (pool) {
                    for (int i = 0; i < pool.length; ++i) {
                        if (pool[i] == null) {
                            pool[i] = this;
                            break;
                        }
                    }
                }
            }

            public void readParcel(final Cursor cursor, final ParcelableItem item, final Key itemKey) {
                if (parcelReader == null) {
                    parcelReader = new ParcelReader();
                }
                parcelReader.readParcel(cursor, item, itemKey);
            }

            public void readJson(final Cursor cursor, final JsonItem item, final Key itemKey) {
                if (jsonReader == null) {
                    jsonReader = new JsonCursorReader();
                }
                jsonReader.readJson(cursor, item, itemKey);
            }

        }

        public static class ParcelReader {

            /**
             * Read the item from the parcel stored in {@code cursor}.
             */
            public void readParcel(final Cursor cursor, final ParcelableItem item, final Key itemKey) {
                // Expects the row to hold a blob in item_parcelable, as ParcelOpBuilder writes.
                // The bytes are unmarshalled into a pooled Parcel and the position is reset to 0,
                // since unmarshall leaves it at the end. The item must then read its fields in the
                // order it wrote them.
                final byte[] bytes = cursor.getBlob(cursor.getColumnIndex("item_parcelable"));
                final Parcel parcel = Parcel.obtain();
                try {
                    parcel.unmarshall(bytes, 0, bytes.length);
                    parcel.setDataPosition(0);
                    item.readFromParcel(parcel);
                } finally {
                    parcel.recycle();
                }
            }

        }

        public static class JsonCursorReader {

            /**
             * Read the item from the json stored in {@code cursor}.
             */
            public void readJson(final Cursor cursor, final JsonItem item, final Key itemKey) {
                // A row whose item_json is null leaves the item unchanged. An IOException while
                // parsing is swallowed, so the item keeps whatever readJson had set before the
                // failure.
                final String json = cursor.getString(cursor.getColumnIndex("item_json"));
                if (json != null) {
                    try {
                        item.readJson(new JsonReader(new StringReader(json)));
                    } catch (IOException ignored) {
                    }
                }
            }

        }

        /**
         * Collects insert operations for one authority and sends them in a single applyBatch call.
         * Instances are pooled the same way as CursorReaderPool, and the op builders an instance
         * creates are kept when it is reused.
         */
        public static class BatchBuilder {

            private static final BatchBuilder[] pool = new BatchBuilder[6];

            /* package */ String authority;

            /* package */ Uri uri;

            /* package */ ArrayList<ContentProviderOperation> operations;

            ParcelOpBuilder parcelBuilder;

            JsonOpBuilder jsonBuilder;

            /**
             * A pooled instance is bound to the new authority and cleared before it is handed out,
             * so operations left by an earlier user never reach this batch.
             */
            public static BatchBuilder obtain(final String authority) {
                synchronized (pool) {
                    for (int i = 0; i < pool.length; i++) {
                        BatchBuilder obj = pool[i];
                        if (obj == null) {
                            continue;
                        }
                        pool[i] = null;
                        obj.authority = authority;
                        obj.uri = ItemUris.UriCache.uriFor(authority);
                        obj.clear();
                        return obj;
                    }
                }
                return new BatchBuilder(authority);
            }

            public final void release() {
                synchronized (pool) {
                    for (int i = 0; i < pool.length; ++i) {
                        if (pool[i] == null) {
                            pool[i] = this;
                            break;
                        }
                    }
                }
            }

            public BatchBuilder(final String authority) {
                operations = new ArrayList<>();
                jsonBuilder = null;
                parcelBuilder = null;
                this.authority = authority;
                this.uri = ItemUris.UriCache.uriFor(authority);
            }

            /**
             * Don't forget to call apply().
             */
            public BatchBuilder addJson(final JsonItem item, final Key itemKey) {
                if (jsonBuilder == null) {
                    jsonBuilder = new JsonOpBuilder();
                }
                // A null op means writing the JSON failed. That item is left out, and the rest of
                // the batch still goes ahead.
                final ContentProviderOperation op = jsonBuilder.buildJsonInsert(uri, item, itemKey);
                if (op != null) {
                    operations.add(op);
                } else {
                    Log.wtf(TAG, "FUCKING HELL!");
                }
                return this;
            }

            /**
             * Parcel items are stored as marshalled bytes in item_parcelable under the given key;
             * a null key means Key.DEFAULT.
             */
            public BatchBuilder addParcel(final ParcelableItem item, final Key key) {
                if (parcelBuilder == null) {
                    parcelBuilder = new ParcelOpBuilder();
                }
                final ContentProviderOperation op = parcelBuilder.buildParcelInsert(uri, item, key);
                if (op != null) {
                    operations.add(op);
                } else {
                    Log.wtf(TAG, "FUCKING HELL!");
                }
                return this;
            }

            public BatchBuilder clear() {
                operations.clear();
                return this;
            }

            /**
             * Clears the list after sending whether or not the batch succeeded, because applyBatch
             * swallows failures.
             */
            public void apply(final Context context) {
                applyBatch(context);
                clear();
            }

            public void applyBatch(final Context context) {
                try {
                    // OperationApplicationException and RemoteException are caught and dropped, so
                    // apply returns normally either way.
                    context.getContentResolver().applyBatch(authority, operations);
                } catch (OperationApplicationException | RemoteException ignored) {
                }
            }

        }

        /**
         * Reuses one StringWriter for every item. It is truncated to zero length before each item,
         * so JSON from an earlier item never leaks into the next.
         */
        private static class JsonOpBuilder {

            StringWriter buffer = new StringWriter();

            /**
             * Create new insert-operation with json from {@param item}.
             */
            public ContentProviderOperation buildJsonInsert(final Uri uri, final JsonItem item, Key itemKey) {
                if (itemKey == null) {
                    itemKey = Key.DEFAULT;
                }
                buffer.getBuffer().setLength(0);
                try {
                    final JsonWriter jsonWriter = new JsonWriter(buffer);
                    item.writeJson(jsonWriter);
                    jsonWriter.flush();
                } catch (IOException ignored) {
                    // A write failure yields null, which addJson leaves out of the batch.
                    return null;
                }
                // The JSON text is stored in item_json together with the key, and item_parcelable
                // is left unset in this row.
                return ContentProviderOperation
                        .newInsert(uri)
                        .withValue("item_json", buffer.toString())
                        .withValue("key", itemKey.key)
                        .build();
            }

        }

        private static class ParcelOpBuilder {

            /**
             * Create new insert-operation with parcel from {@param item}.
             */
            public ContentProviderOperation buildParcelInsert(final Uri uri, final ParcelableItem item, Key itemKey) {
                if (itemKey == null) {
                    itemKey = Key.DEFAULT;
                }
                // The marshalled bytes are taken while building the operation, before recycle runs
                // in finally.
                final Parcel parcel = Parcel.obtain();
                try {
                    item.writeToParcel(parcel, 0);
                    return ContentProviderOperation
                            .newInsert(uri)
                            .withValue("item_parcelable", parcel.marshall())
                            .withValue("key", itemKey.key)
                            .build();
                } finally {
                    parcel.recycle();
                }
            }

        }

        /**
         * Items stored as marshalled Parcel bytes. readFromParcel must read back exactly what
         * writeToParcel wrote, because the bytes are replayed in that order.
         */
        public interface ParcelableItem extends BaseItem {

            void readFromParcel(Parcel parcel);

            void writeToParcel(Parcel parcel, int flags);

            void writeToParcel3(Parcel parcel, int flags);

            void writeToParcel4(Parcel parcel);

        }

        /**
         * Items stored as JSON text. readJson receives a reader over the text that writeJson
         * produced.
         */
        public interface JsonItem extends BaseItem {

            void readJson(JsonReader reader) throws IOException;

            void writeJson(JsonWriter writer) throws IOException;

        }

        public interface BaseItem {

        }

        /**
         * Groups rows, and its value is matched exactly through key = ?. DEFAULT is one shared
         * instance whose key is the four-letter text NULL, and rows written without a key are
         * stored under it.
         */
        public static class Key {

            public static final Key DEFAULT = new Key();

            public String key = "NULL";

        }

    }

}
