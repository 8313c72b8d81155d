/*
 * Stores and restores pages of article previews in two SQLite tables, "page" and "preview", where
 * each preview row points to its page through page_id. Saving first deletes the stored pages whose
 * timestamps fall inside the incoming batch's range, then inserts the batch in one transaction
 * that is committed only if every page and every preview is written. Loading selects pages by
 * optional timestamp bounds and tag, newest first, then runs a separate preview query for each
 * page and rebuilds content or ad articles from the flattened columns. A bound of -1 means "no
 * bound" and a null tag means "any tag" in both the load and delete filters.
 */
package com.m039.base.library.cache2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PointF;
import android.text.TextUtils;

import com.m039.base.library.item.AdArticleEntity;
import com.m039.base.library.item.ArticleEntity;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.base.library.item.KAd;
import com.m039.base.library.item.KAdProvider;
import com.m039.base.library.item.KAuthor;
import com.m039.base.library.item.KContent;
import com.m039.base.library.item.KContentType;
import com.m039.base.library.item.KImageInfo;
import com.m039.base.library.item.KPreview;
import com.m039.base.library.item.KSource;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.item.PageEntity.PreviewEntity;
import com.m039.base.library.util.FaceCenters;

import java.util.ArrayList;

/**
 * Every method is static and takes the database from the handler's helper, so the class holds no
 * state of its own.
 */
public class PageStorage {

    /**
     * Replaces stored pages with the given batch; the returned value is the count from
     * insertPages, 0 meaning nothing was kept from this batch.
     */
    @SuppressWarnings("WeakerAccess")
    public static int savePages(OfflineDbHandler offlineDbHandler,
            ArrayList<PageEntity> entries, String tag) {

        // The delete and the insert run as separate steps: the transaction in insertPages covers
        // only the insert, so the rows removed here are gone before the new rows are written.
        deletePagesOfList(offlineDbHandler, entries, tag);
        return insertPages(offlineDbHandler, entries, tag);
    }

    /**
     * Deletes stored pages lying inside the overall timestamp span of the given entries and
     * returns how many page rows were removed; null or empty input deletes nothing and returns 0.
     */
    public static int deletePagesOfList(OfflineDbHandler offlineDbHandler,
            ArrayList<PageEntity> entries, String tag) {
        if (entries == null || entries.size() == 0) {
            return 0;
        }

        // The bounds come from the whole list rather than from each page, so any stored page with
        // the same tag that fits within the batch's span is removed, even one not present in the
        // batch.
        long max = PageEntity.TimestampBounds.maxTimestamp(entries);
        long min = PageEntity.TimestampBounds.minTimestamp(entries);

        // Argument order is max then min, matching the parameter order of deletePagesByTimeRange.
        return deletePagesByTimeRange(offlineDbHandler, max, min, tag);
    }

    /**
     * Passing -1 for both bounds deletes nothing; a null tag deletes matching pages of every tag.
     */
    public static int deletePagesByTimeRange(OfflineDbHandler offlineDbHandler,
            long max, long min, String tag) {
        SQLiteDatabase database = offlineDbHandler.getHelper()
                .getWritableDatabase();

        return removePageRows(database, max, min, tag);
    }

    /**
     * Inserts all pages with their previews atomically and returns the number of pages written,
     * which is either entries.size() or 0.
     */
    public static int insertPages(OfflineDbHandler offlineDbHandler,
            ArrayList<PageEntity> entries, String tag) {
        if (entries == null) {
            // A null list is treated as a caller error rather than as an empty batch.
            throw new IllegalArgumentException("Pages is null");
        }

        if (entries.size() == 0) {
            return 0;
        }

        SQLiteDatabase database = offlineDbHandler.getHelper()
                .getWritableDatabase();

        database.beginTransaction();
        try {
            // One ContentValues instance is shared by every page and preview insert; each insert
            // clears it before filling, so it carries no data from the previous row.
            ContentValues values = new ContentValues();

            int result = insertPageList(database, entries, tag, values);
            // A partial write returns before setTransactionSuccessful, so endTransaction rolls
            // back every row inserted so far; for example, if the third of five pages fails, none
            // of the five remain.
            if (result != entries.size()) {
                return 0;
            }

            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns up to limit pages (no cap when limit is 0 or negative) whose timestamp_max is at
     * most max and timestamp_min at least min, each with its previews loaded.
     */
    @SuppressWarnings("WeakerAccess")
    public static ArrayList<PageEntity> loadPages(
            OfflineDbHandler offlineDbHandler,
            int limit,
            long max, long min, String tag) {
        SQLiteDatabase database = offlineDbHandler.getHelper()
                .getReadableDatabase();

        return queryPages(database, limit, max, min, tag);
    }

    /**
     * Inserts pages in list order and stops at the first failure, returning how many succeeded;
     * insertPages compares this count with the list size to decide whether to commit.
     */
    private static int insertPageList(SQLiteDatabase database,
            ArrayList<PageEntity> entries, String tag, ContentValues values) {
        int count = 0;

        for (PageEntity entry : entries) {
            if (!insertPage(database, entry, tag, values)) {
                return count;
            }

            count++;
        }

        return count;
    }

    /**
     * Writes the page row, then its previews under the new row id; returns false if either step
     * fails so the whole batch is rolled back.
     */
    private static boolean insertPage(SQLiteDatabase database,
            PageEntity pageEntity, String tag, ContentValues values) {
        values.clear();
        // Both timestamps are stored so later loads and deletes can filter by range without
        // reading the previews.
        values.put("timestamp_max", pageEntity.getMaxTimestamp());
        values.put("timestamp_min", pageEntity.getMinTimestamp());
        values.put("tag", tag);

        // With CONFLICT_REPLACE a conflicting existing row is replaced rather than causing an
        // error; insertWithOnConflict returns -1 when the insert fails.
        long pageId = database.insertWithOnConflict("page", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);

        if (pageId == -1) {
            return false;
        }

        // The page's values must be fully written before this call, because the preview inserts
        // clear and refill the shared ContentValues.
        ArrayList<PreviewEntity> previews = pageEntity.getPreviews();
        int insertedPreviews = insertPreviews(database,
                previews, pageId, values);

        // A page counts as saved only when every one of its previews was written; an empty preview
        // list passes with 0 of 0.
        if (insertedPreviews != previews.size()) {
            return false;
        }

        return true;
    }

    /**
     * Inserts previews in order, stopping at the first failure, and returns the number written so
     * insertPage can compare it with the list size.
     */
    private static int insertPreviews(SQLiteDatabase database,
            ArrayList<PreviewEntity> previews, long pageId,
            ContentValues values) {
        int insertCount = 0;
        for (PreviewEntity preview : previews) {
            if (!insertPreview(database, preview, pageId, values)) {
                return insertCount;
            }

            ++insertCount;
        }
        return insertCount;
    }

    /**
     * Flattens one preview and its article into a single "preview" row; returns false when the
     * preview has no KPreview, which in turn fails its page and the whole batch.
     */
    private static boolean insertPreview(SQLiteDatabase database,
            PreviewEntity previewEntity,
            long pageId, ContentValues values) {
        KPreview kPreview = previewEntity.getPage();

        if (kPreview != null) {
            values.clear();
            // page_id links the row to its page; queryPreviews selects by it and removePageRows
            // deletes by it.
            values.put("page_id", pageId);
            values.put("preview__id", kPreview.getKey());
            values.put("preview__width", kPreview.mWidth);
            values.put("preview__height", kPreview.mHeight);
            values.put("preview__left", kPreview.mLeft);
            values.put("preview__top", kPreview.mTop);
            values.put("preview__right", kPreview.mRight);
            values.put("preview__bottom", kPreview.mBottom);

            ArticleEntity articleEntity = previewEntity.getArticle();

            // Only one of the two article kinds is written into a row; an article of any other
            // kind, or a null one, leaves the row with preview columns only, and loading then
            // yields a preview with a null article.
            if (articleEntity instanceof ContentArticleEntity) {
                ContentArticleEntity contentArticleEntity = (ContentArticleEntity) articleEntity;

                KContent kContent = contentArticleEntity.getKContent();
                if (kContent != null) {
                    // A non-empty content__id is what queryPreviews uses to rebuild this row as a
                    // content article, so it must be stored for content previews to come back as
                    // such.
                    values.put("content__id", kContent.getKey());
                    values.put("content__title", kContent.getTitle());
                    values.put("content__subtitle", kContent.getSubtitle());
                    values.put("content__preview", kContent.getPreview());
                    values.put("content__img", kContent.getImg());
                    values.put("content__low_res_img", kContent.getLowResImg());
                    values.put("content__url", kContent.getUrl());
                    values.put("content__body", kContent.getBody());
                    values.put("content__date", kContent.getDate());
                    values.put("content__outer_id", kContent.getOuterId());
                    values.put("content__timestamp", kContent.getTimestamp());
                    // Booleans are stored as 1 or 0 and read back as true only when the value
                    // equals 1.
                    values.put("content__is_status", kContent.getIsStatus() ? 1 : 0);
                    values.put("content__category_name", kContent.getCategoryName());
                    values.put("content__section_name", kContent.getSectionName());
                    values.put("content__external_analytics_url_on_click",
                            kContent.getExternalAnalyticsUrlOnClick());
                    values.put("content__external_analytics_url_on_grid_view",
                            kContent.getExternalAnalyticsUrlOnGridView());
                    // This column name is spelled with three underscores and is read back under
                    // the same spelling in queryPreviews, so both places must change together.
                    values.put("content___external_analytics_url_on_fullscreen_view",
                            kContent.getExternalAnalyticsUrlOnFullscreenView());

                    KContent.KAdInfo kAdInfo = kContent.getKAdInfo();
                    // The nested ad info, publisher data and image info blocks are each optional;
                    // when absent their columns are simply not put, so they stay unset in the row.
                    if (kAdInfo != null) {
                        values.put("content__ad_info__sponsor_name",
                                kAdInfo.getSponsorName());
                    }

                    KContent.KPublisherData kPublisherData = kContent.getKPublisherData();
                    if (kPublisherData != null) {
                        // Publisher data is stored as exactly three text fields, indexes 0 to 2,
                        // mirrored by the three setTextField calls on load.
                        values.put("content__publisher_data__column_0",
                                kPublisherData.getTextField(0));
                        values.put("content__publisher_data__column_1",
                                kPublisherData.getTextField(1));
                        values.put("content__publisher_data__column_2",
                                kPublisherData.getTextField(2));
                    }

                    KImageInfo kImageInfo = kContent.getKImageInfo();
                    if (kImageInfo != null) {
                        values.put("content__image_info__width",
                                kImageInfo.getWidth());
                        values.put("content__image_info__height",
                                kImageInfo.getHeight());

                        // Only the computed center of the faces is stored, not the individual
                        // faces, and only when a center is returned; on load it comes back as a
                        // single face.
                        PointF center = FaceCenters.getFacesCenter(kImageInfo);
                        if (center != null) {
                            values.put("content__image_info__faces_center_x", center.x);
                            values.put("content__image_info__faces_center_y", center.y);
                        }
                    }
                }

                // Content type, author and source are stored alongside the content in the same
                // row, so each preview row is self-contained and no joins are needed to load it.
                KContentType kContentType = contentArticleEntity.getKContentType();
                if (kContentType != null) {
                    values.put("content_type__id", kContentType.mId);
                    values.put("content_type__name", kContentType.mName);
                }

                KAuthor kAuthor = contentArticleEntity.getKAuthor();
                if (kAuthor != null) {
                    values.put("author__id", kAuthor.mId);
                    values.put("author__name", kAuthor.mName);
                    values.put("author__img", kAuthor.mImg);
                }

                KSource kSource = contentArticleEntity.getKSource();
                if (kSource != null) {
                    values.put("source__id", kSource.mId);
                    values.put("source__name", kSource.mName);
                    values.put("source__img", kSource.mImg);
                }
            } else if (articleEntity instanceof AdArticleEntity) {
                AdArticleEntity adArticleEntity = (AdArticleEntity) articleEntity;

                KAd kAd = adArticleEntity.getKAd();
                if (kAd != null) {
                    values.put("ad__id", kAd.getKey());
                    values.put("ad__url", kAd.getUrl());
                    values.put("ad__web_content_url", kAd.getWebContentUrl());
                    values.put("ad__img", kAd.getImg());
                    values.put("ad__img_landscape", kAd.getImgLandscape());
                    values.put("ad__type_id", kAd.getTypeId());
                    values.put("ad__provider_id", kAd.getProviderId());
                    // Stored as 1 or 0 like the content status flag.
                    values.put("ad__is_native_url", kAd.isNativeUrl() ? 1 : 0);
                    values.put("ad__campaign_id", kAd.getCampaignId());
                    values.put("ad__timestamp", kAd.getTimestamp());
                    values.put("ad__external_analytics_url_on_click",
                            kAd.getExternalAnalyticsUrlOnClick());
                    values.put("ad__external_analytics_url_on_grid_view",
                            kAd.getExternalAnalyticsUrlOnGridView());
                    values.put("ad__external_analytics_url_on_fullscreen_view",
                            kAd.getExternalAnalyticsUrlOnFullscreenView());
                }

                KAdProvider kAdProvider = adArticleEntity.getKAdProvider();
                if (kAdProvider != null) {
                    values.put("ad_provider__id", kAdProvider.getKey());
                    values.put("ad_provider__name", kAdProvider.getName());
                    values.put("ad_provider__url", kAdProvider.getUrl());
                }
            }

            // CONFLICT_REPLACE replaces a conflicting existing preview row instead of failing; -1
            // is the only return value treated as failure.
            long previewId = database.insertWithOnConflict("preview", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);

            if (previewId != -1) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Builds a WHERE clause from the optional filters, reads matching page rows newest first, and
     * loads each page's previews with its own query.
     */
    private static ArrayList<PageEntity> queryPages(SQLiteDatabase database,
            int limit,
            long max, long min, String tag) {
        ArrayList<PageEntity> pages = new ArrayList<>();

        // Each filter is appended only when active and joined with AND; for example max 200, min
        // -1 and tag "feed" give "timestamp_max <= ? AND tag = ?" with arguments "200" and "feed".
        String where = "";
        ArrayList<String> whereArgs = new ArrayList<>();

        // -1 means no upper bound; any other value, including 0, filters.
        if (max != -1) {
            where += "timestamp_max <= ? ";
            whereArgs.add(String.valueOf(max));
        }

        if (min != -1) {
            where += !where.isEmpty()
                    ? " AND " : "";
            where += "timestamp_min >= ? ";
            whereArgs.add(String.valueOf(min));
        }

        // A null tag disables the tag filter, so pages of all tags are returned.
        if (tag != null) {
            where += !where.isEmpty()
                    ? " AND " : "";
            where += "tag = ? ";
            whereArgs.add(tag);
        }

        // Sorting by timestamp_max then timestamp_min descending puts the newest pages first, so
        // limit keeps the newest ones.
        final String sortOrder = "timestamp_max DESC, timestamp_min DESC ";

        Cursor cursorPages = database.query("page",
                null,
                where,
                whereArgs.toArray(new String[whereArgs.size()]),
                null,
                null,
                sortOrder,
                limit <= 0 ? null : String.valueOf(limit));

        if (cursorPages != null) {
            try {
                int indexPageId = cursorPages.getColumnIndex("id");

                while (cursorPages.moveToNext()) {
                    long pageId = cursorPages.getLong(indexPageId);

                    PageEntity pageEntity = new PageEntity();

                    // Previews are fetched with one extra query per page, so loading N pages runs
                    // N + 1 queries on the same database.
                    for (PreviewEntity previewEntity :
                            queryPreviews(database, pageId)) {
                        pageEntity.addPreview(previewEntity);
                    }

                    pageEntity.setId(pageId);
                    // The tag set on each page is the filter value passed in, not the stored
                    // column, so it is null whenever the query was not filtered by tag.
                    pageEntity.setTag(tag);

                    pages.add(pageEntity);
                }
            } finally {
                // The cursor is closed in finally so it is released even if loading previews
                // throws.
                cursorPages.close();
            }
        }

        return pages;
    }

    /**
     * Reads every preview row for one page and rebuilds each into a PreviewEntity, inverting the
     * flattening done by insertPreview.
     */
    private static ArrayList<PreviewEntity> queryPreviews(SQLiteDatabase database,
            long pageId) {
        ArrayList<PreviewEntity> previews = new ArrayList<>();

        String where = "page_id = ?";
        String[] whereArgs = new String[]{String.valueOf(pageId)};

        // No sort order is passed, so previews come back in whatever order SQLite returns them for
        // this page.
        Cursor cursorEntries = database.query("preview",
                null, where, whereArgs,
                null, null, null, null);

        if (cursorEntries != null) {
            try {

                // Column indexes are looked up once before the loop rather than per row; each name
                // must match the one used in insertPreview.
                int indexPreviewId = cursorEntries.getColumnIndex("preview__id");

                int indexPreviewWidth = cursorEntries.getColumnIndex("preview__width");
                int indexPreviewHeight = cursorEntries.getColumnIndex("preview__height");
                int indexPreviewLeft = cursorEntries.getColumnIndex("preview__left");
                int indexPreviewTop = cursorEntries.getColumnIndex("preview__top");
                int indexPreviewRight = cursorEntries.getColumnIndex("preview__right");
                int indexPreviewBottom = cursorEntries.getColumnIndex("preview__bottom");

                int indexContentId = cursorEntries.getColumnIndex("content__id");

                int indexContentTitle = cursorEntries.getColumnIndex("content__title");
                int indexContentSubtitle = cursorEntries.getColumnIndex("content__subtitle");
                int indexContentPreview = cursorEntries.getColumnIndex("content__preview");
                int indexContentImg = cursorEntries.getColumnIndex("content__img");
                int indexContentLowResImg = cursorEntries.getColumnIndex("content__low_res_img");
                int indexContentUrl = cursorEntries.getColumnIndex("content__url");
                int indexContentBody = cursorEntries.getColumnIndex("content__body");
                int indexContentDate = cursorEntries.getColumnIndex("content__date");
                int indexContentOuterId = cursorEntries.getColumnIndex("content__outer_id");
                int indexContentTimestamp = cursorEntries.getColumnIndex("content__timestamp");
                int indexContentIsStatus = cursorEntries.getColumnIndex("content__is_status");
                int indexContentCategoryName = cursorEntries.getColumnIndex("content__category_name");
                int indexContentSectionName = cursorEntries.getColumnIndex("content__section_name");
                int indexContentExternalAnalyticsUrlOnClick = cursorEntries.getColumnIndex("content__external_analytics_url_on_click");
                int indexContentExternalAnalyticsUrlOnGridView = cursorEntries.getColumnIndex("content__external_analytics_url_on_grid_view");
                // Three underscores here, matching the name used when writing.
                int indexContentExternalAnalyticsUrlOnFullscreenView = cursorEntries.getColumnIndex("content___external_analytics_url_on_fullscreen_view");
                int indexContentAdInfoSponsorName = cursorEntries.getColumnIndex("content__ad_info__sponsor_name");
                int indexContentPublisherDataColumn0 = cursorEntries.getColumnIndex("content__publisher_data__column_0");
                int indexContentPublisherDataColumn1 = cursorEntries.getColumnIndex("content__publisher_data__column_1");
                int indexContentPublisherDataColumn2 = cursorEntries.getColumnIndex("content__publisher_data__column_2");
                int indexContentImageInfoWidth = cursorEntries.getColumnIndex("content__image_info__width");
                int indexContentImageInfoHeight = cursorEntries.getColumnIndex("content__image_info__height");
                int indexContentImageInfoFacesCenterX = cursorEntries.getColumnIndex("content__image_info__faces_center_x");
                int indexContentImageInfoFacesCenterY = cursorEntries.getColumnIndex("content__image_info__faces_center_y");

                int indexAdId = cursorEntries.getColumnIndex("ad__id");
                int indexAdUrl = cursorEntries.getColumnIndex("ad__url");
                int indexAdWebContentUrl = cursorEntries.getColumnIndex("ad__web_content_url");
                int indexAdImg = cursorEntries.getColumnIndex("ad__img");
                int indexAdImgLandscape = cursorEntries.getColumnIndex("ad__img_landscape");
                int indexAdTypeId = cursorEntries.getColumnIndex("ad__type_id");
                int indexAdOwnProviderId = cursorEntries.getColumnIndex("ad__provider_id");
                int indexAdIsNativeUrl = cursorEntries.getColumnIndex("ad__is_native_url");
                int indexAdCampaignId = cursorEntries.getColumnIndex("ad__campaign_id");
                int indexAdTimestamp = cursorEntries.getColumnIndex("ad__timestamp");
                int indexAdExternalAnalyticsUrlOnClick = cursorEntries.getColumnIndex("ad__external_analytics_url_on_click");
                int indexAdExternalAnalyticsUrlOnGridView = cursorEntries.getColumnIndex("ad__external_analytics_url_on_grid_view");
                int indexAdExternalAnalyticsUrlOnFullscreenView = cursorEntries.getColumnIndex("ad__external_analytics_url_on_fullscreen_view");

                int indexAdProviderId = cursorEntries.getColumnIndex("ad_provider__id");
                int indexAdProviderName = cursorEntries.getColumnIndex("ad_provider__name");
                int indexAdProviderUrl = cursorEntries.getColumnIndex("ad_provider__url");

                int indexContentTypeId = cursorEntries.getColumnIndex("content_type__id");
                int indexContentTypeName = cursorEntries.getColumnIndex("content_type__name");

                int indexAuthorId = cursorEntries.getColumnIndex("author__id");
                int indexAuthorName = cursorEntries.getColumnIndex("author__name");
                int indexAuthorImg = cursorEntries.getColumnIndex("author__img");

                int indexSourceId = cursorEntries.getColumnIndex("source__id");
                int indexSourceName = cursorEntries.getColumnIndex("source__name");
                int indexSourceImg = cursorEntries.getColumnIndex("source__img");

                // Each row yields one preview; the article kind is decided per row from which id
                // column is non-empty.
                while (cursorEntries.moveToNext()) {
                    KPreview kPreview = new KPreview();
                    kPreview.mId = cursorEntries.getString(indexPreviewId);
                    kPreview.mWidth = cursorEntries.getString(indexPreviewWidth);
                    kPreview.mHeight = cursorEntries.getString(indexPreviewHeight);
                    kPreview.mLeft = cursorEntries.getString(indexPreviewLeft);
                    kPreview.mTop = cursorEntries.getString(indexPreviewTop);
                    kPreview.mRight = cursorEntries.getString(indexPreviewRight);
                    kPreview.mBottom = cursorEntries.getString(indexPreviewBottom);

                    String contentId = cursorEntries.getString(indexContentId);
                    ArticleEntity articleEntity = null;
                    // A non-empty content__id takes priority: the row is rebuilt as a content
                    // article even if ad columns are also set.
                    if (!TextUtils.isEmpty(contentId)) {
                        KContentType kContentType = new KContentType();
                        kContentType.mId = cursorEntries.getString(indexContentTypeId);
                        kContentType.mName = cursorEntries.getString(indexContentTypeName);

                        KAuthor kAuthor = new KAuthor();
                        kAuthor.mId = cursorEntries.getString(indexAuthorId);
                        kAuthor.mName = cursorEntries.getString(indexAuthorName);
                        kAuthor.mImg = cursorEntries.getString(indexAuthorImg);

                        KSource kSource = new KSource();
                        kSource.mId = cursorEntries.getString(indexSourceId);
                        kSource.mName = cursorEntries.getString(indexSourceName);
                        kSource.mImg = cursorEntries.getString(indexSourceImg);

                        KContent kContent = new KContent();
                        kContent.mId = contentId;

                        // The content's source, author and type ids are taken from the rebuilt
                        // sub-objects, since insertPreview stores those ids only in the sub-object
                        // columns.
                        kContent.mSourceId = kSource.getKey();
                        kContent.mAuthorId = kAuthor.getKey();
                        kContent.mTypeId = kContentType.getKey();
                        kContent.mTitle = cursorEntries.getString(indexContentTitle);
                        kContent.mSubtitle = cursorEntries.getString(indexContentSubtitle);
                        kContent.mPreview = cursorEntries.getString(indexContentPreview);
                        kContent.mImg = cursorEntries.getString(indexContentImg);
                        kContent.mLowResImg = cursorEntries.getString(indexContentLowResImg);
                        kContent.mUrl = cursorEntries.getString(indexContentUrl);
                        kContent.mBody = cursorEntries.getString(indexContentBody);
                        kContent.mDate = cursorEntries.getString(indexContentDate);
                        kContent.mOuterId = cursorEntries.getString(indexContentOuterId);
                        kContent.mTimestamp = cursorEntries.getLong(indexContentTimestamp);
                        // Only a stored 1 restores true; 0 or any other value gives false.
                        kContent.mIsStatus = cursorEntries.getInt(indexContentIsStatus) == 1;
                        kContent.mCategoryName = cursorEntries.getString(indexContentCategoryName);
                        kContent.mSectionName = cursorEntries.getString(indexContentSectionName);
                        kContent.mExternalAnalyticsUrlOnClick = cursorEntries.getString(indexContentExternalAnalyticsUrlOnClick);
                        kContent.mExternalAnalyticsUrlOnGridView = cursorEntries.getString(indexContentExternalAnalyticsUrlOnGridView);
                        kContent.mExternalAnalyticsUrlOnFullscreenView = cursorEntries.getString(indexContentExternalAnalyticsUrlOnFullscreenView);

                        // The ad info, publisher data and image info objects are always created on
                        // load, whether or not their columns were written, so a loaded content
                        // never has these set to null.
                        kContent.mKAdInfo = new KContent.KAdInfo();
                        kContent.mKAdInfo.mSponsorName = cursorEntries.getString(indexContentAdInfoSponsorName);

                        kContent.mKPublisherData = new KContent.KPublisherData();
                        kContent.mKPublisherData.setTextField(0,
                                cursorEntries.getString(indexContentPublisherDataColumn0));
                        kContent.mKPublisherData.setTextField(1,
                                cursorEntries.getString(indexContentPublisherDataColumn1));
                        kContent.mKPublisherData.setTextField(2,
                                cursorEntries.getString(indexContentPublisherDataColumn2));

                        kContent.mKImageInfo = new KImageInfo();
                        kContent.mKImageInfo.setWidth(cursorEntries.getFloat(indexContentImageInfoWidth));
                        kContent.mKImageInfo.setHeight(cursorEntries.getFloat(indexContentImageInfoHeight));
                        // A face is added from the two center columns on every load, whether or
                        // not a faces center was saved for this row.
                        kContent.mKImageInfo.addFace(
                                cursorEntries.getFloat(indexContentImageInfoFacesCenterX),
                                cursorEntries.getFloat(indexContentImageInfoFacesCenterY));

                        articleEntity = new ContentArticleEntity(kContent,
                                kContentType, kAuthor, kSource);
                    } else {
                        // Rows with neither a content id nor an ad id leave articleEntity null,
                        // and the preview is still added.
                        String adId = cursorEntries.getString(indexAdId);
                        if (!TextUtils.isEmpty(adId)) {
                            KAd kAd = new KAd();
                            kAd.mId = adId;
                            kAd.mUrl = cursorEntries.getString(indexAdUrl);
                            kAd.mWebContentUrl = cursorEntries.getString(indexAdWebContentUrl);
                            kAd.mImg = cursorEntries.getString(indexAdImg);
                            kAd.mImgLandscape = cursorEntries.getString(indexAdImgLandscape);
                            kAd.mTypeId = cursorEntries.getString(indexAdTypeId);
                            kAd.mProviderId = cursorEntries.getString(indexAdOwnProviderId);
                            kAd.mIsNativeUrl = cursorEntries.getInt(indexAdIsNativeUrl) == 1;
                            kAd.mCampaignId = cursorEntries.getString(indexAdCampaignId);
                            kAd.mTimestamp = cursorEntries.getLong(indexAdTimestamp);
                            kAd.mExternalAnalyticsUrlOnClick = cursorEntries.getString(indexAdExternalAnalyticsUrlOnClick);
                            kAd.mExternalAnalyticsUrlOnFullscreenView = cursorEntries.getString(indexAdExternalAnalyticsUrlOnFullscreenView);
                            kAd.mExternalAnalyticsUrlOnGridView = cursorEntries.getString(indexAdExternalAnalyticsUrlOnGridView);

                            KAdProvider kAdProvider = new KAdProvider();
                            kAdProvider.mId = cursorEntries.getString(indexAdProviderId);
                            kAdProvider.mName = cursorEntries.getString(indexAdProviderName);
                            kAdProvider.mUrl = cursorEntries.getString(indexAdProviderUrl);

                            articleEntity = new AdArticleEntity(kAd, kAdProvider);
                        }
                    }

                    // The page id from the query is attached to each preview, tying it back to the
                    // page being built in queryPages.
                    PreviewEntity previewEntity =
                            new PreviewEntity(kPreview, articleEntity, pageId);

                    previews.add(previewEntity);
                }
            } finally {
                // Closed in finally so the cursor is released even if reading a row throws.
                cursorEntries.close();
            }
        }

        return previews;
    }

    /**
     * Deletes pages matching the filters together with their previews, returning the number of
     * page rows removed.
     */
    private static int removePageRows(SQLiteDatabase database,
            long timestampMax, long timestampMin, String tag) {
        // With both bounds -1 the method deletes nothing, even when a tag is given, so a tag alone
        // cannot clear pages.
        if (timestampMax == -1 && timestampMin == -1) {
            return 0;
        }

        String where = "";
        ArrayList<String> whereArgs = new ArrayList<>();

        if (timestampMax != -1) {
            where += "timestamp_max <= ? ";
            whereArgs.add(String.valueOf(timestampMax));
        }

        if (timestampMin != -1) {
            where += !where.isEmpty()
                    ? " AND " : "";
            where += "timestamp_min >= ? ";
            whereArgs.add(String.valueOf(timestampMin));
        }

        if (tag != null) {
            where += !where.isEmpty()
                    ? " AND " : "";
            where += "tag = ? ";
            whereArgs.add(tag);
        }

        // The same argument array serves both deletes, because the preview subquery embeds exactly
        // the same WHERE clause and placeholders.
        String[] whereArgsArray = whereArgs.toArray(new String[whereArgs.size()]);

        // Builds "page_id IN (SELECT id FROM page WHERE ...)"; for example max 200 and min 100
        // select previews whose page has timestamp_max <= 200 and timestamp_min >= 100.
        final String whereStatement = String.format("%s IN (SELECT %s FROM %s WHERE %s)",
                "page_id", "id", "page", where);

        // Previews are deleted first, while their pages still exist for the subquery to find;
        // deleting pages first would leave the subquery matching nothing.
        database.delete("preview",
                whereStatement, whereArgsArray);

        return database.delete("page", where, whereArgsArray);
    }
}
