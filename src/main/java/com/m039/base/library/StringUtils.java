/*
 * Collects independent string helpers: inflating zlib-compressed bytes into UTF-8 text, reading a
 * whole stream line by line, rendering a SparseArray as a JSON object, substituting delimited
 * placeholders from a map, and comma-joining arrays or collections. inflate and readAll report
 * failure by logging it and returning null.
 */
package com.m039.base.library;

import android.util.Log;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

    public static interface Task {
        void execute();
    }

    public static String inflate(byte[] raw) {
        InflaterInputStream decompressor = new InflaterInputStream(
                new ByteArrayInputStream(raw));
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024 * 8];

        String outputString = null;

        try {
            int compressedDataLength = 0;
            // Copies decompressed chunks of up to 8 KiB until end of stream; corrupt input throws
            // inside the loop, is logged, and leaves the result null.
            while ((compressedDataLength = decompressor.read(buffer)) != -1) {
                bos.write(buffer, 0, compressedDataLength);
            }
            outputString = new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            Log.w("m039-StringUtils", "inflate", e);
        } finally {
            try {
                decompressor.close();
            } catch (IOException e) {
            }
        }

        return outputString;
    }

    public static String readAll(InputStream inputStream) {
        try {
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String s;
            // readLine strips line endings and each line gets '\n', so "a\r\nb" becomes "a\nb\n";
            // the reader uses the platform default charset, and the stream is not closed here.
            while ((s = bufferedReader.readLine()) != null) {
                sb.append(s).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Log.wtf("m039-StringUtils", "getTestContentData", e);
            return null;
        }
    }

    public static String toJsonString(SparseArray array) {
        if (array == null) {
            // A null array gives the text "null".
            return String.valueOf(array);
        }

        String jsonString;

        try {
            JSONObject o = new JSONObject();

            StringBuilder sb = new StringBuilder();

            int size = array.size();
            for (int i = 0; i < size; ++i) {
                int key = array.keyAt(i);
                // Keys and values are both stored as strings, e.g. {3 -> 7} becomes {"3":"7"}, and
                // a null value becomes "null".
                o.put(String.valueOf(key), String.valueOf(array.get(key)));
            }

            jsonString = o.toString();

        } catch (JSONException e) {
            jsonString = String.valueOf(array);
        }

        return jsonString;
    }

    public static String replacePlaceholders(Map<String, String> values,
            String s, char placeholderBegin, char placeholderEnd) {

        List<String> quotedKeys = new ArrayList<String>();
        for (String key : values.keySet()) {
            // Keys are regex-quoted so characters such as '.' match literally; with '{', '}' and
            // keys a and b the pattern is \{(\Qa\E|\Qb\E)\}.
            quotedKeys.add(Pattern.quote(key));
        }

        String match = org.apache.commons.lang.StringUtils.join(quotedKeys, "|");

        Pattern p = Pattern.compile("\\" + placeholderBegin +
                "(" + match + ")\\" + placeholderEnd);

        Matcher matcher = p.matcher(s);

        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String r = values.get(matcher.group(1));
            // quoteReplacement keeps '$' and '\' in values literal; text around the matches is
            // copied unchanged by appendReplacement and appendTail, e.g. "Hi {a}" with a=Bob gives
            // "Hi Bob".
            matcher.appendReplacement(sb, Matcher.quoteReplacement(r));
        }

        matcher.appendTail(sb);

        return sb.toString();
    }

    public static String join(Object[] array) {
        if (array == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (Object o : array) {
            // Null elements appear as "null" and no escaping is done; the trailing comma is
            // removed only when something was appended, so an empty array gives an empty string.
            sb.append(o + ",");
        }

        if (array.length >= 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    public static String join(Collection<?> collection) {
        if (collection == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (Object o : collection) {
            sb.append(o + ",");
        }

        if (collection.size() >= 1) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

}
