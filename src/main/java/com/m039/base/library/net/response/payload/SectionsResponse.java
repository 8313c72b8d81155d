/*
 * Parses a sections envelope, collecting every KSection from the matching array inside "data" into
 * one list. The constructor installs the SectionsData so the base parse fills it through
 * getData().
 */
package com.m039.base.library.net.response.payload;

import android.util.JsonReader;

import com.m039.base.library.item.KSection;

import java.io.IOException;
import java.util.ArrayList;

public class SectionsResponse extends EnvelopeResponse {

    public SectionsResponse() {
        data = new SectionsData();
    }

    public ArrayList<KSection> getSections() {
        return ((SectionsData) data).sections;
    }

    public static class SectionsData extends EnvelopeData {
        public ArrayList<KSection> sections = new ArrayList<KSection>();

        @Override
        public void parse(JsonReader reader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Matches any key ending in "sections", such as "sections" or "top_sections"; when
                // several keys match, their items are appended to the same list in order.
                if (name.endsWith("sections")) {
                    reader.beginArray();
                    while (reader.hasNext()) {
						KSection section = new KSection();
						section.parse(reader);
                        sections.add(section);
                    }
                    reader.endArray();

                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }

		@Override
		public String toString() {
			return String.format("{class: %s, sections: %s}",
					getClass().getSimpleName(), sections);
		}
	}
}
