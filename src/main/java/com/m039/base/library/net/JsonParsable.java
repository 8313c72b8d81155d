/*
 * Contract for objects that fill themselves from a streaming JSON reader.
 */
package com.m039.base.library.net;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParsable {

    void parse(JsonReader reader) throws IOException;
}
