/*
 * An intent service that handles two actions: it preloads a cover's background and icon images
 * within a time limit, or it fetches the list of covers. Each handler writes its results or error
 * extras onto the request intent itself. It then broadcasts that intent through a BroadcastHelper
 * built from the action. CoverBroadcastReceiver subclasses parse those extras into a CoverState.
 * Because the request intent is sent back, extras the starter set, such as the cover, return with
 * the results.
 */
package com.m039.base.library.service;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.renderscript.RenderScript;
import android.text.TextUtils;
import android.util.Log;

import com.m039.base.library.item.CoverEntity;
import com.m039.base.library.item.KCover;
import com.m039.base.library.resources2.AppResources;
import com.m039.base.library.worker.Batman;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * An {@link BaseIntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p/>
 */
public class CoverService extends BaseIntentService {

    /**
     * Flip interval in milliseconds, shared by all instances; -1 means it has not been read from
     * resources yet.
     */
    static int cachedInterval = -1;

    /**
     * The actions receivers listen for, exposed through getActions.
     */
    static final BroadcastHelper ACTIONS = new BroadcastHelper(new String[]{
            "com.m039.kula.base_intent_service.action.DOWNLOAD_COVER", "com.m039.kula.base_intent_service.action.GET_COVERS"
    });

    public CoverService() {
    }

    RenderScript renderScript = null;

    @Override
    protected void handleIntent(final Intent intent) {
        // Created lazily on the first intent and released in onDestroy.
        if (renderScript == null) {
            renderScript = RenderScript.create(this);
        }

        Log.d("sample-CoverService", "onHandleIntent " + intent);

        final String action = intent.getAction();
        final BroadcastHelper helper = new BroadcastHelper(action);

        // Any other action is ignored, and no broadcast is sent for it.
        if (action.equals("com.m039.kula.base_intent_service.action.DOWNLOAD_COVER")) {

            downloadCover(intent, helper,
                    (CoverEntity) intent.getParcelableExtra("com.m039.kula.base_intent_service.extra.COVER"),
                    intent.getIntExtra("com.m039.kula.base_intent_service.extra.FILTER", -1));

        } else if (action.equals("com.m039.kula.base_intent_service.action.GET_COVERS")) {

            getCovers(intent, helper);

        }
    }

    /**
     * The first call reads the integer resource and caches it in the static field. If that
     * resource were -1, it would be read again on every call.
     */
    int getFlipInterval() {
        int i;
        if (cachedInterval != -1) {
            i = cachedInterval;
        } else {
            i = getResources().getInteger(AppResources.IntegerRes.cover__flip_interval);
            cachedInterval = i;
        }
        return i;
    }

    protected void downloadCover(final Intent intent, final BroadcastHelper helper, final CoverEntity cover, final int seed) {
        Log.d("sample-CoverService", "onDownloadCover: cover.id = " + cover.getKey());

        // A new two-thread pool is created per call so the background and icon loads run in
        // parallel; it is shut down below.
        ExecutorService executor = Executors.newFixedThreadPool(2);
        List<Callable<String[]>> callables = new ArrayList<>();
        // Only the background loader receives the FILTER value; the icon loader uses -1.
        callables.add(new CoverLoader(cover.getBackgroundUrl(), seed));
        callables.add(new CoverLoader(cover.getIconUrl()));

        try {
            // invokeAll cancels tasks still running when the flip interval ends, and get on a
            // cancelled future throws. For an interval of 3000 ms, a background that loads in 1 s
            // and an icon that takes 4 s, the icon is cancelled and both extras become null in the
            // catch block.
            List<Future<String[]>> futureList = executor.invokeAll(callables, getFlipInterval(), TimeUnit.MILLISECONDS);
            // Each value is the loader's [url, filter] pair, or null when its URL was empty or the
            // load threw an IOException.
            intent.putExtra("com.m039.kula.base_intent_service.extra.BACKGROUND", futureList.get(0).get());
            intent.putExtra("com.m039.kula.base_intent_service.extra.ICON", futureList.get(1).get());
        } catch (Exception e) {
            // The Parcelable cast only selects a putExtra overload; the receiver's
            // getStringArrayExtra then yields null for both keys.
            intent.putExtra("com.m039.kula.base_intent_service.extra.BACKGROUND", (Parcelable) null);
            intent.putExtra("com.m039.kula.base_intent_service.extra.ICON", (Parcelable) null);
            Log.wtf("sample-CoverService", "onDowlonadCover", e);
        }

        executor.shutdown();

        // The broadcast is sent on both success and failure, so receivers must check for null
        // arrays.
        helper.sendBroadcast(this, intent);
    }

    class CoverLoader implements Callable<String[]> {

        String url = null;

        int filter = -1;

        @Override
        public String[] call() throws Exception {
            return loadImage();
        }

        CoverLoader(String url, int filter) {
            this.url = url;
            this.filter = filter;
        }

        CoverLoader(String url) {
            this(url, -1);
        }

        /**
         * @return [ url, filter ]
         */
        public String[] loadImage() {
            // Picasso's get loads the image synchronously on the pool thread, so the task ends
            // only when the image is fetched. The filter is returned as a string, for example
            // [url, "-1"] for the icon.
            String[] result = null;

            if (!TextUtils.isEmpty(url)) {
                final String seed = "" + filter;
                try {
                    Picasso.with(CoverService.this).load(url).get();
                    result = new String[]{url, seed};
                } catch (IOException e) {
                }
            }
            return result;
        }

    }

    /**
     * The Data reference is taken before dispatch and read only when dispatch returns true.
     */
    protected void getCovers(final Intent intent, final BroadcastHelper helper) {
        final Batman batman = new Batman(this);
        final Batman.Data data = batman.getData();

        if (batman.dispatch("covers", createTokenBundle(this))) {

            final ArrayList<CoverEntity> covers = new ArrayList<CoverEntity>();

            for (final KCover cover : data.covers) {
                // An author id missing from authorMap passes null here.
                final CoverEntity coverEntity = CoverEntity.fromCoverAndAuthor(cover,
                        data.authorMap.get(cover.getAuthorId()));

                covers.add(coverEntity);
            }

            intent.putExtra("com.m039.kula.base_intent_service.extra.COVERS", covers);

        } else {

            // On failure, the intent carries error text and code derived from the same Data
            // instead of a covers list.
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", resolveErrorText(
                    this, AppResources.StringRes.e__server__net__covers, data));

            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(
                    this, 0, data));

        }

        helper.sendBroadcast(this, intent);
    }

    /**
     * Starts this service to perform the given action with the given cover and filter.
     */
    public static void startAction(final Context context, final String action, final CoverEntity cover, final int seed) {
        // Explicit intent for this service; the cover and filter travel as extras and are read
        // back by handleIntent.
        final Intent intent = new Intent(context, CoverService.class);
        intent.setAction(action);
        intent.putExtra("com.m039.kula.base_intent_service.extra.COVER", cover);
        intent.putExtra("com.m039.kula.base_intent_service.extra.FILTER", seed);
        context.startService(intent);
    }

    public static void startDownloadCover(final Context context, CoverEntity cover, final int seed) {
        startAction(context, "com.m039.kula.base_intent_service.action.DOWNLOAD_COVER", cover, seed);
    }

    @Override
    public void onDestroy() {
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
        super.onDestroy();
        Log.d("sample-CoverService", "onDestroy");
    }

    public static class CoverState extends IntentResult {

        public String[] backgrounds = null;

        public String[] icons = null;

        public CoverEntity cover = null;

        public ArrayList<CoverEntity> covers = null;

        @Override
        public void parseIntent(Intent msg) {
            super.parseIntent(msg);

            // Extras that the handled action did not set come back as null here.
            backgrounds = msg.getStringArrayExtra("com.m039.kula.base_intent_service.extra.BACKGROUND");
            icons = msg.getStringArrayExtra("com.m039.kula.base_intent_service.extra.ICON");
            // The cover is present because the broadcast reuses the request intent that
            // startAction filled.
            cover = msg.getParcelableExtra("com.m039.kula.base_intent_service.extra.COVER");
            covers = msg.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.COVERS");
        }

        public CoverEntity getCover() {
            return cover;
        }

        public String[] getBackgrounds() {
            return backgrounds;
        }

        public String[] getIcons() {
            return icons;
        }

    }

    public static abstract class CoverBroadcastReceiver extends BaseBroadcastReceiver {

        CoverState state = new CoverState();

        @Override
        public BroadcastHelper getHelper() {
            // Receivers register for both actions in ACTIONS and parse every broadcast into the
            // single shared CoverState.
            return CoverService.getActions();
        }

        @Override
        public IntentResult getResult() {
            return state;
        }

        public CoverEntity getCover() {
            return state.getCover();
        }

        public String[] getBackground() {
            return state.getBackgrounds();
        }

        public String[] getIcon() {
            return state.getIcons();
        }
    }

    public static BroadcastHelper getActions() {
        return ACTIONS;
    }

}
