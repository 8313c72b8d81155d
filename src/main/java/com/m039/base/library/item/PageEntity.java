/*
 * A page of previews, each pairing a KPreview with an optional ArticleEntity. A page is built at
 * once by fromJson, or streamed by parse with empty articles that resolveArticles fills in later
 * from lookup maps. Timestamps come only from resolved articles. The oldest one serves as getId,
 * the paging bound, while TimestampBounds aggregates over lists of pages. Parceling runs through
 * the BaseItem chain, and equality compares the previews as a set.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import com.m039.base.library.CollectionUtils;
import com.m039.base.library.net.JsonParsable;
import com.m039.base.library.provider.BaseItemContentProvider;
import com.m039.base.library.util.ParcelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class PageEntity extends BaseItem implements Parcelable, JsonParsable, BaseItemContentProvider.ItemAccessor.ParcelableItem {

    /**
     * Name of the only member that parse reads.
     */
    public static final String FRAMES = "frames";
    /**
     * Read by getKey only; getId returns the oldest timestamp instead. The default -1 makes the
     * key "-1" until setId is called.
     */
    Long mId = -1L;
    private String mTag = "";
    /**
     * Kept in insertion order. getPreviews hands out this same list, not a copy.
     */
    public ArrayList<PreviewEntity> mPreviews = new ArrayList<>();
    ArrayList<String> mSourcesId = new ArrayList<>();

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public String getKey() {
        // For example, after setId(42) this returns "42".
        return Long.toString(mId);
    }

    /**
     * The page's bound for the pages after it: its oldest timestamp (-1 with no article). An
     * at-end request sends it, and the server or the offline storage answers with older pages.
     */
    public long getId() {
        return getMinTimestamp();
    }

    public void setId(long id) {
        mId = id;
    }

    public int getPreviewCount() {
        return mPreviews.size();
    }

    public long getMaxTimestamp() {
        return computeMaxTimestamp();
    }

    /**
     * Returns at the first preview whose article is an AdArticleEntity. A preview with no article
     * fails the instanceof test.
     */
    public boolean hasAdPreview() {
        for (PreviewEntity preview : mPreviews) {
            if (preview.getArticle() instanceof AdArticleEntity) {
                return true;
            }
        }

        return false;
    }

    /**
     * Takes the minimum over the previews that have an article, with Long.MAX_VALUE as the "none
     * seen" sentinel. For example, articles at 300 and 100 plus one unresolved preview give 100,
     * and no articles at all give -1. The AtomicLong serves as a mutable holder that the anonymous
     * visitor can update.
     */
    public long getMinTimestamp() {
        final AtomicLong minTs = new AtomicLong(Long.MAX_VALUE);

        allPreviews(new PreviewVisitor() {
            @Override
            public boolean visit(KPreview page, ArticleEntity articleEntity) {
                if (articleEntity != null) {
                    minTs.set(Math.min(minTs.get(), articleEntity.getTimestamp()));
                }

                return true;
            }
        });

        return minTs.get() == Long.MAX_VALUE ? -1 : minTs.get();
    }

    /**
     * The mirror of getMinTimestamp, using Long.MIN_VALUE as its sentinel. Articles at 300 and 100
     * give 300.
     */
    private long computeMaxTimestamp() {
        final AtomicLong maxTs = new AtomicLong(Long.MIN_VALUE);

        allPreviews(new PreviewVisitor() {
            @Override
            public boolean visit(KPreview page, ArticleEntity articleEntity) {
                if (articleEntity != null) {
                    maxTs.set(Math.max(maxTs.get(), articleEntity.getTimestamp()));
                }
                return true;
            }
        });

        return maxTs.get() == Long.MIN_VALUE ? -1 : maxTs.get();
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public ArrayList<String> getSourcesId() {
        return mSourcesId;
    }

    public void addPreview(PreviewEntity preview) {
        mPreviews.add(preview);
    }

    public void addPreview(KPreview page, ArticleEntity article) {
        mPreviews.add(new PreviewEntity(page, article));
    }

    public ArrayList<PreviewEntity> getPreviews() {
        return mPreviews;
    }

    /**
     * Stops and returns false as soon as the visitor does. It returns true after visiting every
     * preview, which includes the case of an empty page.
     */
    public boolean allPreviews(PreviewVisitor visitor) {
        for (PreviewEntity preview: mPreviews) {
            if (!visitor.visit(preview.mPage, preview.mArticleEntity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one PageEntity per inner list returned by KPreview.parsePages. A preview whose
     * content is missing is skipped. A page is added only after all of its previews have resolved.
     * Any exception ends parsing and returns the pages completed so far.
     */
    public static ArrayList<PageEntity> fromJson(JSONObject root) {
        ArrayList<PageEntity> pages = new ArrayList<>();

        try {
            List<List<KPreview>> framesPreviews = KPreview.parsePages(root);
            // The maps are raw, hence the casts at each lookup. The author and source may be
            // absent and are then passed on as null.
            Map contentMap = CollectionUtils.indexByKey(KContent.listFromJson(root));
            Map authorMap = CollectionUtils.indexByKey(KAuthor.listFromJson(root));
            Map sourcesMap = CollectionUtils.indexByKey(KSource.parseList(root));

            for (List<KPreview> framePreviews: framesPreviews) {
                PageEntity pageEntity = new PageEntity();

                for (KPreview preview: framePreviews) {
                    KContent content = (KContent) contentMap.get(preview.getKey());
                    if (content == null) {
                        continue;
                    }
                    KContentType contentType = KContentType.findById(content.getTypeId());
                    KAuthor author = (KAuthor) authorMap.get(content.getAuthorId());
                    KSource source = (KSource) sourcesMap.get(content.getSourceId());
                    ContentArticleEntity article = new ContentArticleEntity(content, contentType, author, source);
                    pageEntity.addPreview(preview, article);
                }

                // Added even when every preview was skipped, which leaves an empty page.
                pages.add(pageEntity);
            }
        } catch (Exception e) {
            // pass
        }

        return pages;
    }

    /**
     * Expects an object. Each element of the "frames" array becomes a KPreview with no article,
     * appended to the current previews without clearing them. All other members are skipped.
     */
    @Override
    public void parse(JsonReader reader) throws IOException {
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();

            if (name.equals(FRAMES)) {
                reader.beginArray();

                while (reader.hasNext()) {
                    KPreview item = new KPreview();
                    item.parse(reader);

                    addPreview(item, null);
                }

                reader.endArray();
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
    }

    /**
     * Looks up each preview by its page key, so every mPage must be non-null. Content is tried
     * only when all three content maps are given, and a match replaces any article already set.
     * For example, a key found only in adMap gets an AdArticleEntity, while a key found in neither
     * map keeps its previous article.
     */
    public void resolveArticles(Map<String, KContent> contentMap, Map<String, KAuthor> authorMap, Map<String, KSource> sourceMap,
                                Map<String, KAd> adMap, Map<String, KAdProvider> adProviderMap) {

        for (PreviewEntity previewEntity: mPreviews) {
            String key = previewEntity.mPage.getKey();

            if (contentMap != null && authorMap != null && sourceMap != null) {
                KContent content = contentMap.get(key);
                if (content != null) {
                    KContentType contentType = KContentType.findById(content.getTypeId());
                    KAuthor author = authorMap.get(content.getAuthorId());
                    KSource source = sourceMap.get(content.getSourceId());
                    ArticleEntity article = new ContentArticleEntity(content, contentType, author, source);
                    previewEntity.mArticleEntity = article;
                }
            }

            // Fall back to an ad when no content matched the key
            if (previewEntity.mArticleEntity == null && adMap != null && adProviderMap != null) {
                KAd ad = adMap.get(key);
                if (ad != null) {
                    KAdProvider adProvider = adProviderMap.get(ad.getProviderId());
                    ArticleEntity adArticleEntity = new AdArticleEntity(ad, adProvider);
                    previewEntity.mArticleEntity = adArticleEntity;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Walks the previews twice per call to compute both timestamps.
        return String.format("{class: 'PageEntity', ts_max: %s, ts_min: %s, sources_id: %s, previews : %s}",
                getMaxTimestamp(), getMinTimestamp(), getSourcesId(), getPreviews());
    }

    /**
     * Reduces a list of pages to one bound. A null or empty list gives -1.
     */
    public static class TimestampBounds {
        public static long minTimestamp(ArrayList<PageEntity> pages) {
            // Pages without articles report -1 and are skipped, so they cannot pull the minimum
            // down.
            long timestamp = Long.MAX_VALUE;

            if (pages != null) {
                for (PageEntity page: pages) {
                    long pageMin = page.getMinTimestamp();
                    if (pageMin != -1) {
                        timestamp = Math.min(timestamp, pageMin);
                    }
                }
            }

            return timestamp == Long.MAX_VALUE ? -1 : timestamp;
        }

        public static long maxTimestamp(ArrayList<PageEntity> pages) {
            // No skip is needed here: a page's -1 only wins when every page is empty, and the
            // result is then -1 as well.
            long timestamp = Long.MIN_VALUE;

            if (pages != null) {
                for (PageEntity page: pages) {
                    timestamp = Math.max(timestamp, page.getMaxTimestamp());
                }
            }

            return timestamp == Long.MIN_VALUE ? -1 : timestamp;
        }
    }

    public static class PreviewEntity extends BaseItem implements Parcelable {

        public KPreview mPage;
        public ArticleEntity mArticleEntity;

        /**
         * -1 unless set by the three-argument constructor. It is parceled, but equals and hashCode
         * ignore it.
         */
        public long mPageEntityId = -1;

        /**
         * Null while the preview is not bound to an article.
         */
        @Override
        public String getKey() {
            // Because the key follows the article, the base-class parcel fields change once an
            // article is bound.
            return mArticleEntity == null ? null : mArticleEntity.getKey();
        }

        @Override
        public int getViewType() {
            return 0;
        }

        public PreviewEntity(KPreview page, ArticleEntity article) {
            mPage = page;
            mArticleEntity = article;
        }

        public PreviewEntity(KPreview page, ArticleEntity article, long pageEntityId) {
            this(page, article);
            mPageEntityId = pageEntityId;
        }

        public PreviewEntity() {
        }

        private PreviewEntity(Parcel in) {
            readFromParcel(in);
        }

        public KPreview getPage() {
            return mPage;
        }

        public ArticleEntity getArticle() {
            return mArticleEntity;
        }

        @Override
        public String toString() {
            return String.format("{class: 'PreviewEntity', page: %s, article: %s, page-entity-id: %s}",
                    mPage, mArticleEntity, mPageEntityId);
        }

        /**
         * Order must match writeToParcel2: base fields, page, article, page entity id.
         */
        @Override
        public void readFromParcel(Parcel in) {
            super.readFromParcel(in);
            mPage = (KPreview) ParcelUtils.readParcelable(in, KPreview.class.getClassLoader());
            // Loads the article with ArticleEntity's class loader so that its subclasses can be
            // resolved.
            mArticleEntity = (ArticleEntity) ParcelUtils.readParcelable(in, ArticleEntity.class.getClassLoader());
            mPageEntityId = ParcelUtils.readLong(in);
        }

        @Override
        public void writeToParcel2(Parcel out, int flags) {
            super.writeToParcel2(out, flags);
            ParcelUtils.writeParcelable(out, flags, mPage);
            ParcelUtils.writeParcelable(out, flags, mArticleEntity);
            ParcelUtils.writeLong(out, flags, mPageEntityId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            writeToParcel2(dest, flags);
        }

        /**
         * readItem and newItemArray do the work, and the two Parcelable methods delegate to them.
         */
        public static final Creator<PreviewEntity> CREATOR = new Creator<PreviewEntity>() {

            public PreviewEntity readItem(Parcel in) {
                return new PreviewEntity(in);
            }

            public PreviewEntity[] newItemArray(int size) {
                return new PreviewEntity[size];
            }

            @Override
            public PreviewEntity createFromParcel(Parcel source) {
                return readItem(source);
            }

            @Override
            public PreviewEntity[] newArray(int size) {
                return newItemArray(size);
            }
        };

        /**
         * Equal when both page and article are equal, with null matching null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof PreviewEntity)) {
                return false;
            }

            PreviewEntity that = (PreviewEntity) o;

            return !(mPage == null
                    ? that.mPage != null
                    : !mPage.equals(that.mPage))
                    && !(mArticleEntity == null
                        ? that.mArticleEntity != null
                        : !mArticleEntity.equals(that.mArticleEntity));
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + (mPage == null ? 0 : mPage.hashCode());
            result = 31 * result + (mArticleEntity == null ? 0 : mArticleEntity.hashCode());
            return result;
        }
    }

    public interface PreviewVisitor {
        boolean visit(KPreview page, ArticleEntity articleEntity);
    }

    /**
     * Clearing first keeps a reused instance from mixing old previews with the parcelled ones.
     * Only the base fields and previews travel, so mId, mTag and mSourcesId keep their initial
     * values after unparceling.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        mPreviews.clear();
        ParcelUtils.readList(in, mPreviews, PreviewEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel2(Parcel out, int flags) {
        super.writeToParcel2(out, flags);
        ParcelUtils.writeList(out, flags, mPreviews);
    }

    private PageEntity(Parcel in) {
        // Despite its name, writeToParcel4 reads, by delegating to readFromParcel.
        writeToParcel4(in);
    }

    @Override
    public void writeToParcel4(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel3(Parcel out, int flags) {
        writeToParcel2(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel3(dest, flags);
    }

    public PageEntity() {
    }

    public static final Creator<PageEntity> CREATOR = new Creator<PageEntity>() {

        public PageEntity readItem(Parcel in) {
            return new PageEntity(in);
        }

        public PageEntity[] newItemArray(int size) {
            return new PageEntity[size];
        }

        @Override
        public PageEntity createFromParcel(Parcel source) {
            return readItem(source);
        }

        @Override
        public PageEntity[] newArray(int size) {
            return newItemArray(size);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageEntity)) return false;

        PageEntity that = (PageEntity) o;

        return mPreviews.containsAll(that.mPreviews)
                && that.mPreviews.containsAll(mPreviews);
    }

    @Override
    public int hashCode() {
        // Hashing a HashSet drops order and duplicates, so the hash matches the set equality used
        // by equals.
        return new HashSet<>(mPreviews).hashCode() * 31;
    }
}
