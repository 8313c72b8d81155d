/*
 * Runs server, cache and search jobs in a background intent service and broadcasts each outcome
 * back on the request intent. The static builders put an action plus section, type, filter,
 * timestamp and search extras on an intent and usually start the service. handleIntent runs the
 * matching get method on a worker thread under a timeout, copies the result extras onto the
 * original intent and broadcasts it. Each get method writes either result extras or an
 * ERROR_TEXT/ERROR_CODE pair. On the receiving side ServerData reads those same extra keys back,
 * and ServerBroadcastReceiver and ServerCallback each hold one ServerData as their result.
 */
package com.m039.base.library.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.m039.base.library.AccountPrefs;
import com.m039.base.library.AppInfo;
import com.m039.base.library.CollectionUtils;
import com.m039.base.library.ContentPrefs;
import com.m039.base.library.NetUtils;
import com.m039.base.library.R;
import com.m039.base.library.StringUtils;
import com.m039.base.library.Utils;
import com.m039.base.library.app.KApplication;
import com.m039.base.library.item.ArticleEntity;
import com.m039.base.library.item.CoverEntity;
import com.m039.base.library.item.KContentType;
import com.m039.base.library.item.KCover;
import com.m039.base.library.item.KPreview;
import com.m039.base.library.item.KResource;
import com.m039.base.library.item.KSection;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.net.request.server.ContentRequest;
import com.m039.base.library.net.request.server.CoversRequest;
import com.m039.base.library.net.request.server.SearchRequest;
import com.m039.base.library.net.request.server.ServerNetRequest;
import com.m039.base.library.net.response.payload.ContentResponse;
import com.m039.base.library.net.response.payload.SectionsResponse;
import com.m039.base.library.cache2.OfflineDbHandler;
import com.m039.base.library.cache2.PageStorage;
import com.m039.base.library.operation.database.SectionsDbResponse;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.base.library.worker.Batman;
import com.m039.kula.library.item.SectionEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ServerService extends BaseIntentService {
    /**
     * Receiver-side view of a result intent. Its fields mirror the extra keys the get methods
     * write, and they stay null or false when an extra is absent.
     */
    public static class ServerData extends IntentResult {
        ArrayList<KCover> covers = null;
        ArrayList<CoverEntity> coversEntities = null;
        ArrayList<KResource> resources = null;
        ArrayList<KContentType> contentTypes = null;
        ArrayList<KSection> sections = null;
        ArrayList<SectionEntity> sectionEntities = null;
        ArrayList<ArrayList<KPreview>> pages = null;
        ArrayList<PageEntity> pageEntities = null;
        ArrayList<ArticleEntity> articles = null;
        boolean isFromDb = false;
        boolean isFromNet = false;
        Bitmap firstCover = null;
        String version = null;

        @Override
        public void reset() {
            super.reset();

            covers = null;
            coversEntities = null;
            resources = null;
            contentTypes = null;
            sections = null;
            sectionEntities = null;
            pages = null;
            pageEntities = null;
            articles = null;
            isFromDb = false;
            isFromNet = false;
            firstCover = null;
            version = null;
        }

        @Override
        public void parseIntent(final Intent intent) {
            super.parseIntent(intent);

            covers = intent.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.COVERS");
            coversEntities = intent.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.COVERS_ENTITIES");
            resources = intent.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.RESOURCES");
            contentTypes = intent.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.CONTENT_TYPES");
            pages = (ArrayList<ArrayList<KPreview>>) intent.getSerializableExtra("com.m039.kula.base_intent_service.extra.PAGES");
            pageEntities = intent.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.PAGE_ENTITIES");
            articles = intent.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.ARTICLES");
            sections = intent.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.SECTIONS");
            sectionEntities = intent.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.SECTION_ENTITIES");
            firstCover = intent.getParcelableExtra("com.m039.kula.base_intent_service.extra.FIRST_COVER");
            isFromDb = intent.getBooleanExtra("com.m039.kula.base_intent_service.extra.IS_FROM_DB", false);
            isFromNet = intent.getBooleanExtra("com.m039.kula.base_intent_service.extra.IS_FROM_NET", false);
            version = intent.getStringExtra("com.m039.kula.base_intent_service.extra.VERSION");
        }

        public ArrayList<KResource> getResources() {
            return resources;
        }

        public ArrayList<KContentType> getContentTypes() {
            return contentTypes;
        }

        public ArrayList<PageEntity> getPageEntities() {
            return pageEntities;
        }

        public ArrayList<SectionEntity> getSectionEntities() {
            return sectionEntities;
        }

        public String getVersion() {
            return version;
        }
    }

    public static abstract class ServerBroadcastReceiver extends BaseBroadcastReceiver {
        /**
         * Each receiver owns one ServerData, which getResult returns. The getters below read
         * straight from it, so they reflect whatever intent was last parsed into it.
         */
        ServerData data = new ServerData();

        @Override
        public IntentResult getResult() {
            return data;
        }

        public ArrayList<KResource> getResources() {
            return data.getResources();
        }

        public ArrayList<KContentType> getContentTypes() {
            return data.getContentTypes();
        }

        public ArrayList<PageEntity> getPageEntities() {
            return data.getPageEntities();
        }

        public ArrayList<SectionEntity> getSectionEntities() {
            return data.getSectionEntities();
        }

        public String getVersion() {
            return data.getVersion();
        }

        @Override
        public BroadcastHelper getHelper() {
            return ServerService.getHelper();
        }
    }

    public static abstract class ServerCallback extends MessengerHandler {
        /**
         * Messenger-based counterpart of the receiver, exposing its own ServerData as the result.
         */
        ServerData data = new ServerData();

        @Override
        public IntentResult getResult() {
            return data;
        }
    }

    /**
     * Shared helper built with every action this service handles; receivers reach it through
     * getHelper.
     */
    static final BroadcastHelper helper = new BroadcastHelper(
            "com.m039.kula.base_intent_service.action.GET_COVERS",
            "com.m039.kula.base_intent_service.action.GET_INIT",
            "com.m039.kula.base_intent_service.action.GET_SECTIONS",
            "com.m039.kula.base_intent_service.action.GET_CONTENT",
            "com.m039.kula.base_intent_service.action.GET_SEARCH"
    );
    static boolean enabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void handleIntent(final Intent intent) {
        Log.d("kula-ServerService", "onHandleIntent " + intent);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        final String action = intent.getAction();
        // This helper is built for just the requested action and is the one used for the broadcast
        // below.
        final BroadcastHelper helper = new BroadcastHelper(action);
        // The task writes into its own copy, merged back only once the task has finished.
        final Intent work = new Intent(intent);

        try {
            executor.submit(new Runnable() {
                long startTime = 0;

                @Override
                public void run() {
                    try {
                        // Action strings are matched exactly. An unknown action runs no get
                        // method, and the intent is broadcast with only the extras it arrived
                        // with.
                        if (action.equals("com.m039.kula.base_intent_service.action.GET_COVERS")) {
                            getCovers(work, helper);
                        } else if (action.equals("com.m039.kula.base_intent_service.action.GET_INIT")) {
                            getInit(work, helper);
                        } else if (action.equals("com.m039.kula.base_intent_service.action.GET_CONTENT")) {
                            ArrayList<KSection> sections = work.getParcelableArrayListExtra("com.m039.kula.base_intent_service.extra.SECTIONS");

                            // Falls back to the offline cache when the network request fails
                            if (!getContentNet(work, helper, sections)) {
                                getContentDb(work, helper, sections);
                            }
                        } else if (action.equals("com.m039.kula.base_intent_service.action.GET_SECTIONS")) {
                            getSections(work, helper);
                        } else if (action.equals("com.m039.kula.base_intent_service.action.GET_SEARCH")) {
                            getSearch(work, helper);
                        }

                        checkExtras();
                    } catch (Exception e) {
                        Log.wtf("kula-ServerService", "ServerService error!", e);

                        work.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", "Something wrong");
                        work.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", "11111");
                    }
                }

                void checkExtras() {
                    if (work.getStringExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT") == null) {
                    }
                }
            });
            // shutdown lets the submitted task finish but accepts no further tasks;
            // awaitTermination then blocks this thread for up to 20 seconds.
            executor.shutdown();

            if (!executor.awaitTermination(20000L, TimeUnit.MILLISECONDS)) {
                // shutdownNow interrupts the worker thread. A get method that ignores the
                // interruption can outlast the second wait.
                executor.shutdownNow();

                if (!executor.awaitTermination(20000L, TimeUnit.MILLISECONDS)) {
                    intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", "Timeout");
                    intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", "Timeout_code");
                }
            }

            // If the task finished during either wait, its extras are merged and overwrite
            // same-named extras on the request. After a Timeout the worker may still be writing
            // into work, and those writes are never merged.
            if (executor.isTerminated()) {
                intent.putExtras(work);
            }
        } catch (Exception e) {
            Log.wtf("kula-ServerService", "onHandleIntent", e);

            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", "Something wrong");
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", "11111");
        }

        helper.sendBroadcast(this, intent);

        super.handleIntent(intent);
    }

    /**
     * With brandEnabled, this only sends the covers request and writes nothing to the intent, so
     * the broadcast carries no COVERS extras from this method. Otherwise covers come from a Batman
     * dispatch. Each cover is paired with its author, looked up by author id, and an empty result
     * is reported as an error.
     */
    protected void getCovers(Intent intent, BroadcastHelper helper) {
        if (KApplication.brandEnabled) {
            Log.d("kula-ServerService", "onGetCovers: from publishers");

            new CoversRequest(this).send(this);
        } else {
            Batman batman = new Batman(this);
            Batman.Data batmanData = batman.getData();

            // The dispatch parameters are the token bundle from createTokenBundle plus size=small.
            Bundle pairs = createTokenBundle(this);
            pairs.putString("size", "small");

            if (batman.dispatch("covers", pairs)) {
                ArrayList<CoverEntity> entities = new ArrayList<>();

                for (KCover cover : batmanData.covers) {
                    // A cover whose author id is missing from authorMap gets a null author here.
                    entities.add(CoverEntity.fromCoverAndAuthor(cover, batmanData.authorMap.get(cover.getAuthorId())));
                }

                // Example: three covers give three entities, and both lists are sent. Zero covers
                // send the no-covers error pair instead.
                if (entities.size() > 0) {
                    intent.putExtra("com.m039.kula.base_intent_service.extra.COVERS", batmanData.covers);
                    intent.putExtra("com.m039.kula.base_intent_service.extra.COVERS_ENTITIES", entities);
                } else {
                    intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", getString(R.string.e_no_covers));
                    intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", getString(R.string.e_no_covers_code));
                }
            } else {
                // A failed dispatch takes its text and code from the Batman data through
                // resolveErrorText and resolveErrorCode, which also receive the covers error
                // resource and 0.
                intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", resolveErrorText(this, R.string.e__server__net__covers, batmanData));
                intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(this, 0, batmanData));
            }
        }
    }

    /**
     * Dispatches init and succeeds only when both resources and content types are non-empty;
     * version is sent alongside them. Example: five resources with zero content types still yields
     * the no-init error.
     */
    protected void getInit(Intent intent, BroadcastHelper helper) {
        Batman batman = new Batman(this);
        Batman.Data batmanData = batman.getData();

        if (batman.dispatch("init", createTokenBundle(this))) {
            if (batmanData.resources.size() > 0 && batmanData.contentTypes.size() > 0) {
                intent.putExtra("com.m039.kula.base_intent_service.extra.RESOURCES", batmanData.resources);
                intent.putExtra("com.m039.kula.base_intent_service.extra.CONTENT_TYPES", batmanData.contentTypes);
                intent.putExtra("com.m039.kula.base_intent_service.extra.VERSION", batmanData.version);
            } else {
                intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", getString(R.string.e_no_init));
                intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", getString(R.string.e_no_init_code));
            }
        } else {
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", resolveErrorText(this, R.string.e__server__init, batmanData));
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(this, 0, batmanData));
        }
    }

    /**
     * Sends one content request built from the caller's filters, sections and paging extras. It
     * returns whether the request succeeded so that handleIntent can fall back to getContentDb.
     * Nothing is written to the intent on failure; the fallback supplies either pages or an error.
     */
    protected boolean getContentNet(Intent intent, BroadcastHelper helper, ArrayList<KSection> sections) {
        boolean isOk;
        ContentResponse contentResponse;
        Map<String, String> pairs;

        String uuid = AppInfo.androidId;
        String deviceType = getString(R.string.server__device_type);
        String adDeviceType = getString(R.string.ad__device_type);
        String accountToken = AccountPrefs.getAccountToken(this, 0);
        String timestamp = ContentRequest.getResolution(this);
        int visiblePages = intent.getIntExtra("com.m039.kula.base_intent_service.extra.VISIBLE_PAGES_NUMBER", 0);
        String type = intent.getStringExtra("com.m039.kula.base_intent_service.extra.TYPE");
        // -1 when the intent has no TIMESTAMP extra.
        long sectionsTimestamp = intent.getLongExtra("com.m039.kula.base_intent_service.extra.TIMESTAMP", -1);

        ArrayList<String> filterList = intent.getStringArrayListExtra("com.m039.kula.base_intent_service.extra.FILTERS");
        // Filters and sources pass through ContentPrefs.Selection, and the values it returns, not
        // the raw extras, go into the request. A missing filter list is passed on as null.
        String[] filters = ContentPrefs.Selection.saveTypes(this, filterList != null ? filterList.toArray(new String[filterList.size()]) : null);
        ArrayList<String> sectionStrings = ContentPrefs.Selection.saveSources(this, null, sections);

        contentResponse = new ContentResponse();

        ContentRequest request = new ContentRequest(
                this,
                contentResponse,
                type,
                uuid,
                deviceType,
                adDeviceType,
                accountToken,
                sectionsTimestamp,
                filters,
                sectionStrings != null ? sectionStrings.toArray(new String[sectionStrings.size()]) : null,
                true,
                timestamp,
                visiblePages
        );
        request.send(this);
        // The params are read only for the debug log below.
        pairs = request.getParams();

        isOk = contentResponse.isSuccess();

        Log.d("kula-ServerService", "onGetContentNet:\n  pairs = " + pairs + "\n  success = " + isOk);

        if (isOk) {
            ArrayList<PageEntity> pages = contentResponse.getPages();

            // Pages fetched online are stored offline under the joined source strings.
            // getContentDb loads with the same joined form, so a later request for the same
            // sources can find them there.
            PageStorage.savePages(OfflineDbHandler.getInstance(this), pages, StringUtils.join(sectionStrings));

            intent.putExtra("com.m039.kula.base_intent_service.extra.IS_FROM_NET", true);
            intent.putExtra("com.m039.kula.base_intent_service.extra.PAGE_ENTITIES", pages);
        }

        return isOk;
    }

    /**
     * Fallback after a failed network fetch: loads cached pages for the selected sources and the
     * adjusted timestamp. It hands them back only when the device is offline and at least one page
     * was found. Online, or with no cached pages, it sends an error pair instead, even if pages
     * were loaded.
     */
    protected void getContentDb(Intent intent, BroadcastHelper helper, ArrayList<KSection> sections) {
        ArrayList<PageEntity> pages;

        long timestamp;
        long sectionsTimestamp = intent.getLongExtra("com.m039.kula.base_intent_service.extra.TIMESTAMP", -1);
        String errorText = null;
        String errorCode = null;

        ArrayList<String> sectionStrings = ContentPrefs.Selection.saveSources(this, createTokenBundle(this), sections);

        // Example: a TIMESTAMP of 1500 is looked up as 1499. The -1 default passes through
        // unchanged, so the check below can still tell that no timestamp was given.
        timestamp = sectionsTimestamp != -1 ? sectionsTimestamp - 1 : sectionsTimestamp;

        Log.d("kula-ServerService", "onGetContent:\n" +
                "  timestamp = " + timestamp + "\n" +
                Utils.listToString("section-entities", sectionStrings));

        pages = PageStorage.loadPages(OfflineDbHandler.getInstance(this), 10, timestamp, -1, StringUtils.join(sectionStrings));

        if (NetUtils.isOffline(this) && pages.size() > 0) {
            intent.putExtra("com.m039.kula.base_intent_service.extra.IS_FROM_DB", true);
        } else {
            // A timestamp of -1 is reported as a database error; any real timestamp is reported as
            // no new data.
            if (timestamp == -1) {
                errorText = resolveErrorMessage(this, R.string.e__server__db__content, getString(R.string.e__server__db__content));
                errorCode = nonNullOrEmpty(this, 0, "com.m039.kula.base_intent_service.error_code.DB_ERROR");
            } else {
                errorText = getString(R.string.e__server__content__no_data);
                errorCode = "com.m039.kula.base_intent_service.error_code.NO_NEW_DATA";
            }

            // Clearing pages makes the branch below send the error pair instead of the loaded
            // pages.
            pages = null;
        }

        Log.d("kula-ServerService", "onGetContent: pages = " + pages);

        if (pages != null) {
            intent.putExtra("com.m039.kula.base_intent_service.extra.PAGE_ENTITIES", pages);
        } else {
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", errorText);
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", errorCode);
        }
    }

    /**
     * As with covers, brandEnabled only sends a request and writes nothing here. Otherwise a
     * non-empty dispatch result gets the root section appended at its end before it is sent. An
     * empty result is an error, so the root is never sent on its own.
     */
    protected void getSections(Intent intent, BroadcastHelper helper) {
        if (KApplication.brandEnabled) {
            Log.d("kula-ServerService", "onGetSections: from publishers");

            ServerNetRequest.create(this, ServerNetRequest.sectionsPath).send(this);
        } else {
            Batman batman = new Batman(this);
            Batman.Data batmanData = batman.getData();

            if (batman.dispatch("sections/get", createTokenBundle(this))) {
                if (batmanData.sections.size() > 0) {
                    batmanData.sections.add(KSection.createRoot());
                    intent.putExtra("com.m039.kula.base_intent_service.extra.SECTIONS", batmanData.sections);
                } else {
                    intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", getString(R.string.e_no_sections));
                    intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", getString(R.string.e_no_sections_code));
                }
            } else {
                intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", resolveErrorText(this, R.string.e__server__net__sections_get, batmanData));
                intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", resolveErrorCode(this, 0, batmanData));
            }
        }
    }

    /**
     * Runs one search for SEARCH_TEXT and SEARCH_SET (0 if absent) and sends the pages marked as
     * network results. On failure both error extras are set without any message text, so receivers
     * must check whether the extras are present rather than read them.
     */
    protected void getSearch(Intent intent, BroadcastHelper helper) {
        ContentResponse contentResponse;
        Map<String, String> pairs;

        String deviceType = getString(R.string.server__device_type);
        String text = intent.getStringExtra("com.m039.kula.base_intent_service.extra.SEARCH_TEXT");
        int page = intent.getIntExtra("com.m039.kula.base_intent_service.extra.SEARCH_SET", 0);

        contentResponse = new ContentResponse();

        SearchRequest request = new SearchRequest(
                this,
                contentResponse,
                deviceType,
                text,
                page
        );
        request.send(this);
        pairs = request.getParams();

        boolean isOk = contentResponse.isSuccess();

        Log.d("kula-ServerService", "onGetSerach:\n  pairs = " + pairs + "\n  success = " + isOk);

        if (isOk) {
            intent.putExtra("com.m039.kula.base_intent_service.extra.IS_FROM_NET", true);
            intent.putExtra("com.m039.kula.base_intent_service.extra.PAGE_ENTITIES", contentResponse.getPages());
        } else {
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_TEXT", "");
            intent.putExtra("com.m039.kula.base_intent_service.extra.ERROR_CODE", "");
        }
    }

    public static boolean isRunning(final Context context) {
        return isServiceRunning(context, ServerService.class);
    }

    /**
     * Starts the service at once with no filters, timestamp or search, zero visible pages and
     * search set -1.
     */
    public static Intent getIntent(final Context context, final String action, final ArrayList<KSection> sections) {
        return getIntent(context, action, sections, null);
    }

    public static Intent getIntent(final Context context, final String action, final ArrayList<KSection> sections, final String type) {
        return buildIntent(context, false, action, sections, type, null, null, 0, null, -1);
    }

    /**
     * Puts every parameter on the intent, null ones included. It starts the service unless nowait
     * is true, in which case the caller gets back the unstarted intent.
     */
    public static Intent buildIntent(
            final Context context,
            boolean nowait,
            final String action,
            final ArrayList<? extends KSection> sections,
            final String type,
            final ArrayList<String> filters,
            final Long timestamp,
            final int visiblePages,
            final String searchText,
            final int searchSet) {

        Intent intent = new Intent(context, ServerService.class);

        intent.setAction(action);
        intent.putExtra("com.m039.kula.base_intent_service.extra.SECTIONS", sections);
        intent.putExtra("com.m039.kula.base_intent_service.extra.TYPE", type);
        intent.putExtra("com.m039.kula.base_intent_service.extra.FILTERS", filters);
        intent.putExtra("com.m039.kula.base_intent_service.extra.TIMESTAMP", timestamp);
        intent.putExtra("com.m039.kula.base_intent_service.extra.VISIBLE_PAGES_NUMBER", visiblePages);
        intent.putExtra("com.m039.kula.base_intent_service.extra.SEARCH_TEXT", searchText);
        intent.putExtra("com.m039.kula.base_intent_service.extra.SEARCH_SET", searchSet);

        if (!nowait) {
            context.startService(intent);
        }

        return intent;
    }

    /**
     * Stops the service right away and returns the intent used to address it. The action does not
     * limit what is stopped, because stopService identifies the service by its component.
     */
    public static Intent stopIntent(Context context, String action) {
        Intent intent = new Intent(context, ServerService.class);
        intent.setAction(action);

        context.stopService(intent);

        return intent;
    }

    public static Intent getCoversIntent(final Context context) {
        return getIntent(context, "com.m039.kula.base_intent_service.action.GET_COVERS", null);
    }

    public static Intent getInitIntent(final Context context) {
        return getIntent(context, "com.m039.kula.base_intent_service.action.GET_INIT", null);
    }

    /**
     * Goes through the single-section overload with the root section, so the stored selected
     * sections are used whenever there are any.
     */
    public static Intent getRootIntent(final Context context) {
        return getIntent(context, KSection.createRoot());
    }

    /**
     * Built with timestamp -1 and visible pages -1. With nowait true, the caller must start the
     * returned intent itself.
     */
    public static Intent getSearchIntent(Context context, boolean nowait, String searchText, int searchSet) {
        return buildIntent(context, nowait, "com.m039.kula.base_intent_service.action.GET_SEARCH", null, null, null, -1L, -1, searchText, searchSet);
    }

    /**
     * Requests content for one section, typed social or rss according to the section. For the root
     * section it loads the stored section list and, if any sections are selected, requests all of
     * them under the root's type. If loading fails or nothing is selected, it falls back to the
     * root section alone.
     */
    public static Intent getIntent(Context context, final KSection section) {
        String type = section.isSocial() ? "social" : "rss";

        if ("root".equals(section.mId)) {
            SectionsResponse response = new SectionsResponse();
            SectionsDbResponse dbResponse = new SectionsDbResponse();

            if (dbResponse.load(ServerDbHandler.getInstance(context), response)) {
                ArrayList<KSection> checkedSections = new ArrayList<>(); // Only selected

                for (KSection one : response.getSections()) {
                    if (one.isSelected()) {
                        checkedSections.add(one);
                    }
                }

                if (!checkedSections.isEmpty()) {
                    return getSectionsIntent(context, checkedSections, type);
                }
            }
        }

        // Double-brace list holding just this section.
        return getSectionsIntent(context, new ArrayList<KSection>() {{
            add(section);
        }}, type);
    }

    /**
     * Starts content loading at once with no filters or timestamp and zero visible pages.
     */
    public static Intent getSectionsIntent(final Context context, final Collection<? extends KSection> sections, final String type) {
        return buildSectionsIntent(context, false, sections, type, null, null, 0);
    }

    public static Intent buildSectionsIntent(
            final Context context,
            boolean nowait,
            final Collection<? extends KSection> sections,
            final String type,
            final Collection<String> filters,
            final Long timestamp,
            final int visiblePages) {

        // Both collections are copied into ArrayLists through CollectionUtils. Search text and
        // search set are left unset for content requests.
        return buildIntent(
                context,
                nowait,
                "com.m039.kula.base_intent_service.action.GET_CONTENT",
                CollectionUtils.toArrayList(sections),
                type,
                CollectionUtils.toArrayList(filters),
                timestamp,
                visiblePages,
                null,
                -1
        );
    }

    public static Intent stopContentIntent(Context context) {
        return stopIntent(context, "com.m039.kula.base_intent_service.action.GET_CONTENT");
    }

    /**
     * Starts a GET_SECTIONS request with no sections attached.
     */
    public static Intent getSectionsRequest(Context context) {
        return getIntent(context, "com.m039.kula.base_intent_service.action.GET_SECTIONS", null);
    }

    public static BroadcastHelper getHelper() {
        return helper;
    }
}
