/*
 * Turns a network input stream into a parsed JSON response and times the parse. onStream wraps
 * parseStream, which decodes the stream as UTF-8, passes the reader to the subclass's parse, and
 * sets parsed only when parse returns normally.
 */
package com.m039.base.library.net.response;

import android.util.JsonReader;
import android.util.Log;

import com.m039.base.library.NetUtils;
import com.m039.base.library.net.JsonParsable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class BaseNetResponse extends ResponseBase
        implements NetUtils.StreamCallback, JsonParsable {

    protected boolean parsed = false;
    protected long parseTime;

    public boolean isParsed() {
        return parsed;
    }

    @Override
	public void onStream(InputStream is) {
		try {
            // If parseStream throws an IOException the subtraction below is skipped, so parseTime
            // keeps the raw start timestamp instead of a duration.
            parseTime = System.nanoTime();
			parseStream(is);
            parseTime = System.nanoTime() - parseTime;

		} catch (IOException e) {
			Log.wtf("demo-CommonNetResponse", e);
		}

        if (!isParsed()) {
        }
	}

	public long getParseTime() {
		return parseTime;
	}

	public void parseStream(InputStream in) throws IOException {
		// Reset first so a failed re-parse does not report an earlier success.
		parsed = false;

        JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
        try {
            parse(reader);
            parsed = true;

        } finally {
            // Closing the JsonReader also closes the wrapped reader and stream, even when parse
            // throws.
            reader.close();
        }
    }
}
