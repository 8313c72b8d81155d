/*
 * Holds an ad provider's id, name and URL, filled either from a JSON object by parse or from a
 * Parcel by readFromParcel. The provider is identified solely by mId, which getKey, equals and
 * hashCode all use.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import com.m039.base.library.net.JsonParsable;
import com.m039.base.library.util.ParcelUtils;

import java.io.IOException;

public class KAdProvider
            extends BaseItem
            implements Parcelable, JsonParsable {

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_URL = "url";

    public KAdProvider() {
    }

    @Override
    public String getKey() {
        return mId;
    }

    public String mId;
    public String mName;
    public String mUrl;

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Reads one JSON object from the reader. Keys other than id, name and url are skipped with
     * skipValue, and a key that is absent leaves its field unchanged, which is null on a fresh
     * instance.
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
            } else if (name.equals(KEY_URL)) {
                mUrl = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * Reads id, name and url after the BaseItem part, in the same order writeToParcel2 writes
     * them.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        mId = ParcelUtils.readString(in);
        mName = ParcelUtils.readString(in);
        mUrl = ParcelUtils.readString(in);
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        super.writeToParcel2(dest, flags);

        ParcelUtils.writeString(dest, flags, mId);
        ParcelUtils.writeString(dest, flags, mName);
        ParcelUtils.writeString(dest, flags, mUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel framework calls this creator; it builds through the private constructor, which
     * calls readFromParcel.
     */
    public static final Parcelable.Creator<KAdProvider> CREATOR = new Parcelable.Creator<KAdProvider>() {
        public KAdProvider createFromParcel(Parcel in) {
            return new KAdProvider(in);
        }

        public KAdProvider[] newArray(int size) {
            return new KAdProvider[size];
        }
    };

    private KAdProvider(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel2(dest, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KAdProvider)) return false;

        KAdProvider that = (KAdProvider) o;

        return mId == null ? that.mId == null : mId.equals(that.mId);

    }

    /**
     * 527 plus the hash of mId, or exactly 527 when mId is null, so providers that are equal by id
     * always share a hash.
     */
    @Override
    public int hashCode() {
        int result = mId == null ? 0 : mId.hashCode();
        result = 31 * 17 + result;
        return result;
    }

    /**
     * Shows only the class name and id, for example { class : 'KAdProvider', id : '3' }.
     */
    @Override
    public String toString() {
        return String.format("{ class : '%s', id : '%s' }",
                KAdProvider.class.getSimpleName(), mId);
    }
}
