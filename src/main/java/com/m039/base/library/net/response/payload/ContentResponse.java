/*
 * Parses the "data" part of a content envelope into lists of contents, authors, sources, pages,
 * ads and ad providers, then links each page to the items it refers to. EnvelopeResponse.parse
 * calls getData(), which here lazily creates a ContentData, so the typed getters can cast its
 * result. After reading, each list is indexed by key and passed to every page's resolveArticles.
 * When ads are present, the ratio of pages that open with an ad to the other pages is logged.
 */
package com.m039.base.library.net.response.payload;

import android.util.JsonReader;
import android.util.Log;

import com.m039.base.library.CollectionUtils;
import com.m039.base.library.item.AdArticleEntity;
import com.m039.base.library.item.KAd;
import com.m039.base.library.item.KAdProvider;
import com.m039.base.library.item.KAuthor;
import com.m039.base.library.item.KContent;
import com.m039.base.library.item.KSource;
import com.m039.base.library.item.PageEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class ContentResponse extends EnvelopeResponse {

	/**
	 * The cast holds because getData() creates a ContentData when none is set; if data held
	 * another EnvelopeData subtype, these getters would throw ClassCastException.
	 */
	public ArrayList<KContent> getContents() {
		return ((ContentData) getData()).contents;
	}

	public ArrayList<KAuthor> getAuthors() {
		return ((ContentData) getData()).authors;
	}

	public ArrayList<KSource> getSources() {
		return ((ContentData) getData()).sources;
	}

	public ArrayList<PageEntity> getPages() {
		return ((ContentData) getData()).pages;
	}

    @Override
    public EnvelopeData getData() {
        // Created lazily so the base parse sends the "data" value into this subtype rather than
        // into the skipping default.
        if (data == null)
            data = new ContentData();
        return data;
    }

    public static class ContentData extends EnvelopeData {
		public ArrayList<KContent> contents = new ArrayList<KContent>();
		public ArrayList<KSource> sources = new ArrayList<KSource>();
		public ArrayList<KAuthor> authors = new ArrayList<KAuthor>();
		public ArrayList<PageEntity> pages = new ArrayList<PageEntity>();

		public ArrayList<KAd> ads = new ArrayList<KAd>();
		public ArrayList<KAdProvider> adProviders = new ArrayList<KAdProvider>();

		protected static final String TAG = "demo-ContentNetResponse";

		/**
		 * Each recognized key must hold an array of objects, each parsed by a fresh item and
		 * appended; the lists are never cleared, so a second parse on the same data adds to the
		 * earlier results.
		 */
		@Override
        public void parse(JsonReader reader) throws IOException {
            reader.beginObject();

            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("content")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
						KContent content = new KContent();
                        content.parse(reader);
						contents.add(content);
                    }
                    reader.endArray();
                } else if (name.equals("authors")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
						KAuthor author = new KAuthor();
                        author.parse(reader);
						authors.add(author);
                    }
                    reader.endArray();
                } else if (name.equals("sources")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
						KSource source = new KSource();
						source.parse(reader);
						sources.add(source);
                    }
                    reader.endArray();
                } else if (name.equals("pages")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PageEntity article = new PageEntity();
                        article.parse(reader);
                        pages.add(article);
                    }
                    reader.endArray();
                } else if (name.equals("ads")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
						KAd ad = new KAd();
						ad.parse(reader);
                        ads.add(ad);
                    }
                    reader.endArray();
                } else if (name.equals("ads_providers")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
						KAdProvider adProvider = new KAdProvider();
                        adProvider.parse(reader);
                        adProviders.add(adProvider);
                    }
                    reader.endArray();
                } else {
                    // Unknown keys are skipped whole so the reader is left at the next name.
                    reader.skipValue();
                }
            }

            reader.endObject();

			// Resolve page references once both the content and the ad data are available
			if ((contents.size() > 0 && authors.size() > 0 && sources.size() > 0 && pages.size() > 0)
					|| (ads.size() > 0 && adProviders.size() > 0)) {
				// Every list is indexed, even an empty one, so resolveArticles always receives five
				// maps.
				final Map mapContents = CollectionUtils.indexByKey(contents);
				final Map mapAuthors = CollectionUtils.indexByKey(authors);
				final Map mapSources = CollectionUtils.indexByKey(sources);
				final Map mapAds = CollectionUtils.indexByKey(ads);
				final Map mapAdProviders = CollectionUtils.indexByKey(adProviders);

				// This block runs only when contents, authors, sources and pages are all
				// non-empty, or ads and adProviders are both non-empty; for example, contents,
				// authors and sources with no pages and no ads skip it.
				for (PageEntity page : pages) {
					page.resolveArticles(mapContents, mapAuthors, mapSources, mapAds, mapAdProviders);
				}

				if (ads.size() > 0) {
                    // This local ads counter hides the ads list inside the block; each page adds
                    // one to exactly one of the two counters.
                    float edits = 0, ads = 0;

					for (PageEntity page : pages) {
						// A page counts as an ad page only when it has at least one preview and
						// its first preview's article is an AdArticleEntity; a page with no
						// previews counts as an edit.
						if (page.getPreviewCount() > 0
								&& ((PageEntity.PreviewEntity) page.getPreviews().get(0)).getArticle() instanceof AdArticleEntity) {
							ads += 1.f;
						} else {
							edits += 1;
						}
					}

					// With 3 ad pages and 6 others the logged ratio is 0.5; with no non-ad pages
					// nothing is logged.
					if (edits != 0.f) {
						Log.d(TAG, " ad / edit ratio: " + (ads / edits));
					}
				}
			}
        }

		@Override
		public String toString() {
			// Pages are left out of this text form.
			return String.format("{class: %s, content: %s, sources: %s, authors: %s, ads: %s, ad_providers: %s}",
					getClass().getSimpleName(), contents, sources, authors, ads, adProviders);
		}
	}
}
