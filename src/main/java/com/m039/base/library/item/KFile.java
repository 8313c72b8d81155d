/*
 * Represents a titled file entry with an id, title, thumbnail and a boxed source flag. It is built
 * either from an org.json object or from a Parcel. A freshly constructed instance describes an
 * empty entry with id "0" and title "Empty". The parcel read and write methods handle the same
 * four fields in the same order.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.m039.base.library.util.ParcelUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KFile extends BaseItem implements Parcelable {

    public static final String ID_EMPTY = "0";
    public static final String ID_SOCIAL = "1";
    public static final String ID_MAGAZINE = "2";
    public static final String ID_ALL = "-1";

    /**
     * Defaults to ID_EMPTY, so the default constructor yields the empty entry.
     */
    public String mId = ID_EMPTY;
    public String mTitle = "Empty";
    public String mThumb = null;
    /**
     * Kept as a Boolean object and parcelled with the Boolean-object helpers rather than as a
     * primitive.
     */
    public Boolean mIsSrc = true;

    public Map<Integer,String> mStructure = new HashMap<>();

    public KFile() {}

    @Override
    public String getKey() {
        return mId;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The keys "id", "title" and "thumb" are all required. If any is missing, the object is logged
     * and null is returned. mIsSrc is set to true whatever the JSON holds.
     */
    public static KFile fromJson(JSONObject magazineObj) {
        KFile magazine = new KFile();
        try {
            magazine.mId = magazineObj.getString("id");
            magazine.mTitle = magazineObj.getString("title");
            magazine.mThumb = magazineObj.getString("thumb");
            magazine.mIsSrc = true;
        } catch (JSONException e) {
            Log.e("m039-Item", "obj = " + magazineObj);
            Log.e("m039-Item", e.getLocalizedMessage());
            magazine = null;
        }

        return magazine;
    }

    /*
        Parcelable
     */

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Must keep the write order: id, title, thumb, then the source flag.
        mId = ParcelUtils.readString(in);
        mTitle = ParcelUtils.readString(in);
        mThumb = ParcelUtils.readString(in);
        mIsSrc = ParcelUtils.readBooleanObject(in);
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        super.writeToParcel2(dest, flags);
        ParcelUtils.writeString(dest, flags, mId);
        ParcelUtils.writeString(dest, flags, mTitle);
        ParcelUtils.writeString(dest, flags, mThumb);
        ParcelUtils.writeBooleanObject(dest, flags, mIsSrc);
    }

    public static final Creator<KFile> CREATOR = new Creator<KFile>() {

        @Override
        public KFile createFromParcel(Parcel in) {
            return new KFile(in);
        }

        @Override
        public KFile[] newArray(int size) {
            return new KFile[size];
        }
    };

    /**
     * Used by CREATOR.
     */
    private KFile(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Routes the Parcelable write through writeToParcel2 so both paths emit the same layout.
        writeToParcel2(dest, flags);
    }
}
