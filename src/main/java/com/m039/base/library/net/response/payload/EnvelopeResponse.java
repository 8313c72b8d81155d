/*
 * Reads the shared response envelope: "success" is an integer flag, "data" goes to whatever
 * EnvelopeData getData() returns, and "debug" fills a DebugInfo with server timing values. A
 * subclass chooses how "data" is read by assigning data in its constructor or by overriding
 * getData(); with neither, the value is skipped. Unknown top-level keys are skipped as well.
 */
package com.m039.base.library.net.response.payload;

import android.util.JsonReader;

import com.m039.base.library.net.JsonParsable;
import com.m039.base.library.net.response.BaseNetResponse;

import java.io.IOException;

public class EnvelopeResponse extends BaseNetResponse {

    boolean success = false;
    protected EnvelopeData data = null;
    protected DebugInfo debug = new DebugInfo();

    @Override
    public void parse(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            if (name.equals("success")) {
                // Only the integer 1 counts as success; 0 or 2 both give false, and a non-numeric
                // value makes nextInt throw.
                success = (reader.nextInt() == 1);

            } else if (name.equals("data")) {
                getData().parse(reader);

            } else if (name.equals("debug")) {
                getDebug().parse(reader);

            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public boolean isSuccess() {
        return success;
    }

    public EnvelopeData getData() {
        if (data == null) {
            // The default placeholder consumes the whole "data" value so the outer object loop
            // stays aligned.
            data = new EnvelopeData() {
                @Override
                public void parse(JsonReader reader) throws IOException {
                    reader.skipValue();
                }

                @Override
                public String toString() {
                    return "<skip-value>";
                }
            };
        }
        return data;
    }

    public DebugInfo getDebug() {
        return debug;
    }

    @Override
    public String toString() {
        return String.format("{ class: %s, success: %s, data: %s, debug: %s, parse-timing: %s }",
                getClass().getSimpleName(), isSuccess(), getData(), getDebug(), getParseTime());
    }

    /**
     * A subclass receives the reader positioned at the start of the "data" value and must consume
     * all of it.
     */
    public static abstract class EnvelopeData implements JsonParsable {
        @Override
        public abstract void parse(JsonReader reader) throws IOException;
    }

    public static class DebugInfo implements JsonParsable {

        /**
         * -1 marks a value absent from the debug object.
         */
        double time = -1.0;
        int timeCount = -1;

        @Override
        public void parse(JsonReader reader) throws IOException {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();

                if (name.equals("t")) {
                    time = reader.nextDouble();
                } else if (name.equals("tc")) {
                    timeCount = reader.nextInt();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }

        @Override
        public String toString() {
            return String.format("{ class: %s, t: %s, tc: %s}",
                    getClass().getSimpleName(), time, timeCount);
        }
    }
}
