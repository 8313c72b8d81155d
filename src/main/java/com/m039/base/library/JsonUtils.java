/*
 * Builds a list by running a caller-supplied parser on each object of a JSON array, given directly
 * or looked up by key. A missing or non-array node is only logged, so callers get an empty list,
 * never null.
 */
package com.m039.base.library;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    public static <T> ArrayList<T> createArrayList(
            JSONObject jsonObject, String node, JsonObjectParser<T> parser) {
        JSONArray jsonArray = jsonObject.optJSONArray(node);
        if (jsonArray == null) {
            Log.d("m039-JsonUtils", "createArrayList, fail: node = " + node);
        }
        return createArrayList(jsonArray, parser);
    }

    public static <T> ArrayList<T> createArrayList(
            JSONArray jsonArray, JsonObjectParser<T> parser) {
        ArrayList<T> arrayList = new ArrayList<T>();

        if (jsonArray != null) {
            int size = jsonArray.length();

            for (int i = 0; i < size; ++i) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Non-object elements and null parser results are dropped, so [{...}, 5, {...}]
                // yields at most two entries.
                if (jsonObject != null) {
                    T object = parser.parse(jsonObject);
                    if (object != null) {
                        arrayList.add(object);
                    }
                }
            }
        }

        return arrayList;
    }

    public interface JsonObjectParser<T> {
        public T parse(JSONObject jsonObject);
    }

}
