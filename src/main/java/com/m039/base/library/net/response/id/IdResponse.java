/*
 * Reads one JSON object, keeps the value of its "id" key and records whether that key appeared;
 * every other key is skipped.
 */
package com.m039.base.library.net.response.id;

import android.util.JsonReader;

import com.m039.base.library.net.response.BaseNetResponse;

import java.io.IOException;

public class IdResponse extends BaseNetResponse {

    public String id = null;
    public boolean found = false;

    public boolean isFound() {
        return found;
    }

    @Override
    public void parse(JsonReader reader) throws IOException {
        // found is reset on each parse, but id is not, so an object without "id" leaves any
        // earlier id in place. Example: {"id":"a","n":1} gives id "a" and found true, and "n" is
        // skipped.
        found = false;

        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals("id")) {
                id = reader.nextString();
                found = true;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return String.format("{ class: %s, id: %s, parse-timing: %s }",
                getClass().getSimpleName(), getId(), getParseTime());
    }
}
