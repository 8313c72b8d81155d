/*
 * Represents an author with an id, a name and an image URL, built in one of three ways: from an
 * org.json JSONObject through fromJson or listFromJson, from a streaming JsonReader through parse,
 * or from a Parcel. fromJson is strict and yields null when any of the three keys is missing.
 * parse tolerates missing keys and leaves those fields as they were. Equality and hashing use mId
 * only.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;
import android.util.Log;

import com.m039.base.library.net.JsonParsable;
import com.m039.base.library.util.ParcelUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KAuthor
            extends BaseItem
            implements Parcelable, JsonParsable {

    public KAuthor() {
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public String getKey() {
        return mId;
    }

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_IMG = "img";

    public String mId;
    public String mName;
    public String mImg;

    /**
     * getString throws JSONException for a missing key. The exception is caught and logged
     * together with the whole object, and the method returns null rather than a partly filled
     * author.
     */
    public static KAuthor fromJson(JSONObject obj) {
        KAuthor instance = new KAuthor();

        try {
            instance.mId = obj.getString(KEY_ID);
            instance.mName = obj.getString(KEY_NAME);
            instance.mImg = obj.getString(KEY_IMG);
        } catch (JSONException e) {
            instance = null;
            Log.e("m039-Item", "obj = " + obj);
            Log.e("m039-Item", e.getLocalizedMessage());
        }

        return instance;
    }

    /**
     * Reads the authors array of obj and keeps only elements that are JSON objects carrying all
     * three keys. Example: an array holding a full author object, the number 5, and an object with
     * only an id yields a one-element list. If authors is missing or not an array, getJSONArray
     * throws before the loop; the error is logged and the empty list is returned.
     */
    public static List<KAuthor> listFromJson(JSONObject obj) {
        List<KAuthor> list = new ArrayList<>();

        try {
            JSONArray authors = obj.getJSONArray("authors");
            int itemsCount = authors.length();

            for (int i = 0; i < itemsCount; i++) {
                // optJSONObject returns null instead of throwing for a non-object element, so such
                // entries are skipped quietly.
                JSONObject item = authors.optJSONObject(i);

                if (item != null) {
                    KAuthor author = KAuthor.fromJson(item);
                    if (author != null) {
                        list.add(author);
                    }
                }
            }
        } catch (JSONException e) {
            Log.wtf("m039-Item", "authors = " + list, e);
        }

        return list;
    }

    /**
     * Unlike fromJson, a missing key does not fail here; the field simply keeps its earlier value.
     */
    @Override
    public void parse(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(KEY_ID)) {
                mId = reader.nextString();
            } else if (name.equals(KEY_NAME)) {
                mName = reader.nextString();
            } else if (name.equals(KEY_IMG)) {
                mImg = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * Reads id, name and img after the BaseItem part, in the same order writeToParcel2 writes
     * them.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        mId = ParcelUtils.readString(in);
        mName = ParcelUtils.readString(in);
        mImg = ParcelUtils.readString(in);
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        super.writeToParcel2(dest, flags);

        ParcelUtils.writeString(dest, flags, mId);
        ParcelUtils.writeString(dest, flags, mName);
        ParcelUtils.writeString(dest, flags, mImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<KAuthor> CREATOR = new Parcelable.Creator<KAuthor>() {
        public KAuthor createFromParcel(Parcel in) {
            return new KAuthor(in);
        }

        public KAuthor[] newArray(int size) {
            return new KAuthor[size];
        }
    };

    private KAuthor(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel2(dest, flags);
    }

    /**
     * Labels each field with its JSON key name, for example {class: 'KAuthor', id: '7', name: 'x',
     * img: 'y'}.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder("{");
        str.append(String.format("%s: '%s'", "class", KAuthor.class.getSimpleName())).
                append(String.format(", %s: '%s'", KEY_ID, mId)).
                append(String.format(", %s: '%s'", KEY_NAME, mName)).
                append(String.format(", %s: '%s'", KEY_IMG, mImg));
        str.append("}");

        return str.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KAuthor)) return false;

        KAuthor that = (KAuthor) o;

        return mId == null ? that.mId == null : mId.equals(that.mId);

    }

    /**
     * A null mId gives 527, which matches equals treating two null ids as equal.
     */
    @Override
    public int hashCode() {
        int result = mId == null ? 0 : mId.hashCode();
        result = 31 * 17 + result;
        return result;
    }
}
