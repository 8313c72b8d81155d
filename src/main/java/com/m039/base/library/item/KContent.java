/*
 * Holds one content item from a JSON feed and moves it between JSON, Android parcels and log
 * strings. Two paths fill it. fromJson reads a JSONObject and rejects the whole item when a
 * required key is missing. parse streams a JsonReader and hands the ad_info, publisher_data and
 * img_info sub-objects to the nested KAdInfo and KPublisherData classes and to KImageInfo. Both
 * paths turn empty optional strings into null. Parcel writing emits every field in one fixed
 * order, and reading it back is gated by a parcel version so shorter layouts still load; equality
 * and hashing rest on the id alone.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;
import android.util.SparseArray;

import com.m039.base.library.JsonUtils;
import com.m039.base.library.StringUtils;
import com.m039.base.library.net.JsonParsable;
import com.m039.base.library.util.ParcelUtils;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View type 5; getKey, equals and hashCode all rest on mId alone.
 */
public class KContent extends BaseItem implements Parcelable, JsonParsable {

  /**
   * Key under which listFromJson asks JsonUtils.createArrayList for the items.
   */
  public static final String NODE_NAME = "content";

  @Override
  public String getKey() {
    return mId;
  }

  @Override
  public int getViewType() {
    return 5;
  }

  /**
   * Nested ad record read from the ad_info key, holding only the sponsor name; getKey always
   * returns an empty string and getViewType returns 0.
   */
  public static class KAdInfo extends BaseItem implements Parcelable, JsonParsable {
    public String mSponsorName = null;

    public KAdInfo() {}

    @Override
    public int getViewType() {
      return 0;
    }

    private KAdInfo(Parcel p) {
      readFromParcel(p);
    }

    public static final Parcelable.Creator<KAdInfo> CREATOR =
        new Parcelable.Creator<KAdInfo>() {

          @Override
          public KAdInfo createFromParcel(Parcel p) {
            return new KAdInfo(p);
          }

          @Override
          public KAdInfo[] newArray(int size) {
            return new KAdInfo[size];
          }
        };

    @Override
    public String getKey() {
      return "";
    }

    public String getSponsorName() {
      return mSponsorName;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Consumes exactly one JSON object, from its opening to its closing brace, so the enclosing
     * KContent.parse loop resumes at its next name.
     */
    @Override
    public void parse(JsonReader reader) throws IOException {
      reader.beginObject();
      // Reset first so a reused instance whose new object lacks sponsor_name ends with null rather
      // than the earlier value.
      mSponsorName = null;
      while (reader.hasNext()) {
        String name = reader.nextName();

        if (name.equals("sponsor_name")) {
          mSponsorName = reader.nextString();
        } else {
          // Unknown keys are skipped whole, nested objects and arrays included, which keeps the
          // reader aligned on the next name.
          reader.skipValue();
        }
      }
      reader.endObject();
    }

    @Override
    public void readFromParcel(Parcel in) {
      // Base fields come first; this read order must mirror writeToParcel2, which writes the base
      // data before the sponsor name.
      super.readFromParcel(in);
      mSponsorName = ParcelUtils.readString(in);
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
      super.writeToParcel2(dest, flags);
      ParcelUtils.writeString(dest, flags, mSponsorName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Delegates so the Parcelable entry point and the chained writeToParcel2 share one write
      // order.
      writeToParcel2(dest, flags);
    }

    @Override
    public String toString() {
      return String.format("{ name: '%s', sponsor_name: '%s' }",
          KAdInfo.class.getSimpleName(),
          mSponsorName);
    }
  }

  /**
   * Nested publisher record read from the publisher_data key, keeping its text values in a
   * SparseArray keyed by small integer types: 0 for camera, 1 for lens, 2 for message.
   */
  public static class KPublisherData extends BaseItem implements Parcelable, JsonParsable {

    public KPublisherData() {}

    @Override
    public int getViewType() {
      return 0;
    }

    private KPublisherData(Parcel p) {
      readFromParcel(p);
    }

    public static final Parcelable.Creator<KPublisherData> CREATOR =
        new Parcelable.Creator<KPublisherData>() {

          @Override
          public KPublisherData createFromParcel(Parcel p) {
            return new KPublisherData(p);
          }

          @Override
          public KPublisherData[] newArray(int size) {
            return new KPublisherData[size];
          }
        };

    @Override
    public String getKey() {
      return "";
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * getTextField returns null for a type with no value; for example, getTextField(1) gives null
     * when the JSON had no lens key.
     */
    private SparseArray<String> mTextFields = new SparseArray<>();

    public String getTextField(int textFieldType) {
      return mTextFields.get(textFieldType);
    }

    public void setTextField(int textFieldType, String textFieldValue) {
      mTextFields.put(textFieldType, textFieldValue);
    }

    @Override
    public void parse(JsonReader reader) throws IOException {
      reader.beginObject();
      // Cleared before reading so a reused instance keeps no entries from an earlier object; a key
      // seen twice keeps its last value because put overwrites.
      mTextFields.clear();
      while (reader.hasNext()) {
        String name = reader.nextName();

        if (name.equals("camera")) {
          mTextFields.put(0, reader.nextString());
        } else if (name.equals("lens")) {
          mTextFields.put(1, reader.nextString());
        } else if (name.equals("message")) {
          mTextFields.put(2, reader.nextString());
        } else {
          reader.skipValue();
        }
      }
      reader.endObject();
    }

    @Override
    public void readFromParcel(Parcel in) {
      super.readFromParcel(in);
      mTextFields =
          ParcelUtils.readSparseArray(in, KPublisherData.class.getClassLoader());
      // Falls back to an empty array when the parcel yields none, so getTextField and setTextField
      // never work on a null field.
      if (mTextFields == null) {
        mTextFields = new SparseArray<>();
      }
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
      super.writeToParcel2(dest, flags);
      ParcelUtils.writeSparseArray(dest, flags, mTextFields);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      writeToParcel2(dest, flags);
    }

    @Override
    public String toString() {
      return String.format("{ name: '%s', text_fields: %s }",
          KPublisherData.class.getSimpleName(),
          StringUtils.toJsonString(mTextFields));
    }
  }

  public KContent() {}

  private KContent(Parcel p) {
    readFromParcel(p);
  }

  /**
   * Rebuilds a KContent through the private constructor, which runs readFromParcel on the fresh
   * instance.
   */
  public static final Parcelable.Creator<KContent> CREATOR = new Parcelable.Creator<KContent>() {

    @Override
    public KContent createFromParcel(Parcel p) {
      return new KContent(p);
    }

    @Override
    public KContent[] newArray(int size) {
      return new KContent[size];
    }
  };

  public String mId;
  public String mSourceId;
  public String mAuthorId;
  public String mTypeId;
  public String mTitle;
  public String mSubtitle;
  public String mPreview;
  public String mImg;
  /**
   * Initialized fields keep these defaults when a short parcel omits them; mLowResImg, for
   * example, stays null for parcel versions below 2.
   */
  public String mLowResImg = null;
  public String mUrl;
  public String mBody;
  public String mDate;
  public String mOuterId;
  public String mSectionName;
  /**
   * Boxed; fromJson stores 0 when timestamp is absent, while parse leaves the previous value in
   * place.
   */
  public Long mTimestamp = 0L;
  /**
   * True only when is_status is the integer 1; 0, 2 or any other number gives false.
   */
  public Boolean mIsStatus = false;
  /**
   * Optional analytics URLs; both JSON paths store null rather than an empty string for them.
   */
  public String
      mExternalAnalyticsUrlOnClick = null,
      mExternalAnalyticsUrlOnGridView = null,
      mExternalAnalyticsUrlOnFullscreenView = null;
  /**
   * These nested objects, and mKImageInfo below, are filled only by parse and readFromParcel;
   * fromJson leaves them null.
   */
  public KAdInfo mKAdInfo = null;
  public KPublisherData mKPublisherData = null;
  public String mCategoryName = null;
  public KImageInfo mKImageInfo = null;

  public String getAuthorId() {
    return mAuthorId;
  }

  public String getSourceId() {
    return mSourceId;
  }

  public String getBody() {
    return mBody;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getSubtitle() {
    return mSubtitle;
  }

  public String getPreview() {
    return mPreview;
  }

  public String getTypeId() {
    return mTypeId;
  }

  /**
   * Returns the same mTypeId as getTypeId.
   */
  public String getTypeIdAlias() {
    return mTypeId;
  }

  public String getImg() {
    return mImg;
  }

  public String getLowResImg() {
    return mLowResImg;
  }

  public String getUrl() {
    return mUrl;
  }

  public String getOuterId() {
    return mOuterId;
  }

  public String getDate() {
    return mDate;
  }

  public String getSectionName() {
    return mSectionName;
  }

  public Boolean getIsStatus() {
    return mIsStatus;
  }

  public Long getTimestamp() {
    return mTimestamp;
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

  public KAdInfo getKAdInfo() {
    return mKAdInfo;
  }

  public KPublisherData getKPublisherData() {
    return mKPublisherData;
  }

  public KImageInfo getKImageInfo() { return mKImageInfo; }

  public String getCategoryName() {
    return mCategoryName;
  }

  /**
   * Builds a new item from a JSONObject, or returns null after logging the object when a required
   * key is absent, because getString and getInt throw JSONException then. The required keys are
   * id, author_id, type_id, title, body, img, url, date, outer_id and is_status.
   */
  public static KContent fromJson(JSONObject json) {
    KContent item = new KContent();
    try {
      item.mId = json.getString("id");
      // Optional keys fall back instead of throwing: source_id to an empty string, and subtitle,
      // preview and low_res_img to null.
      item.mSourceId = json.optString("source_id", "");
      item.mAuthorId = json.getString("author_id");
      item.mTypeId = json.getString("type_id");
      item.mTitle = json.getString("title");
      item.mSubtitle = json.optString("subtitle", null);
      item.mBody = json.getString("body");
      item.mPreview = json.optString("preview", null);
      item.mImg = json.getString("img");
      item.mLowResImg = json.optString("low_res_img", null);
      item.mUrl = json.getString("url");
      item.mDate = json.getString("date");
      // Without a fallback optString gives an empty string, and section_name is not normalized
      // below, so a missing section name stays empty rather than null.
      item.mSectionName = json.optString("section_name");
      // A missing or non-numeric timestamp gives 0.
      item.mTimestamp = json.optLong("timestamp");
      item.mOuterId = json.getString("outer_id");
      item.mIsStatus = json.getInt("is_status") == 1;
      item.mExternalAnalyticsUrlOnClick = json.optString("external_analytics_url_on_click");
      item.mExternalAnalyticsUrlOnGridView = json.optString("external_analytics_url_on_grid_view");
      item.mExternalAnalyticsUrlOnFullscreenView =
          json.optString("external_analytics_url_on_fullscreen_view");
      item.mCategoryName = json.optString("category_name");
      // Turns empty optional strings into null so callers test one case; a subtitle of "" ends up
      // null, the same as a missing one.
      if (TextUtils.isEmpty(item.mSubtitle)) {
        item.mSubtitle = null;
      }
      if (TextUtils.isEmpty(item.mExternalAnalyticsUrlOnClick)) {
        item.mExternalAnalyticsUrlOnClick = null;
      }
      if (TextUtils.isEmpty(item.mExternalAnalyticsUrlOnGridView)) {
        item.mExternalAnalyticsUrlOnGridView = null;
      }
      if (TextUtils.isEmpty(item.mExternalAnalyticsUrlOnFullscreenView)) {
        item.mExternalAnalyticsUrlOnFullscreenView = null;
      }
      if (TextUtils.isEmpty(item.mCategoryName)) {
        item.mCategoryName = null;
      }
    } catch (JSONException e) {
      Log.e("m039-Item", "obj = " + json);
      Log.e("m039-Item", e.getLocalizedMessage());
      return null;
    }
    return item;
  }

  /**
   * Maps each object that JsonUtils.createArrayList reads under the content key through fromJson;
   * the parser returns null for any object fromJson rejects.
   */
  public static List<KContent> listFromJson(JSONObject json) {
    return JsonUtils.createArrayList(json, NODE_NAME, new JsonUtils.JsonObjectParser() {

      @Override
      public Object parse(JSONObject obj) {
        return fromJson(obj);
      }
    });
  }

  public boolean hasImg() {
    // False both for a null image and for an empty string.
    return mImg != null && !mImg.isEmpty();
  }

  /**
   * Streaming counterpart of fromJson that fills this instance in place; no key is required here,
   * so an absent required field keeps whatever this instance held before.
   */
  @Override
  public void parse(JsonReader reader) throws IOException {
    reader.beginObject();

    // Resets the optional fields and the three nested objects so a reused instance carries none of
    // them over from an earlier object; the required fields are not reset.
    mSubtitle = null;
    mExternalAnalyticsUrlOnClick = null;
    mExternalAnalyticsUrlOnGridView = null;
    mExternalAnalyticsUrlOnFullscreenView = null;
    mKAdInfo = null;
    mKPublisherData = null;
    mLowResImg = null;
    mKImageInfo = null;
    mCategoryName = null;

    while (reader.hasNext()) {
      String name = reader.nextName();

      if (name.equals("id")) {
        mId = reader.nextString();
      } else if (name.equals("source_id")) {
        mSourceId = reader.nextString();
      } else if (name.equals("author_id")) {
        mAuthorId = reader.nextString();
      } else if (name.equals("type_id")) {
        mTypeId = reader.nextString();
      } else if (name.equals("title")) {
        mTitle = reader.nextString();
      } else if (name.equals("subtitle")) {
        mSubtitle = reader.nextString();
      } else if (name.equals("body")) {
        mBody = reader.nextString();
      } else if (name.equals("preview")) {
        mPreview = reader.nextString();
      } else if (name.equals("img")) {
        mImg = reader.nextString();
      } else if (name.equals("low_res_img")) {
        mLowResImg = reader.nextString();
      } else if (name.equals("url")) {
        mUrl = reader.nextString();
      } else if (name.equals("date")) {
        mDate = reader.nextString();
      } else if (name.equals("section_name")) {
        mSectionName = reader.nextString();
      } else if (name.equals("timestamp")) {
        mTimestamp = reader.nextLong();
      } else if (name.equals("outer_id")) {
        mOuterId = reader.nextString();
      } else if (name.equals("is_status")) {
        mIsStatus = reader.nextInt() == 1;
      } else if (name.equals("external_analytics_url_on_click")) {
        mExternalAnalyticsUrlOnClick = reader.nextString();
      } else if (name.equals("external_analytics_url_on_grid_view")) {
        mExternalAnalyticsUrlOnGridView = reader.nextString();
      } else if (name.equals("external_analytics_url_on_fullscreen_view")) {
        mExternalAnalyticsUrlOnFullscreenView = reader.nextString();
      } else if (name.equals("ad_info")) {
        // Each nested parse consumes its whole object, leaving the reader at this object's next
        // name.
        mKAdInfo = new KAdInfo();
        mKAdInfo.parse(reader);
      } else if (name.equals("publisher_data")) {
        mKPublisherData = new KPublisherData();
        mKPublisherData.parse(reader);
      } else if (name.equals("img_info")) {
        mKImageInfo = new KImageInfo();
        mKImageInfo.parse(reader);
      } else if (name.equals("category_name")) {
        mCategoryName = reader.nextString();
      } else {
        reader.skipValue();
      }
    }

    reader.endObject();

    // Runs after the loop, so the empty-to-null rule holds whatever order the keys arrived in;
    // preview and low_res_img keep empty strings.
    if (TextUtils.isEmpty(mSubtitle)) {
      mSubtitle = null;
    }
    if (TextUtils.isEmpty(mExternalAnalyticsUrlOnClick)) {
      mExternalAnalyticsUrlOnClick = null;
    }
    if (TextUtils.isEmpty(mExternalAnalyticsUrlOnGridView)) {
      mExternalAnalyticsUrlOnGridView = null;
    }
    if (TextUtils.isEmpty(mExternalAnalyticsUrlOnFullscreenView)) {
      mExternalAnalyticsUrlOnFullscreenView = null;
    }
    if (TextUtils.isEmpty(mCategoryName)) {
      mCategoryName = null;
    }
  }

  /**
   * Reads fields in the order writeToParcel2 writes them, gated by mCurrentParcelVersion, which is
   * tested only after super.readFromParcel has run. The first block is read for version -1 and for
   * 0 and above, while any version below -1 reads none of it. Each higher version adds one
   * trailing field: at version 3 the publisher data, low-res image and category name are read, and
   * the image info and section name keep their current values.
   */
  @Override
  public void readFromParcel(Parcel in) {
    super.readFromParcel(in);
    if (mCurrentParcelVersion >= 0 || mCurrentParcelVersion == -1) {
      mId = ParcelUtils.readString(in);
      mSourceId = ParcelUtils.readString(in);
      mAuthorId = ParcelUtils.readString(in);
      mTypeId = ParcelUtils.readString(in);
      mTitle = ParcelUtils.readString(in);
      mSubtitle = ParcelUtils.readString(in);
      mPreview = ParcelUtils.readString(in);
      mImg = ParcelUtils.readString(in);
      mUrl = ParcelUtils.readString(in);
      mBody = ParcelUtils.readString(in);
      mDate = ParcelUtils.readString(in);
      mOuterId = ParcelUtils.readString(in);
      mTimestamp = ParcelUtils.readLongObject(in);
      mIsStatus = ParcelUtils.readBooleanObject(in);
      mExternalAnalyticsUrlOnClick = ParcelUtils.readString(in);
      mExternalAnalyticsUrlOnGridView = ParcelUtils.readString(in);
      mExternalAnalyticsUrlOnFullscreenView = ParcelUtils.readString(in);
      mKAdInfo = (KAdInfo) ParcelUtils.readParcelable(in, KAdInfo.class.getClassLoader());
    }
    if (mCurrentParcelVersion >= 1) {
      mKPublisherData = (KPublisherData) ParcelUtils.readParcelable(in, KPublisherData.class.getClassLoader());
    }
    if (mCurrentParcelVersion >= 2) {
      mLowResImg = ParcelUtils.readString(in);
    }
    if (mCurrentParcelVersion >= 3) {
      mCategoryName = ParcelUtils.readString(in);
    }
    if (mCurrentParcelVersion >= 4) {
      mKImageInfo = (KImageInfo) ParcelUtils.readParcelable(in, KImageInfo.class.getClassLoader());
    }
    if (mCurrentParcelVersion >= 5) {
      mSectionName = ParcelUtils.readString(in);
    }
  }

  @Override
  public void writeToParcel2(Parcel dest, int flags) {
    // Always writes the newest layout in one fixed order. A new field has to be appended here and
    // read under a new, higher version check at the end of readFromParcel, or every field after
    // the insertion point would be read from the wrong position.
    super.writeToParcel2(dest, flags);
    ParcelUtils.writeString(dest, flags, mId);
    ParcelUtils.writeString(dest, flags, mSourceId);
    ParcelUtils.writeString(dest, flags, mAuthorId);
    ParcelUtils.writeString(dest, flags, mTypeId);
    ParcelUtils.writeString(dest, flags, mTitle);
    ParcelUtils.writeString(dest, flags, mSubtitle);
    ParcelUtils.writeString(dest, flags, mPreview);
    ParcelUtils.writeString(dest, flags, mImg);
    ParcelUtils.writeString(dest, flags, mUrl);
    ParcelUtils.writeString(dest, flags, mBody);
    ParcelUtils.writeString(dest, flags, mDate);
    ParcelUtils.writeString(dest, flags, mOuterId);
    ParcelUtils.writeLongObject(dest, flags, mTimestamp);
    ParcelUtils.writeBooleanObject(dest, flags, mIsStatus);
    ParcelUtils.writeString(dest, flags, mExternalAnalyticsUrlOnClick);
    ParcelUtils.writeString(dest, flags, mExternalAnalyticsUrlOnGridView);
    ParcelUtils.writeString(dest, flags, mExternalAnalyticsUrlOnFullscreenView);
    ParcelUtils.writeParcelable(dest, flags, mKAdInfo);
    ParcelUtils.writeParcelable(dest, flags, mKPublisherData);
    ParcelUtils.writeString(dest, flags, mLowResImg);
    ParcelUtils.writeString(dest, flags, mCategoryName);
    ParcelUtils.writeParcelable(dest, flags, mKImageInfo);
    ParcelUtils.writeString(dest, flags, mSectionName);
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
   * Null fields print as the word null through String.valueOf, and nested items appear unquoted
   * through their own toString.
   */
  @Override
  public String toString() {
    return "{"
        + String.format("%s: '%s'", "class", KContent.class.getSimpleName())
        + String.format(", %s: '%s'", "id", String.valueOf(mId))
        + String.format(", %s: '%s'", "source_id", String.valueOf(mSourceId))
        + String.format(", %s: '%s'", "author_id", String.valueOf(mAuthorId))
        + String.format(", %s: '%s'", "type_id", String.valueOf(mTypeId))
        + String.format(", %s: '%s'", "preview", String.valueOf(mPreview))
        + String.format(", %s: '%s'", "img", String.valueOf(mImg))
        + String.format(", %s: '%s'", "low_res_img", String.valueOf(mLowResImg))
        + String.format(", %s: '%s'", "url", String.valueOf(mUrl))
        + String.format(", %s: '%s'", "body", String.valueOf(mBody))
        + String.format(", %s: '%s'", "date", String.valueOf(mDate))
        + String.format(", %s: '%s'", "outer_id", String.valueOf(mOuterId))
        + String.format(", %s: '%s'", "timestamp", String.valueOf(mTimestamp))
        + String.format(", %s: '%s'", "is_status", String.valueOf(mIsStatus))
        + String.format(", %s: '%s'", "external_analytics_url_on_click", String.valueOf(mExternalAnalyticsUrlOnClick))
        + String.format(", %s: '%s'", "external_analytics_url_on_grid_view", String.valueOf(mExternalAnalyticsUrlOnGridView))
        + String.format(", %s: '%s'", "external_analytics_url_on_fullscreen_view", String.valueOf(mExternalAnalyticsUrlOnFullscreenView))
        + String.format(", %s: %s", "ad_info", String.valueOf(mKAdInfo))
        + String.format(", %s: %s", "publisher_data", String.valueOf(mKPublisherData))
        + String.format(", %s: %s", "img_info", String.valueOf(mKImageInfo))
        + String.format(", %s: '%s'", "category_name", String.valueOf(mCategoryName))
        + String.format(", %s: '%s'", "section_name", String.valueOf(mSectionName))
        + "}";
  }

  /**
   * Equality depends only on mId: two items with the same id are equal whatever their other
   * fields, and two items whose ids are both null are equal too.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof KContent)) {
      return false;
    }
    KContent in = (KContent) o;
    if (mId == null) {
      if (in.mId != null)
        return false;
    } else if (!mId.equals(in.mId))
      return false;
    return true;
  }

  /**
   * Hashes only mId so it agrees with equals; a null id gives 31 * 17 + 0 = 527.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (mId == null ? 0 : mId.hashCode());
    return result;
  }

  /**
   * Splits a single div element into opening tag, inner text and closing tag, with DOTALL letting
   * the text span lines. The lazy tag groups and greedy text group mean "<div> hi </div>" yields
   * "<div>", "hi " and "</div>": leading space is trimmed but space before the closing tag stays
   * in the text.
   */
  static Pattern mWhiteSpacesFromDivPattern = Pattern.compile(
      "\\s*(<div.*?>)\\s*(.*)\\s*(</div.*?>)\\s*", Pattern.DOTALL);
}
