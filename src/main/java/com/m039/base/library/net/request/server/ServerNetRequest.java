/*
 * Requests to the main server, with an optional freshness check backed by a local "updates" table
 * keyed by request path. When checkUpdates is set, send first issues a nested updates request with
 * the same params. It compares the server's timestamp for this path with the newest stored one and
 * skips the fetch unless the server's is newer. After a fetch, a successful reply is written to
 * the cache, which is cleared first by default. If that save succeeds and a timestamp was fetched,
 * the timestamp is stored for the path. create picks the response and cache types from keywords in
 * the path.
 */
package com.m039.base.library.net.request.server;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.m039.base.library.resources5.Resources2;
import com.m039.base.library.operation.database.CoversDbResponse;
import com.m039.base.library.operation.database.DbResponseBase;
import com.m039.base.library.operation.database.SectionsDbResponse;
import com.m039.base.library.operation.database.UpdatesDbResponse;
import com.m039.base.library.server.DbHandler;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.base.library.net.request.NetRequest;
import com.m039.base.library.net.response.payload.ContentResponse;
import com.m039.base.library.net.response.payload.CoverResponse;
import com.m039.base.library.net.response.payload.EnvelopeResponse;
import com.m039.base.library.net.response.payload.SectionsResponse;
import com.m039.base.library.net.response.payload.TimestampResponse;
import com.m039.base.library.util.ResourceUtils;

import java.util.concurrent.atomic.AtomicLong;

public class ServerNetRequest extends NetRequest {

    public static String coversPath = "/covers";
    public static String sectionsPath = "/sections/get";
    public static String updatesPath = "/updates";
    public static String pushPath = "/push/add";
    public static String contentPath = "/content";
    public static String rssPath = "/content/rss";
    public static String searchPath = "/search";

    /**
     * Reset at the start of each send; true means the fetch was skipped.
     */
    private boolean upToDate = false;

    protected boolean checkUpdates = false;

    /**
     * When true, the cache is emptied before the new reply is saved, so its rows are replaced
     * rather than merged.
     */
    protected boolean clearBeforeSave = true;

    /**
     * The nested updates request turns this off, so its own reply is neither cached nor
     * timestamped.
     */
    protected boolean saveResult = true;

    public static ServerNetRequest create(Context context, String path) {
        ServerNetRequest request = new ServerNetRequest(context, path);

        String blankPath = path;

        // Substring checks run in this order, so a path containing both "updates" and "content"
        // counts as updates. rssPath falls into the content branch and gets no cache, and pushPath
        // gets an EnvelopeResponse.
        if (blankPath.contains("updates")) {
            request.api = new TimestampResponse();
            request.cache = new UpdatesDbResponse();
            request.checkUpdates = false;
        } else if (blankPath.contains("sections")) {
            request.api = new SectionsResponse();
            request.cache = new SectionsDbResponse();
            request.checkUpdates = true;
        } else if (blankPath.contains("covers")) {
            request.api = new CoverResponse();
            request.cache = new CoversDbResponse();
            request.checkUpdates = true;
        } else if (blankPath.contains("content") || blankPath.contains("search")) {
            request.api = new ContentResponse();
        } else {
            request.api = new EnvelopeResponse();
        }

        return request;
    }

    public ServerNetRequest(Context context, String path) {
        super(context, path);
    }

    @Override
    public String getBaseUrl(Context context) {
        // Resolved on every construction, not cached in a static field as AdNetRequest does.
        return ResourceUtils.getStringOrDefault(context, Resources2.StringIds.server__dev_base_url,
                Resources2.StringIds.server__base_url);
    }

    @Override
    public void send(Context context) {
        upToDate = false;
        DbHandler dbHandler = ServerDbHandler.getInstance(context);

        long timestamp = -1;

        // Asks the server for the latest timestamp and skips the request if the stored one is not older
        if (checkUpdates) {
            ServerNetRequest updatesRequest = ServerNetRequest.create(context, updatesPath);
            // Shares this request's map object, so the updates request sends exactly the same
            // parameters.
            updatesRequest.setParams(params);
            updatesRequest.saveResult = false;
            updatesRequest.send(context);

            long oldTimestamp = getTimestamp(context);
            // create gives updates paths a TimestampResponse, which makes this cast hold.
            timestamp = fetchTimestamp((TimestampResponse) updatesRequest.api);

            // With 1500 stored, a fetched 1500 skips the fetch and a fetched 1600 sends it. With
            // no stored row the old value is -1, so any fetched timestamp of 0 or more triggers
            // the fetch.
            if (timestamp <= oldTimestamp) {
                upToDate = true;
            }

            Log.d("sample-ServerNetRequest", String.format("%s old-timestamp %s, new-timestamp %s", url, oldTimestamp, timestamp));
        }

        if (!upToDate) {
            super.send(context);
            if (saveResult) {
                // timestamp stays -1 when checkUpdates is off, so only the cache is written and no
                // updates row is added.
                saveTimestamp(context, dbHandler, timestamp);
            }
        }
    }

    /**
     * Removes every stored timestamp row for this path, so the next checked send finds no stored
     * value and compares against -1.
     */
    public void clearUpdates(Context context) {
        final String path = getRequestPath();
        if (path != null) {
            ServerDbHandler.getInstance(context).withHelper(new DbHandler.HelperAction() {
                @Override
                public void accept(DbHandler.DbHelper helper) {
                    helper.getWritableDatabase().delete("updates", "request = ?",
                        new String[] { path });
                }
            });
        }
    }

    private void saveTimestamp(Context context, DbHandler dbHandler, final long timestamp) {
        // getNetApi casts api to EnvelopeResponse, so an api of any other type makes this cast
        // throw.
        if (api == null || !getNetApi().isSuccess()) {
            return;
        }

        if (cache != null) {
            // This local shadows the field with the same object cast to DbResponseBase.
            DbResponseBase cache = getCache();
            if (clearBeforeSave) {
                cache.clear(dbHandler);
            }

            // The timestamp row is written only after the data is saved, so a failed save keeps
            // the old timestamp and the next check refetches.
            if (cache.save(dbHandler, api) && timestamp != -1) {
                final String path = getRequestPath();
                if (path != null) {
                    dbHandler.withHelper(new DbHandler.HelperAction() {
                        @Override
                        public void accept(DbHandler.DbHelper helper) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("request", path);
                            contentValues.put("timestamp", timestamp);
                            // SQLite replace inserts the row or swaps out one that clashes on a
                            // unique constraint. getTimestamp reads newest-first by rowid in case
                            // several rows exist.
                            helper.getWritableDatabase().replace("updates", null, contentValues);
                        }
                    });
                }
            }
        }
    }

    // Returns the part of the url after "/api", without the query string
    private String getRequestPath() {
        if (url != null) {
            String pathName = "/api";
            int i = url.lastIndexOf(pathName);
            if (i != -1) {
                String res = url.substring(i + pathName.length());
                i = res.indexOf("?");
                if (i != -1) {
                    res = res.substring(0, i);
                }
                return res;
            }
        }
        return null;
    }

    private long getTimestamp(Context context) {
        long timestamp = -1;

        final String path = getRequestPath();
        if (path != null) {
            // The anonymous callback can only capture final locals, so the AtomicLong serves as a
            // holder it can write into.
            final AtomicLong value = new AtomicLong(-1);

            ServerDbHandler.getInstance(context).withHelper(new DbHandler.HelperAction() {
                @Override
                public void accept(DbHandler.DbHelper helper) {
                    Cursor c = helper.getReadableDatabase().query("updates",
                            new String[] { "timestamp" },
                            "request = ?", new String[] { path }, null, null, "rowid DESC");
                    try {
                        // The row written last comes first. No stored row leaves the value at -1.
                        if (c.moveToFirst()) {
                            value.set(c.getLong(c.getColumnIndex("timestamp")));
                        }
                    } finally {
                        c.close();
                    }
                }
            });

            timestamp = value.get();
        }

        return timestamp;
    }

    /**
     * Looks up this request's path in the updates reply; returns -1 when the URL has no "/api"
     * segment.
     */
    private long fetchTimestamp(TimestampResponse timestampResponse) {
        long timestamp = -1;

        String path = getRequestPath();
        if (path != null) {
            timestamp = timestampResponse.getTimestamp(path);
        }

        return timestamp;
    }

    public EnvelopeResponse getNetApi() {
        return (EnvelopeResponse) api;
    }

    public DbResponseBase getCache() {
        return (DbResponseBase) cache;
    }

    public boolean isCheckUpdates() {
        return checkUpdates;
    }
}
