/*
 * Models an ad item that is parsed from a JSON object and passed between components as a
 * Parcelable. parse fills the fields from a streaming JsonReader, applies defaults for the
 * native-URL flag and the timestamp, and turns empty analytics URLs into null. readFromParcel and
 * writeToParcel2 handle the same thirteen fields in one fixed order after the BaseItem part.
 * Identity rests on mId alone: getKey, equals and hashCode all use it.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.JsonReader;

import com.m039.base.library.net.JsonParsable;
import com.m039.base.library.util.ParcelUtils;

import java.io.IOException;

public class KAd
            extends BaseItem
            implements Parcelable, JsonParsable {

    public KAd() {
    }

    @Override
    public String getKey() {
        return mId;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public String getProviderId() {
        return mProviderId;
    }

    public String getImg() {
        return mImg;
    }

    public String getCampaignId() {
        return mCampaignId;
    }

    public String getWebContentUrl() {
        return mWebContentUrl;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getImgLandscape() {
        return mImgLandscape;
    }

    public String getTypeId() {
        return mTypeId;
    }

    public String getExternalAnalyticsUrlOnClick() {
        return mExternalAnalyticsUrlOnClick;
    }

    public String getExternalAnalyticsUrlOnGridView() {
        return mExternalAnalyticsUrlOnGridView;
    }

    public String getExternalAnalyticsUrlOnFullscreenView() {
        return mExternalAnalyticsUrlOnFullscreenView;
    }

    public boolean isNativeUrl() {
        return mIsNativeUrl;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public static final String TYPE_IMAGE = "ad_image";

    /**
     * JSON key names matched by parse; any key not listed here or among the analytics keys below
     * is skipped.
     */
    private static final String KEY_ID = "id"; 
    private static final String KEY_URL = "url";
    private static final String KEY_WEB_CONTENT_URL = "web_content_url";
    private static final String KEY_IMG = "img";
    private static final String KEY_IMG_LANDSCAPE = "img_landscape";
    private static final String KEY_TYPE_ID = "type_id";
    private static final String KEY_PROVIDER_ID = "provider_id";
    private static final String KEY_IS_NATIVE_URL = "is_native_url";
    private static final String KEY_CAMPAIGN_ID = "campaign_id";
    private static final String KEY_TIMESTAMP = "timestamp";

    /**
     * Keys of the three analytics URLs; after parsing, an empty value for any of them is replaced
     * by null.
     */
    private static final String EXTERNAL_ANALYTICS_URL_ON_CLICK = "external_analytics_url_on_click";
    private static final String EXTERNAL_ANALYTICS_URL_ON_GRID_VIEW = "external_analytics_url_on_grid_view";
    private static final String EXTERNAL_ANALYTICS_URL_ON_FULLSCREEN_VIEW = "external_analytics_url_on_fullscreen_view";

    public String mId;
    public String mUrl;
    public String mWebContentUrl;
    public String mImg;
    public String mImgLandscape;
    public String mTypeId;
    public String mProviderId;
    public String mCampaignId;

    public String mExternalAnalyticsUrlOnClick = null;
    public String mExternalAnalyticsUrlOnGridView = null;
    public String mExternalAnalyticsUrlOnFullscreenView = null;

    /**
     * Used when the JSON lacks the key: the ad counts as a native URL and the timestamp is -1.
     * Both are boxed types and go through the object variants of the ParcelUtils readers and
     * writers.
     */
    public Boolean mIsNativeUrl = true;
    public Long mTimestamp = -1L;

    /**
     * Consumes exactly one JSON object and leaves the reader just after its closing brace, so the
     * reader must be positioned at that object. If a key appears twice, the later value overwrites
     * the earlier one.
     */
    @Override
    public void parse(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(KEY_ID)) {
                mId = reader.nextString();
            } else if (name.equals(KEY_URL)) {
                mUrl = reader.nextString();
            } else if (name.equals(EXTERNAL_ANALYTICS_URL_ON_CLICK)) {
                mExternalAnalyticsUrlOnClick = reader.nextString();
            } else if (name.equals(EXTERNAL_ANALYTICS_URL_ON_GRID_VIEW)) {
                mExternalAnalyticsUrlOnGridView = reader.nextString();
            } else if (name.equals(EXTERNAL_ANALYTICS_URL_ON_FULLSCREEN_VIEW)) {
                mExternalAnalyticsUrlOnFullscreenView = reader.nextString();
            } else if (name.equals(KEY_WEB_CONTENT_URL)) {
                mWebContentUrl = reader.nextString();
            } else if (name.equals(KEY_IMG)) {
                mImg = reader.nextString();
            } else if (name.equals(KEY_IMG_LANDSCAPE)) {
                mImgLandscape = reader.nextString();
            } else if (name.equals(KEY_TYPE_ID)) {
                mTypeId = reader.nextString();
            } else if (name.equals(KEY_PROVIDER_ID)) {
                mProviderId = reader.nextString();
            } else if (name.equals(KEY_IS_NATIVE_URL)) {
                // Only the integer 1 gives true; 0, 2 or any other integer gives false. A value
                // that nextInt cannot read as an int makes it throw.
                mIsNativeUrl = reader.nextInt() == 1;
            } else if (name.equals(KEY_CAMPAIGN_ID)) {
                mCampaignId = reader.nextString();
            } else if (name.equals(KEY_TIMESTAMP)) {
                mTimestamp = reader.nextLong();
            } else {
                // skipValue discards the whole value, including nested objects or arrays, so an
                // unknown key does not derail the loop.
                reader.skipValue();
            }
        }
        reader.endObject();

        // After these checks an analytics URL is either non-empty or null, so callers need only a
        // null test.
        if (TextUtils.isEmpty(mExternalAnalyticsUrlOnClick)) {
            mExternalAnalyticsUrlOnClick = null;
        }

        if (TextUtils.isEmpty(mExternalAnalyticsUrlOnGridView)) {
            mExternalAnalyticsUrlOnGridView = null;
        }

        if (TextUtils.isEmpty(mExternalAnalyticsUrlOnFullscreenView)) {
            mExternalAnalyticsUrlOnFullscreenView = null;
        }
    }

    /**
     * The order must match writeToParcel2 exactly. Unlike CoverEntity there is no version check,
     * so every parcel is read with this one layout.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        mId = ParcelUtils.readString(in);
        mUrl = ParcelUtils.readString(in);
        mWebContentUrl = ParcelUtils.readString(in);
        mImg = ParcelUtils.readString(in);
        mImgLandscape = ParcelUtils.readString(in);
        mTypeId = ParcelUtils.readString(in);
        mProviderId = ParcelUtils.readString(in);
        mIsNativeUrl = ParcelUtils.readBooleanObject(in);
        mCampaignId = ParcelUtils.readString(in);
        mTimestamp = ParcelUtils.readLongObject(in);
        mExternalAnalyticsUrlOnClick = ParcelUtils.readString(in);
        mExternalAnalyticsUrlOnGridView = ParcelUtils.readString(in);
        mExternalAnalyticsUrlOnFullscreenView = ParcelUtils.readString(in);
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        super.writeToParcel2(dest, flags);

        ParcelUtils.writeString(dest, flags, mId);
        ParcelUtils.writeString(dest, flags, mUrl);
        ParcelUtils.writeString(dest, flags, mWebContentUrl);
        ParcelUtils.writeString(dest, flags, mImg);
        ParcelUtils.writeString(dest, flags, mImgLandscape);
        ParcelUtils.writeString(dest, flags, mTypeId);
        ParcelUtils.writeString(dest, flags, mProviderId);
        ParcelUtils.writeBooleanObject(dest, flags, mIsNativeUrl);
        ParcelUtils.writeString(dest, flags, mCampaignId);
        ParcelUtils.writeLongObject(dest, flags, mTimestamp);
        ParcelUtils.writeString(dest, flags, mExternalAnalyticsUrlOnClick);
        ParcelUtils.writeString(dest, flags, mExternalAnalyticsUrlOnGridView);
        ParcelUtils.writeString(dest, flags, mExternalAnalyticsUrlOnFullscreenView);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel2(dest, flags);
    }

    /**
     * The parcel framework calls this creator; it builds through the private constructor, which
     * calls readFromParcel.
     */
    public static final Parcelable.Creator<KAd> CREATOR = new Parcelable.Creator<KAd>() {
        public KAd createFromParcel(Parcel in) {
            return new KAd(in);
        }

        public KAd[] newArray(int size) {
            return new KAd[size];
        }
    };

    private KAd(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Only mId counts: two ads with the same id but different URLs are equal, and so are two ads
     * whose ids are both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KAd)) return false;

        KAd kAd = (KAd) o;

        return mId == null ? kAd.mId == null : mId.equals(kAd.mId);

    }

    /**
     * Example: a null mId gives 0, then 31 * 17 + 0 = 527; any other id adds its String hash to
     * 527, wrapping on int overflow. Equal ids therefore always give equal hashes, as equals
     * requires.
     */
    @Override
    public int hashCode() {
        int result = mId == null ? 0 : mId.hashCode();
        result = 31 * 17 + result;
        return result;
    }

    /**
     * Example: an id of a1 prints as { class : 'KAd', id : 'a1' }.
     */
    @Override
    public String toString() {
        return String.format("{ class : '%s', id : '%s' }",
                KAd.class.getSimpleName(), mId);
    }
}
