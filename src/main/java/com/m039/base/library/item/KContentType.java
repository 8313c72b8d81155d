/*
 * Models a content type as an id/name pair. Instances come from a fixed built-in table, from
 * org.json objects or from a Parcel. The static table is filled once when the class loads, and
 * findById reads from it. JSON parsing yields null for an incomplete object, and the list parser
 * drops those entries. Equality and hashing consider only the id, so a table entry and a parsed
 * entry with the same id compare equal even when their names differ.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.m039.base.library.util.ParcelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KContentType extends BaseItem implements Parcelable {

    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_TEXT = "text";

    /**
     * The static block fills this with ids "1", "2" and "3". The field is public and not final, so
     * other code can replace or extend the table.
     */
    public static HashMap<String, KContentType> CONTENT_TYPE_BY_ID;

    static {
        CONTENT_TYPE_BY_ID = new HashMap<String, KContentType>();
        CONTENT_TYPE_BY_ID.put("1", new KContentType("1"));
        CONTENT_TYPE_BY_ID.put("2", new KContentType("2"));
        CONTENT_TYPE_BY_ID.put("3", new KContentType("3"));
    }

    public String mId;
    public String mName;

    /**
     * Returns null for any id the table lacks. For example, "4" gives null.
     */
    public static KContentType findById(String id) {
        return CONTENT_TYPE_BY_ID.get(id);
    }

    public KContentType() {}

    /**
     * The names are "1" to video, "2" to image and "3" to text. Any other id leaves mName null. A
     * null id throws NullPointerException at id.equals.
     */
    public KContentType(String id) {
        mId = id;

        if (id.equals("1")) {
            mName = TYPE_VIDEO;
        } else if (id.equals("2")) {
            mName = TYPE_IMAGE;
        } else if (id.equals("3")) {
            mName = TYPE_TEXT;
        }
    }

    public KContentType(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String getKey() {
        return mId;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Both "id" and "name" are required. If either is missing, getString throws, the object is
     * logged, and null is returned instead of a half-filled instance.
     */
    public static KContentType fromJson(JSONObject obj) {
        KContentType contentType = new KContentType();
        try {
            contentType.mId = obj.getString("id");
            contentType.mName = obj.getString("name");
        } catch (JSONException e) {
            Log.e("m039-Item", "obj = " + obj);
            Log.e("m039-Item", e.getLocalizedMessage());
            contentType = null;
        }

        return contentType;
    }

    /**
     * If the "types" array is missing, the result is an empty list. Array entries that are not
     * objects, or that fromJson rejects, are skipped, so the result can be shorter than the array.
     */
    public static List<KContentType> listFromJson(JSONObject responseObj) {
        List<KContentType> categories = new ArrayList<KContentType>();
        try {
            final JSONArray array = responseObj.getJSONArray("types");
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject categoryObj = array.optJSONObject(i);
                if (categoryObj != null) {
                    KContentType category = fromJson(categoryObj);
                    if (category != null) {
                        categories.add(category);
                    }
                }
            }
        } catch (JSONException e) {
            Log.wtf("m039-Item", "types = " + categories, e);
        }

        return categories;
    }

    /*
        Parcelable
     */

    @Override
    public void readFromParcel(Parcel in) {
        // The read order must mirror writeToParcel2 exactly: base fields first, then id, then
        // name.
        super.readFromParcel(in);
        mId = ParcelUtils.readString(in);
        mName = ParcelUtils.readString(in);
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        super.writeToParcel2(dest, flags);
        ParcelUtils.writeString(dest, flags, mId);
        ParcelUtils.writeString(dest, flags, mName);
    }

    public static final Creator<KContentType> CREATOR = new Creator<KContentType>() {

        @Override
        public KContentType createFromParcel(Parcel in) {
            return new KContentType(in);
        }

        @Override
        public KContentType[] newArray(int size) {
            return new KContentType[size];
        }
    };

    /**
     * Used by CREATOR. It rebuilds the instance through the same readFromParcel that an existing
     * instance would use.
     */
    private KContentType(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to writeToParcel2 so the Parcelable path and the base class's parcel path
        // write identical data.
        writeToParcel2(dest, flags);
    }

    @Override
    public String toString() {
        return "{" +
                String.format("%s: '%s'", "class", KContentType.class.getSimpleName()) +
                String.format(", %s: '%s'", "id", String.valueOf(mId)) +
                String.format(", %s: '%s'", "name", String.valueOf(mName)) +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof KContentType)) {
            return false;
        }

        KContentType that = (KContentType) o;
        // Only ids are compared. Two null ids count as equal.
        return mId == null ? that.mId == null : mId.equals(that.mId);
    }

    @Override
    public int hashCode() {
        // Hashes only the id to stay consistent with equals. A null id gives 31 * 17 = 527.
        int h = 17;
        h = 31 * h + (mId == null ? 0 : mId.hashCode());
        return h;
    }
}
