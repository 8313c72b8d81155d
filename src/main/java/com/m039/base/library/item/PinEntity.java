/*
 * Wraps a KContent together with its content type, author and source, built by create or restored
 * from a parcel. Its getters tolerate missing parts and return null, -1 or false instead. The type
 * checks go by the content type's name. Equality compares only the ids known on both sides. The
 * parcel carries the base fields, the four parts and the selection flag, in that order.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.m039.base.library.Utils;
import com.m039.base.library.provider.BaseItemContentProvider;
import com.m039.base.library.util.ParcelUtils;

public class PinEntity extends BaseItem implements Parcelable, BaseItemContentProvider.ItemAccessor.ParcelableItem {

    private static final String TAG = "m039-PinEntity";

    public PinEntity() {
    }

    private PinEntity(Parcel in) {
        // writeToParcel4 delegates to readFromParcel.
        writeToParcel4(in);
    }

    public KContent getContent() {
        return mKContent;
    }

    @Override
    public String getKey() {
        // Returns an empty string when there is no content.
        return mKContent != null ? mKContent.getKey() : "";
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * The content timestamp, or -1 without content.
     */
    public long getSortValue() {
        return mKContent != null ? mKContent.getTimestamp() : -1;
    }

    public String getTitle() {
        return mKContent == null ? null : mKContent.mTitle;
    }

    public String getImageUrl() {
        return mKContent == null ? null : mKContent.mImg;
    }

    public String getAuthorName() {
        return mKAuthor == null ? null : mKAuthor.mName;
    }

    /**
     * Formats the raw mTimestamp field as relative time, or returns null without content.
     */
    public String getFormattedDate() {
        return mKContent == null ? null : Utils.formatRelativeTime(mKContent.mTimestamp);
    }

    public String getSourceImageUrl() {
        return mKSource == null ? null : mKSource.mImg;
    }

    public String getAuthorImageUrl() {
        return mKAuthor == null ? null : mKAuthor.mImg;
    }

    /**
     * True for the names "text", "text_image" and "link". A present type must have a non-null
     * mName.
     */
    public boolean isTextContent() {
        return mKContentType != null
                && (mKContentType.mName.equals("text")
                        || mKContentType.mName.equals("text_image")
                        || mKContentType.mName.equals("link"));
    }

    /**
     * For example, a "link" item with a non-empty image URL gives true. An "image" item gives
     * false even though it has an image.
     */
    public boolean hasTextImage() {
        String imageUrl = getImageUrl();
        return isTextContent()
                && imageUrl != null
                && !imageUrl.isEmpty();
    }

    public boolean isImageContent() {
        // False when the content type is missing.
        return mKContentType == null ? false : mKContentType.mName.equals("image");
    }

    public boolean isVideoContent() {
        return mKContentType == null ? false : mKContentType.mName.equals("video");
    }

    /**
     * Returns the category name, not a body text.
     */
    public String getText() {
        return mKContent == null ? null : mKContent.getCategoryName();
    }

    /**
     * Performs no validation. Each missing part is logged, and the entity is still returned.
     */
    public static PinEntity create(KContent content, KContentType contentType, KAuthor author, KSource source) {
        PinEntity pinEntity = new PinEntity();
        pinEntity.mKContent = content;
        pinEntity.mKContentType = contentType;
        pinEntity.mKAuthor = author;
        pinEntity.mKSource = source;

        if (content == null) {
            Log.d(TAG, String.format("%s : %s is null", pinEntity, "content"));
        }

        if (contentType == null) {
            Log.d(TAG, String.format("%s : %s is null", pinEntity, "contentType"));
        }

        if (author == null) {
            Log.d(TAG, String.format("%s : %s is null", pinEntity, "author"));
        }

        if (source == null) {
            Log.d(TAG, String.format("%s : %s is null", pinEntity, "source"));
        }

        return pinEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PinEntity)) return false;

        PinEntity that = (PinEntity) o;

        boolean result = true;

        // Only ids known on both sides take part in the comparison
        if (that.mKContent != null && mKContent != null)
            if (that.mKContent.mId != null && mKContent.mId != null)
                result = mKContent.mId.equals(that.mKContent.mId);

        if (that.mKContentType != null && mKContentType != null)
            if (that.mKContentType.mId != null && mKContentType.mId != null)
                result = result && mKContentType.mId.equals(that.mKContentType.mId);

        if (that.mKAuthor != null && mKAuthor != null)
            if (that.mKAuthor.mId != null && mKAuthor.mId != null)
                result = result && mKAuthor.mId.equals(that.mKAuthor.mId);

        if (that.mKSource != null && mKSource != null)
            if (that.mKSource.mId != null && mKSource.mId != null)
                result = result && mKSource.mId.equals(that.mKSource.mId);

        return result;
    }

    public KContent mKContent;
    public KContentType mKContentType;
    public KAuthor mKAuthor;
    public KSource mKSource;
    /**
     * A boxed Boolean, written and read with the Boolean-object helpers.
     */
    public Boolean mSelected = false;

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        // One class loader serves all four parts.
        ClassLoader classLoader = PinEntity.class.getClassLoader();

        mKContent = (KContent) ParcelUtils.readParcelable(in, classLoader);
        mKContentType = (KContentType) ParcelUtils.readParcelable(in, classLoader);
        mKAuthor = (KAuthor) ParcelUtils.readParcelable(in, classLoader);
        mKSource = (KSource) ParcelUtils.readParcelable(in, classLoader);
        mSelected = ParcelUtils.readBooleanObject(in);
    }

    @Override
    public void writeToParcel2(Parcel out, int flags) {
        super.writeToParcel2(out, flags);

        ParcelUtils.writeParcelable(out, flags, mKContent);
        ParcelUtils.writeParcelable(out, flags, mKContentType);
        ParcelUtils.writeParcelable(out, flags, mKAuthor);
        ParcelUtils.writeParcelable(out, flags, mKSource);
        ParcelUtils.writeBooleanObject(out, flags, mSelected);
    }

    @Override
    public void writeToParcel4(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel3(Parcel out, int flags) {
        writeToParcel2(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel3(dest, flags);
    }

    public static final Creator<PinEntity> CREATOR = new Creator<PinEntity>() {

        public PinEntity readItem(Parcel in) {
            return new PinEntity(in);
        }

        public PinEntity[] newItemArray(int size) {
            return new PinEntity[size];
        }

        @Override
        public PinEntity createFromParcel(Parcel source) {
            return readItem(source);
        }

        @Override
        public PinEntity[] newArray(int size) {
            return newItemArray(size);
        }
    };
}
