/*
 * Holds one cover entry: id, title, subtitle, author, image, timestamp, category and section
 * names, plus optional ad and image info. It can be filled in three ways: fromJson and
 * listFromJson over org.json, parse over a streaming JsonReader, or a Parcel. Only the streaming
 * parse fills the nested ad and image info, and only it turns an empty subtitle into null. When
 * reading a Parcel, the version number set by the base class decides which trailing fields are
 * present in the data.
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

public class KCover extends BaseItem implements Parcelable, JsonParsable {

    public String mId;
    public String mTitle;
    public String mSubtitle;
    /**
     * Starts as null so fromJson's optString fallback keeps it null when the key is absent.
     */
    public String mTimestamp = null;
    public String mAuthorId;
    public String mImg;
    public String mCategoryName;
    public String mSectionName;

    public KContent.KAdInfo mKAdInfo = null;
    public KImageInfo mKImageInfo = null;

    public KCover() {}

    @Override
    public String getKey() {
        return mId;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public String getAuthorId() {
        return mAuthorId;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public KContent.KAdInfo getAdInfo() {
        return mKAdInfo;
    }

    public KImageInfo getImageInfo() {
        return mKImageInfo;
    }

    /**
     * The keys "id", "title", "author_id" and "img" are required. If any is missing, the object is
     * logged and null is returned. The keys "subtitle", "timestamp", "category_name" and
     * "section_name" are optional and fall back to the fields' initial null. Ad info and image
     * info are not read on this path.
     */
    public static KCover fromJson(JSONObject responseObj) {
        KCover contentType = new KCover();
        try {
            contentType.mId = responseObj.getString("id");
            contentType.mTitle = responseObj.getString("title");
            contentType.mSubtitle = responseObj.optString("subtitle", null);
            contentType.mAuthorId = responseObj.getString("author_id");
            contentType.mImg = responseObj.getString("img");
            contentType.mTimestamp = responseObj.optString("timestamp", contentType.mTimestamp);
            contentType.mCategoryName = responseObj.optString("category_name", contentType.mCategoryName);
            contentType.mSectionName = responseObj.optString("section_name", contentType.mSectionName);
        } catch (JSONException e) {
            Log.wtf("m039-Item", "obj = " + responseObj, e);
            contentType = null;
        }

        return contentType;
    }

    /**
     * Reads the "content" array. If the array is missing, the result is an empty list. Non-object
     * entries and entries lacking a required key are skipped.
     */
    public static List<KCover> listFromJson(JSONObject responseObj) {
        List<KCover> contents = new ArrayList<KCover>();
        try {
            final JSONArray array = responseObj.getJSONArray("content");
            for (int i = 0, len = array.length(); i < len; i++) {
                JSONObject contentObj = array.optJSONObject(i);
                if (contentObj != null) {
                    KCover content = fromJson(contentObj);
                    if (content != null) {
                        contents.add(content);
                    }
                }
            }
        } catch (JSONException e) {
            Log.wtf("m039-Item", "covers = " + contents, e);
        }

        return contents;
    }

    /*
        JsonParsable
     */

    @Override
    public void parse(JsonReader reader) throws IOException {
        // The reader must be positioned at the start of an object. The whole object, including any
        // nested ones, is consumed.
        reader.beginObject();

        // Cleared so a reused instance does not keep ad or image info from an earlier parse when
        // the new object lacks those keys. The string fields are not cleared, so an absent key
        // keeps its previous value.
        mKAdInfo = null;
        mKImageInfo = null;

        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // nextString accepts string and number tokens. A JSON null or a nested value here
                // throws IllegalStateException, which propagates to the caller.
                mId = reader.nextString();
            } else if (name.equals("author_id")) {
                mAuthorId = reader.nextString();
            } else if (name.equals("title")) {
                mTitle = reader.nextString();
            } else if (name.equals("subtitle")) {
                mSubtitle = reader.nextString();
            } else if (name.equals("img")) {
                mImg = reader.nextString();
            } else if (name.equals("timestamp")) {
                mTimestamp = reader.nextString();
            } else if (name.equals("category_name")) {
                mCategoryName = reader.nextString();
            } else if (name.equals("ad_info")) {
                // The nested parsers consume their whole sub-object, which leaves the reader at
                // this object's next key.
                mKAdInfo = new KContent.KAdInfo();
                mKAdInfo.parse(reader);
            } else if (name.equals("img_info")) {
                mKImageInfo = new KImageInfo();
                mKImageInfo.parse(reader);
            } else if (name.equals("section_name")) {
                mSectionName = reader.nextString();
            } else {
                // Unknown keys are skipped together with their full value so the reader stays
                // aligned on the next name.
                reader.skipValue();
            }
        }

        reader.endObject();

        // An empty subtitle is normalized to null. For example, "subtitle": "" gives mSubtitle ==
        // null, so callers only need a null check.
        if (mSubtitle != null && mSubtitle.isEmpty()) {
            mSubtitle = null;
        }
    }

    /*
        Parcelable
     */

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        // The core fields are read for version -1 and for any version from 0 up. Any other
        // negative version reads none of them. For example, version 0 or -1 reads only this block.
        // Version 1 adds image info. Version 2 or higher also reads the section name.
        if (mCurrentParcelVersion >= 0 || mCurrentParcelVersion == -1) {
            mImg = ParcelUtils.readString(in);
            mId = ParcelUtils.readString(in);
            mTitle = ParcelUtils.readString(in);
            mSubtitle = ParcelUtils.readString(in);
            mTimestamp = ParcelUtils.readString(in);
            mAuthorId = ParcelUtils.readString(in);
            mCategoryName = ParcelUtils.readString(in);
            mKAdInfo = (KContent.KAdInfo) ParcelUtils.readParcelable(in, KContent.KAdInfo.class.getClassLoader());
        }

        // Image info follows the ad info in the stream, so this block must stay after the core
        // block.
        if (mCurrentParcelVersion >= 1) {
            mKImageInfo = (KImageInfo) ParcelUtils.readParcelable(in, KImageInfo.class.getClassLoader());
        }

        if (mCurrentParcelVersion >= 2) {
            mSectionName = ParcelUtils.readString(in);
        }
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        // Every field is always written, which matches what readFromParcel consumes at version 2
        // or higher. New fields must be appended at the end and read behind a higher version
        // check.
        super.writeToParcel2(dest, flags);

        ParcelUtils.writeString(dest, flags, mImg);
        ParcelUtils.writeString(dest, flags, mId);
        ParcelUtils.writeString(dest, flags, mTitle);
        ParcelUtils.writeString(dest, flags, mSubtitle);
        ParcelUtils.writeString(dest, flags, mTimestamp);
        ParcelUtils.writeString(dest, flags, mAuthorId);
        ParcelUtils.writeString(dest, flags, mCategoryName);
        ParcelUtils.writeParcelable(dest, flags, mKAdInfo);
        ParcelUtils.writeParcelable(dest, flags, mKImageInfo);
        ParcelUtils.writeString(dest, flags, mSectionName);
    }

    public static final Creator<KCover> CREATOR = new Creator<KCover>() {

        @Override
        public KCover createFromParcel(Parcel in) {
            return new KCover(in);
        }

        @Override
        public KCover[] newArray(int size) {
            return new KCover[size];
        }
    };

    /**
     * Used by CREATOR. The version checks in readFromParcel apply here too.
     */
    private KCover(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same data as the base class's writeToParcel2 path.
        writeToParcel2(dest, flags);
    }

    @Override
    public String toString() {
        // The ad_info and img_info values are left unquoted because they print nested objects
        // through their own toString.
        return "{" +
                String.format("%s: '%s'", "class", KCover.class.getSimpleName()) +
                String.format(", %s: '%s'", "img", String.valueOf(mImg)) +
                String.format(", %s: '%s'", "id", String.valueOf(mId)) +
                String.format(", %s: '%s'", "title", String.valueOf(mTitle)) +
                String.format(", %s: '%s'", "subtitle", String.valueOf(mSubtitle)) +
                String.format(", %s: '%s'", "timestamp", String.valueOf(mTimestamp)) +
                String.format(", %s: '%s'", "author_id", String.valueOf(mAuthorId)) +
                String.format(", %s: '%s'", "category_name", String.valueOf(mCategoryName)) +
                String.format(", %s: %s", "ad_info", String.valueOf(mKAdInfo)) +
                String.format(", %s: %s", "img_info", String.valueOf(mKImageInfo)) +
                String.format(", %s: '%s'", "section_name", String.valueOf(mSectionName)) +
                "}";
    }
}
