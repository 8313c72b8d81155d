/*
 * Parses a cover listing envelope: the "content" array inside "data" becomes KCover items,
 * alongside "authors" and "sources" arrays, and other keys are skipped. The constructor installs a
 * CoverData before any parse, so EnvelopeResponse.parse sends the "data" value into it through
 * getData().
 */
package com.m039.base.library.net.response.payload;

import android.util.JsonReader;

import com.m039.base.library.item.KAuthor;
import com.m039.base.library.item.KCover;
import com.m039.base.library.item.KSource;

import java.io.IOException;
import java.util.ArrayList;

public class CoverResponse extends EnvelopeResponse {

    public CoverResponse() {
        // Set eagerly because the getters read the data field directly instead of calling
        // getData(); with data left null they would throw.
        data = new CoverData();
    }

    public ArrayList<KCover> getCovers() {
        return ((CoverData) data).covers;
    }

    public ArrayList<KAuthor> getAuthors() {
        return ((CoverData) data).authors;
    }

    public ArrayList<KSource> getSources() {
        return ((CoverData) data).sources;
    }

    /**
     * Returns the same list as getCovers.
     */
    public ArrayList<KCover> getCoverList() {
        return getCovers();
    }

    public static class CoverData extends EnvelopeData {
        public ArrayList<KCover> covers = new ArrayList<KCover>();
        public ArrayList<KSource> sources = new ArrayList<KSource>();
        public ArrayList<KAuthor> authors = new ArrayList<KAuthor>();

        @Override
        public void parse(JsonReader reader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("content")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
						KCover cover = new KCover();
						cover.parse(reader);
                        covers.add(cover);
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

                } else {
                    // Skipping unknown values keeps the reader at the next name.
                    reader.skipValue();
                }
            }
            reader.endObject();
        }

		@Override
		public String toString() {
			return String.format("{class: %s, content: %s, sources: %s, authors: %s}",
					getClass().getSimpleName(), covers, sources, authors);
		}
	}
}
