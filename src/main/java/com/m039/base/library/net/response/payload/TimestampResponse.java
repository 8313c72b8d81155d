/*
 * Parses a "data" object whose keys are request paths and whose values are timestamps, keeping
 * only those for covers and sections. getTimestamp looks one up by request path.
 */
package com.m039.base.library.net.response.payload;

import android.util.JsonReader;

import java.io.IOException;

public class TimestampResponse extends EnvelopeResponse {

    public TimestampResponse() {
        data = new TimestampData();
    }

    public long getCoversTimestamp() {
        return ((TimestampData) data).coversTimestamp;
    }

    public long getSectionsTimestamp() {
        return ((TimestampData) data).sectionsTimestamp;
    }

    public long getTimestamp(String requestUrl) {
        // Exact match here, unlike the suffix match in parse; any other path, including null,
        // yields -1.
        if ("/covers".equals(requestUrl)) {
            return getCoversTimestamp();
        } else if ("/sections/get".equals(requestUrl)) {
            return getSectionsTimestamp();
        } else {
            return -1;
        }
    }

    public static class TimestampData extends EnvelopeData {
        /**
         * -1 means the response carried no timestamp for that path.
         */
        public long coversTimestamp = -1, sectionsTimestamp = -1;

        @Override
		public void parse(JsonReader reader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // The suffix match accepts "/api/covers" as well as "/covers"; a later matching
                // key overwrites an earlier one.
                if (name.endsWith("/covers")) {
                    coversTimestamp = reader.nextLong();

                } else if (name.endsWith("/sections/get")) {
                    sectionsTimestamp = reader.nextLong();

                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }

		@Override
		public String toString() {
			return String.format("{class: %s, covers-ts: %s, sections-ts: %s}",
					getClass().getSimpleName(), coversTimestamp, sectionsTimestamp);
		}
	}
}
