/*
 * Combines a content item with its type, author and source into one article entry, answering
 * title, image, time and analytics queries from the content and returning null, false, -1 or an
 * empty title when pieces are missing. The body may travel in compressed form: a flag and byte
 * buffer go through the Parcel, and execute later inflates the buffer into the content body and
 * clears the flag. Equality and hashing cover all four parts, and Parcel reading and writing put
 * the parent's fields first, then the four parts, the flag and the buffer in one shared order.
 */
package com.m039.base.library.item;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.util.Log;

import com.m039.base.library.StringUtils;
import com.m039.base.library.util.ParcelUtils;
import com.m039.kula.library.parsing.BodyUtil;

public class ContentArticleEntity
        extends ArticleEntity
        implements StringUtils.Task {

    private final static String TAG = "m039-ContentArticleEntity";
    static final int PREVIEW_LIMIT = 500;

    public KContent mKContent;
    public KContentType mKContentType;
    public KAuthor mKAuthor;
    public KSource mKSource;

    /**
     * mCompressed tells execute that mCompressedData still holds the encoded body; both are only
     * set by readFromParcel here and cleared by execute.
     */
    boolean mCompressed = false;
    byte [] mCompressedData = null;

    public ContentArticleEntity(
            KContent content,
            KContentType contentType,
            KAuthor author,
            KSource source) {
        mKContent = content;
        mKContentType = contentType;
        mKAuthor = author;
        mKSource = source;
    }

    @Override
    public String getKey() {
        // The key comes from the content; null without content.
        return mKContent == null ? null : mKContent.getKey();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public KContent getKContent() {
        return mKContent;
    }

    public KContentType getKContentType() {
        return mKContentType;
    }

    public KAuthor getKAuthor() {
        return mKAuthor;
    }

    public KSource getKSource() {
        return mKSource;
    }

    public KContent.KPublisherData getPublisherData() {
        KContent kContent = getKContent();
        KContent.KPublisherData publisherData = kContent != null ? kContent.getKPublisherData() : null;
        return publisherData;
    }

    @Override
    public String getTitle() {
        return mKContent == null ? null : mKContent.mTitle;
    }

    @Override
    public String getSubtitle() {
        return mKContent == null ? null : mKContent.getSubtitle();
    }

    @Override
    public String getSectionName() {
        return mKContent == null ? null : mKContent.getSectionName();
    }

    @Override
    public String getBody() {
        return mKContent == null ? null : BodyUtil.extractBodyText(mKContent);
    }

    @Override
    public boolean hasImg() {
        return mKContent != null && mKContent.hasImg();
    }

    @Override
    public boolean hasVideo() {
        // Video is detected only by the content type name being exactly "video", case-sensitive; a
        // missing type gives false.
        return "video".equals(getContentTypeName());
    }

    @Override
    public String getImg() {
        return mKContent == null ? null : mKContent.mImg;
    }

    @Override
    public String getLowResImg() {
        return mKContent == null ? null : mKContent.mLowResImg;
    }

    public String getUrl() {
        return mKContent != null ? mKContent.mUrl : null;
    }

    @Override
    public String getContentTypeName() {
        return mKContentType != null ? mKContentType.mName : null;
    }

    @Override
    public String getAuthorName() {
        return mKAuthor != null ? mKAuthor.mName : null;
    }

    @Override
    public long getTimestamp() {
        // -1 stands for no content; otherwise the stored timestamp, which getRelativeTime treats
        // as seconds.
        return mKContent == null ? -1 : mKContent.mTimestamp;
    }

    @Override
    public String getRelativeTime(Context context) {

        String relativeTimeDate;
        if (mKContent == null) {
            relativeTimeDate = null;
        } else {
            // Seconds become milliseconds to match currentTimeMillis, e.g. a timestamp of 1,700
            // becomes 1,700,000 ms; a minResolution of 0 lets spans under a minute be reported in
            // seconds.
            Long now = System.currentTimeMillis();

            Log.d(TAG, "timestamp: " + mKContent.mTimestamp);
            Log.d(TAG, "now: " + now);

            // the timestamp is in seconds
            relativeTimeDate = (String) DateUtils.getRelativeTimeSpanString(mKContent.mTimestamp * 1000L,
                    now.longValue(), 0);
        }
        return relativeTimeDate;
    }

    @Override
    public Spanned getSpannedTitle() {
        // getTitleText never returns null, so the SpannableString is always built, empty when
        // there is no title.
        return new SpannableString(getTitleText());
    }

    public String getTitleText() {
        String title;
        // Uses mKContent.getTitle() with "" for null, whereas getTitle above returns the raw
        // mTitle field and may be null.
        if (mKContent == null) {
            title = "";
        } else {
            title = mKContent.getTitle();
            if (title == null) {
                title = "";
            }
        }
        return title;
    }

    @Override
    public String getExternalAnalyticsUrlOnClick() {
        return mKContent == null ? null : mKContent.getExternalAnalyticsUrlOnClick();
    }

    @Override
    public String getExternalAnalyticsUrlOnGridView() {
        return mKContent == null ? null : mKContent.getExternalAnalyticsUrlOnGridView();
    }

    @Override
    public String getExternalAnalyticsUrlOnFullscreenView() {
        return mKContent == null ? null : mKContent.getExternalAnalyticsUrlOnFullscreenView();
    }

    @Override
    public KContent.KAdInfo getKAdInfo() {
        return mKContent == null ? null : mKContent.getKAdInfo();
    }

    public String getSubtitleText() {
        // The subtitle text is the content's category name, not getSubtitle.
        return mKContent == null ? null : mKContent.getCategoryName();
    }

    public KImageInfo getImageInfo() {
        return mKContent == null ? null : mKContent.getKImageInfo();
    }

    @Override
    public boolean equals(Object o) {

        boolean equals;

        if (this == o) {
            equals = true;
        } else if (!(o instanceof ContentArticleEntity)) {
            equals = false;
        } else {
            final ContentArticleEntity rhs = (ContentArticleEntity) o;
            // All four parts are compared null-safely; the compression flag and buffer play no
            // part in equality.
            equals = (mKContent == null ? rhs.mKContent == null : mKContent.equals(rhs.mKContent)) &&
                    (mKContentType == null ? rhs.mKContentType == null : mKContentType.equals(rhs.mKContentType)) &&
                    (mKAuthor == null ? rhs.mKAuthor == null : mKAuthor.equals(rhs.mKAuthor)) &&
                    (mKSource == null ? rhs.mKSource == null : mKSource.equals(rhs.mKSource));
        }

        return equals;
    }

    @Override
    public int hashCode() {

        // Seed 17, times 31 per present part, skipping null ones: content hash c alone gives 17 *
        // 31 + c = 527 + c; adding a type hash t gives (527 + c) * 31 + t.
        int result = 17;

        if (mKContent != null) {
            result = result * 31 + mKContent.hashCode();
        }

        if (mKContentType != null) {
            result = result * 31 + mKContentType.hashCode();
        }

        if (mKAuthor != null) {
            result = result * 31 + mKAuthor.hashCode();
        }

        if (mKSource != null) {
            result = result * 31 + mKSource.hashCode();
        }

        return result;
    }

    /**** Parcelable implementation ****/

    @Override
    public void readFromParcel(Parcel in) {
        // Read order must match writeToParcel2 exactly: parent, content, type, author, source,
        // flag, then buffer length and bytes.
        super.readFromParcel(in);
        mKContent = ParcelUtils.readParcelable(in, KContent.class.getClassLoader());
        mKContentType = ParcelUtils.readParcelable(in, KContentType.class.getClassLoader());
        mKAuthor = ParcelUtils.readParcelable(in, KAuthor.class.getClassLoader());
        mKSource = ParcelUtils.readParcelable(in, KSource.class.getClassLoader());
        mCompressed = ParcelUtils.readBoolean(in);
        int len = in.readInt();
        // A length of 0 marks no buffer, so nothing more is read and mCompressedData stays null.
        if (len > 0) {
            // The array is sized from the length so readByteArray, which needs an array of the
            // matching length, can fill it.
            mCompressedData = new byte[len];
            in.readByteArray(mCompressedData);
        }
        else {
            mCompressedData = null;
        }
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        super.writeToParcel2(dest, flags);
        ParcelUtils.writeParcelable(dest, flags, mKContent);
        ParcelUtils.writeParcelable(dest, flags, mKContentType);
        ParcelUtils.writeParcelable(dest, flags, mKAuthor);
        ParcelUtils.writeParcelable(dest, flags, mKSource);
        ParcelUtils.writeBoolean(dest, flags, mCompressed);
        // The length is written first, 0 for a null buffer, so the reader knows whether bytes
        // follow.
        dest.writeInt(mCompressedData != null ? mCompressedData.length : 0);
        if (mCompressedData != null) {
            dest.writeByteArray(mCompressedData);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ii) {
        writeToParcel2(dest, ii);
    }

    /**
     * Constructs a new object from a Parcel; used by {@link #CREATOR}.
     *
     * @param in The input Parcel containing the transmitted data.
     */
    private ContentArticleEntity(Parcel in) {
        readFromParcel(in);
    }

    public static final Parcelable.Creator<ContentArticleEntity> CREATOR =
            new Parcelable.Creator<ContentArticleEntity>() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public ContentArticleEntity createFromParcel(Parcel in) {
                    return new ContentArticleEntity(in);
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public ContentArticleEntity[] newArray(int size) {
                    return new ContentArticleEntity[size];
                }
            };

    @Override
    public void execute() {
        // Does nothing unless the body arrived compressed, and leaves it compressed when there is
        // no content to hold the text.
        if (mCompressed) {
            if (mKContent != null) {
                // The buffer is kept in a local so its size can be logged after the field is
                // cleared.
                byte [] data = mCompressedData;
                mKContent.mBody = StringUtils.inflate(data);
                mCompressedData = null;
                if (mKContent.mBody == null) {
                    // A null result from inflate becomes an empty body, so later reads see text
                    // rather than null.
                    mKContent.mBody = "";
                }
                if (data != null && mKContent.mBody != null) {
                    // Logs compressed size against text length, e.g. 120 bytes inflating to 480
                    // chars logs "uncompress: 120 => 480".
                    Log.d(TAG, String.format("uncompress: %d => %d",
                            data.length,
                            mKContent.mBody.length()));
                }
                // Clearing the flag makes later execute calls no-ops.
                mCompressed = false;
            }
        }
    }

    @Override
    public String toString() {
        // Shows only the keys of the four parts, null for a missing part.
        return new StringBuilder()
            .append("{")
            .append(String.format("%s: '%s'", "class", ContentArticleEntity.class.getSimpleName()))
            .append(String.format(", %s: %s", "content_id", mKContent == null ? null : mKContent.getKey()))
            .append(String.format(", %s: %s", "content_type_id", mKContentType == null ? null : mKContentType.getKey()))
            .append(String.format(", %s: %s", "author_id", mKAuthor == null ? null : mKAuthor.getKey()))
            .append(String.format(", %s: %s", "source_id", mKSource == null ? null : mKSource.getKey()))
            .append("}")
            .toString();
    }

    @Override
    public boolean isStatus() {
        return mKContent != null && mKContent.getIsStatus();
    }
}
