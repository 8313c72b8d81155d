/*
 * Measures image width and height from URLs and caches the results in an SQLite table named image.
 * requestDimension answers from that table through queryDimension when a row exists. Otherwise it
 * starts this service with a single-URL action, attaching a DimensionReceiver when a callback is
 * given. handleIntent sends each action to fetchDimension or fetchDimensions. Both run
 * measureFromUrl on worker threads under a time limit, store what they measured, and write results
 * or error extras onto the intent. On the receiving side, DimensionState parses those extras. The
 * database helper is one static instance shared by the service and the static query methods.
 */
package com.m039.base.library.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.m039.base.library.item.BaseItem;
import com.m039.base.library.util.ParcelUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class ImageService extends BaseIntentService {

    /**
     * Created lazily by getDatabase; the service's onCreate makes sure it exists before
     * saveDimension uses the field directly.
     */
    static volatile DimensionDbHelper database;

    static ImageService.DimensionDbHelper getDatabase(Context context) {
        if (ImageService.database == null) {
            ImageService.database = new ImageService.DimensionDbHelper(context);
        }
        return ImageService.database;
    }

    public ImageService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        getDatabase(this);
    }

    @Override
    protected void handleIntent(final Intent intent) {
        Log.d("sample-ImageService", "onHandleIntent " + intent);

        final String action = intent.getAction();

        if (action.equals("com.m039.kula.base_intent_service.action.GET_IMAGE_DIMENSION")) {
            fetchDimension(intent, intent.getStringExtra("com.m039.kula.base_intent_service.extra.URL"));
        } else if (action.equals("com.m039.kula.base_intent_service.action.GET_IMAGE_DIMENSIONS")) {
            fetchDimensions(intent, intent.getStringArrayListExtra("com.m039.kula.base_intent_service.extra.URLS"));
        }

        // Runs after either branch has written its extras onto intent, and also for unknown
        // actions.
        super.handleIntent(intent);
    }

    @Deprecated
    void fetchDimension(final Intent intent, final String url) {
        // The measuring thread writes into this reference; it is read here after the wait ends,
        // whether or not the measurement has finished.
        final AtomicReference<Dimension> ref = new AtomicReference<Dimension>();

        Thread thread = new Thread(){
            public void run() {
                ref.set(Dimension.measureFromUrl(url));
            }
        };
        thread.start();

        try {
            // Waits at most 1500 ms; an InterruptedException ends the wait early and is ignored.
            thread.join(1500);
        } catch (InterruptedException e) {}

        String errorText = "";

        // A thread still alive after the wait is interrupted and reported as Timeout; a
        // measurement that returned null in time leaves errorText empty.
        if (thread.isAlive()) {
            thread.interrupt();
            errorText = "Timeout";
        }

        Dimension d = ref.get();
        String tailT = "onGetImageDimension:\n dimension = " + d + "\n";

        if (d != null) {
            // Each success inserts a new row, and the table has no uniqueness on url, so repeated
            // measurements of one URL add duplicate rows.
            saveDimension(intent, url, d);
            intent.putExtra("com.m039.kula.base_intent_service.extra.DIMENSION", d);
        } else {
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", errorText);
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", "");
        }

        Log.d("sample-ImageService", tailT);
    }

    void saveDimension(final Intent intent, final String url, final Dimension dimension) {
        if (dimension == null) {
            Log.wtf("sample-ImageService", "onGetImageDimensionLocal: failed to save dimensions == null, url == " + url + " [maybe bad urls]");
        } else {
            // Relies on the static helper already existing, which onCreate ensures.
            final SQLiteDatabase db = database.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("url", url);
            values.put("width", dimension.width);
            values.put("height", dimension.height);

            db.insert("image", null, values);
        }
    }

    void fetchDimensions(final Intent intent, final List<String> urls) {
        // Ten threads, one task per URL; duplicate URLs collapse into one map key, and a failed
        // measurement stores a null value, which the synchronized HashMap accepts.
        final ExecutorService exec = Executors.newFixedThreadPool(10);
        final Map<String, Dimension> dimensions = Collections.synchronizedMap(new HashMap<String, Dimension>());

        for (final String url : urls) {
            exec.submit(new Runnable() {
                @Override
                public void run() {
                    dimensions.put(url, Dimension.measureFromUrl(url));
                }
            });
        }

        // shutdown lets the queued tasks finish; awaitTermination then waits up to 2 s for all of
        // them.
        exec.shutdown();

        int delay = 2000;//2sec

        String tailT = "onGetImageDimensions:\n";

        try {

            // All or nothing: if any task is still running after 2 s, nothing is saved or
            // returned, not even the finished measurements, and the running tasks are not
            // cancelled.
            if (exec.awaitTermination(delay, TimeUnit.MILLISECONDS)) {

                tailT = "onGetImageDimensions:\n dimensions = " + dimensions + "\n";

                // Null values in the map are only logged by saveDimension, not inserted.
                saveDimensions(intent, dimensions);

                // The key and value lists are copied from the same unchanged HashMap, so they
                // iterate in matching order and index i of each refers to the same URL, which
                // readDimensionsFromIntent relies on.
                intent.putExtra("com.m039.kula.base_intent_service.extra.URLS", new ArrayList<String>(dimensions.keySet()));
                intent.putExtra("com.m039.kula.base_intent_service.extra.DIMENSION", new ArrayList<Dimension>(dimensions.values()));

            } else {

                intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", "");
                intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", "timeout");

            }

        } catch (InterruptedException e) {

            // An interrupted wait is reported the same way as a timeout.
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", "");
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", "timeout");

        }

        Log.d("sample-ImageService", tailT);
    }

    void saveDimensions(final Intent intent, final Map<String, Dimension> dimensions) {
        for (Map.Entry<String, Dimension> entry : dimensions.entrySet()) {
            saveDimension(intent, entry.getKey(), entry.getValue());
        }
    }

    static class DimensionDbHelper extends SQLiteOpenHelper {

        DimensionDbHelper(final Context context) {
            // Database name ImageService, schema version 1; raising the version runs onUpgrade,
            // which drops the table and with it every cached dimension.
            super(context, "ImageService", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // There is no key or index on url, so lookups scan the table and duplicates are
            // allowed.
            db.execSQL("CREATE TABLE image (url TEXT,width INTEGER,height INTEGER);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS image");

            onCreate(db);
        }

    }

    public static class DimensionState extends IntentResult {

        String url;

        Dimension dimension;

        Map<String, Dimension> cache = new HashMap<String, Dimension>();

        @Override
        public void parseIntent(Intent msg) {
            super.parseIntent(msg);
            url = msg.getStringExtra("com.m039.kula.base_intent_service.extra.URL");
            dimension = msg.getParcelableExtra("com.m039.kula.base_intent_service.extra.DIMENSION");
            readDimensionsFromIntent(msg);
        }

        /**
         * Pairs the two lists by index only when both are present and equal in length; otherwise
         * nothing is added. Entries are never removed, so the cache grows across parses.
         */
        void readDimensionsFromIntent(Intent msg) {
            List<String> iUrls = msg.getStringArrayListExtra("com.m039.kula.base_intent_service.extra.URLS");
            List<Dimension> iDms = msg.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.DIMENSION");

            if (iUrls != null && iDms != null) {
                if (iUrls.size() == iDms.size()) {
                    int length = iUrls.size();

                    for (int i = 0; i < length; i++) {
                        cache.put(iUrls.get(i), iDms.get(i));
                    }
                }
            }
        }

        public Dimension getDimension() {
            return dimension;
        }

    }

    public static abstract class DimensionReceiver extends MessengerHandler {

        DimensionState data = new DimensionState();

        @Override
        public IntentResult getResult() {
            return data;
        }

        public Dimension getDimension() {
            return data.getDimension();
        }

    }

    public interface DimensionCallback {
        public void onDimension(Dimension dimension);
    }

    /**
     * Returns the first matching row, or null when none exists. String.valueOf turns a null url
     * into the text "null", so the query still runs.
     */
    public static Dimension queryDimension(final Context forContext, final String url) {
        Dimension result = null;

        final DimensionDbHelper database = ImageService.getDatabase(forContext);
        final SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.query("image", new String[]{"width", "height"}
                , "url = ?", new String[]{String.valueOf(url)}, null, null, null, null);

        try {

            if (cursor.moveToFirst()) {
                int wColumn = cursor.getColumnIndex("width");
                int hColumn = cursor.getColumnIndex("height");

                result = new Dimension(cursor.getInt(wColumn), cursor.getInt(hColumn));
            }

        } finally {

            cursor.close();

        }

        return result;
    }

    /**
     * With a cached row, the callback runs synchronously on the caller's thread. Otherwise the
     * answer arrives later through the receiver's onSuccess or onError. With a null callback the
     * service is still started, so the URL gets measured and cached without a reply.
     */
    public static void requestDimension(final Context forContext, final String url, final DimensionCallback callback) {
        final Dimension dimension = queryDimension(forContext, url);

        if (dimension != null) {//they exists in database(cache), just returns them
            if (callback != null) {
                callback.onDimension(dimension);
            }
        } else if (dimension == null) {//not cached, ask the service to measure it
            final DimensionReceiver receiver = callback == null ? null : new DimensionReceiver() {
                @Override
                public void onSuccess() {
                    callback.onDimension(getDimension());
                }

                @Override
                public void onError() {
                    callback.onDimension(null);
                }
            };

            final Intent intent = new Intent(forContext, ImageService.class);
            intent.setAction("com.m039.kula.base_intent_service.action.GET_IMAGE_DIMENSION");
            intent.putExtra("com.m039.kula.base_intent_service.extra.URL", url);

            if (receiver != null) {
                // Only a request with a callback gets the receiver attached through
                // createMessengerIntent.
                receiver.createMessengerIntent(intent);
            }

            forContext.startService(intent);
        }
    }

    public static class Dimension extends BaseItem implements Parcelable {

        /**
         * Boxed so that parcels can carry missing values through ParcelUtils.readIntObject.
         */
        public Integer width;

        public Integer height;

        public Dimension(final int width, final int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String getKey() {
            return "";
        }

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeToParcel2 writes the base fields, then width, then height; readFromParcel reads
         * them back in that same order, so the two must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            writeToParcel2(dest, flags);
        }

        public static final Creator<Dimension> CREATOR = new Creator<Dimension>() {
            @Override
            public Dimension createFromParcel(Parcel in) {
                return new Dimension(in);
            }

            @Override
            public Dimension[] newArray(int size) {
                return new Dimension[size];
            }
        };

        @Override
        public void readFromParcel(Parcel in) {
            super.readFromParcel(in);
            width = ParcelUtils.readIntObject(in);
            height = ParcelUtils.readIntObject(in);
        }

        @Override
        public void writeToParcel2(Parcel dest, int flags) {
            super.writeToParcel2(dest, flags);
            ParcelUtils.writeInteger(dest, flags, width);
            ParcelUtils.writeInteger(dest, flags, height);
        }

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH
                    , "Dimension [%d:%d]", width, height);
        }

        public static Dimension measureFromUrl(final String url) {
            Dimension result = null;

            InputStream is = null;
            try{
                is = (InputStream) new URL(url).openStream();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the header, so no pixel memory is allocated. If the stream is not a
                // decodable image, outWidth and outHeight are -1 and null is returned, as on an
                // exception.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeStream(is, null, options);
                // Both sides must be positive for a result, so a zero-sized header also yields
                // null.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    result = new Dimension(options.outWidth, options.outHeight);
                }
            } catch (Exception e) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {}
                }
            }

            return result;
        }

        @Override
        public int hashCode() {
            // Combines the two sides with the 17/31 scheme: width 100 and height 50 give 31 * 17 +
            // 100 = 627, then 31 * 627 + 50 = 19487. Unboxing a null width or height here throws.
            int result = 17;
            result = 31 * result + width;
            result = 31 * result + height;
            return result;
        }

        /**
         * Used by CREATOR; it fills the fields through readFromParcel, which keeps construction in
         * step with the parcel layout.
         */
        private Dimension(Parcel in) {
            readFromParcel(in);
        }
    }
}
