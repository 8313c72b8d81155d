/*
 * Builds the display item for a cover from a KCover and its KAuthor, and carries it across Android
 * parcels. fromCoverAndAuthor copies the cover's id, texts, image URLs, ad info and image info
 * into the entity, formats the cover's timestamp into mDate, and takes the name and icon from the
 * author. writeToParcel2 always writes the newest field layout after the BaseItem part.
 * readFromParcel reads fields back in that same order but stops early for older parcel versions,
 * so fields missing from those parcels keep their defaults.
 */
package com.m039.base.library.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.m039.base.library.Utils;
import com.m039.base.library.util.ParcelUtils;

public class CoverEntity extends
    BaseItem
    implements Parcelable
{

    public CoverEntity() {
    }

    @Override
    public String getKey() {
        return mId;
    }

    @Override
    public int getViewType() {
        // View type 2, distinct from the 0 returned by KAd, KAdProvider and KAuthor.
        return 2;
    }

    /**
     * Добавляет данные, которые должны быть в обложке
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public void setBackgroundUrl(String file) {
        mBackgroundUrl = file;
    }

    public void setIconUrl(String file) {
        mIconUrl = file;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getName() {
        return mName;
    }

    public String getDate() {
        return mDate;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public KContent.KAdInfo getKAdInfo() {
        return mKAdInfo;
    }

    public KImageInfo getKImageInfo() {
        return mKImageInfo;
    }

    /**
     * When getKey() returns a non-null mId, equality is decided by the ids alone and title, name
     * and date are ignored. Only a null mId makes the comparison fall back to title (null-safe),
     * name and date. Because mId starts as an empty string rather than null, two entities built
     * without a cover still compare equal by key, whatever their titles.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoverEntity)) return false;

        CoverEntity that = (CoverEntity) o;

        String key = getKey();
        if (key != null) {
            return key.equals(that.getKey());
        }

        return (mTitle == null ? that.mTitle == null : mTitle.equals(that.mTitle)) &&
            mName.equals(that.mName) &&
            mDate.equals(that.mDate);
    }

    /**
     * Text fields start as empty strings and the two URLs as null. When fromCoverAndAuthor gets a
     * null cover or author, the fields it would have filled keep these values.
     */
    public String mTitle = "";
    public String mSubtitle = "";
    public String mName = "";
    public String mDate = "";
    public String mIconUrl = null;
    public String mBackgroundUrl = null;
    public String mId = "";
    public String mCategoryName = "";
    public String mSectionName = "";
    private KContent.KAdInfo mKAdInfo = null;
    private KImageInfo mKImageInfo = null;

    /**
     * Either argument may be null; the fields that argument would fill then keep their defaults.
     * The timestamp string is parsed with Long.valueOf, so a non-numeric value throws
     * NumberFormatException out of this method. A null timestamp leaves mDate empty.
     */
    public static CoverEntity fromCoverAndAuthor(KCover cover, KAuthor author) {
        CoverEntity entity = new CoverEntity();

        if (author != null) {
            entity.setName(author.mName);
            entity.setIconUrl(author.mImg);
        }

        if (cover != null) {
            entity.mId = cover.mId;
            entity.mTitle = cover.mTitle;
            entity.mSubtitle = cover.mSubtitle;
            entity.mBackgroundUrl = cover.mImg;
            entity.mCategoryName = cover.mCategoryName;
            entity.mSectionName = cover.mSectionName;
            entity.mKAdInfo = cover.getAdInfo();
            entity.mKImageInfo = cover.getImageInfo();

            String timestamp = cover.getTimestamp();
            if (timestamp != null) {
                long unixTimestamp = Long.valueOf(timestamp);
                entity.setDate(Utils.formatRelativeTime(unixTimestamp));
            }
        }

        return entity;
    }

    /**
     * Reads must follow the exact order of writeToParcel2. The inherited mCurrentParcelVersion is
     * tested after the super call. A negative version other than -1 returns at once and keeps
     * every default. Versions -1 and 0 read through mKAdInfo, 1 also reads mKImageInfo, and 2 or
     * more also reads mSectionName. Example: a version-1 parcel ends after mKImageInfo and leaves
     * mSectionName as an empty string.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        if (mCurrentParcelVersion < 0 && mCurrentParcelVersion != -1) {
            return;
        }

        mTitle = ParcelUtils.readString(in);
        mSubtitle = ParcelUtils.readString(in);
        mName = ParcelUtils.readString(in);
        mDate = ParcelUtils.readString(in);
        mIconUrl = ParcelUtils.readString(in);
        mBackgroundUrl = ParcelUtils.readString(in);
        mId = ParcelUtils.readString(in);
        mCategoryName = ParcelUtils.readString(in);
        mKAdInfo = (KContent.KAdInfo) ParcelUtils.readParcelable(in, KContent.KAdInfo.class.getClassLoader());

        if (mCurrentParcelVersion < 1) {
            return;
        }

        mKImageInfo = (KImageInfo) ParcelUtils.readParcelable(in, KImageInfo.class.getClassLoader());

        if (mCurrentParcelVersion < 2) {
            return;
        }

        mSectionName = ParcelUtils.readString(in);
    }

    /**
     * Every field is written here, ending with mSectionName, which readFromParcel reads back only
     * when the parcel version is 2 or higher.
     */
    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        super.writeToParcel2(dest, flags);
        ParcelUtils.writeString(dest, flags, mTitle);
        ParcelUtils.writeString(dest, flags, mSubtitle);
        ParcelUtils.writeString(dest, flags, mName);
        ParcelUtils.writeString(dest, flags, mDate);
        ParcelUtils.writeString(dest, flags, mIconUrl);
        ParcelUtils.writeString(dest, flags, mBackgroundUrl);
        ParcelUtils.writeString(dest, flags, mId);
        ParcelUtils.writeString(dest, flags, mCategoryName);
        ParcelUtils.writeParcelable(dest, flags, mKAdInfo);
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
     * The parcel framework calls this creator; createFromParcel goes through the private Parcel
     * constructor, which delegates to readFromParcel.
     */
    public static final Parcelable.Creator<CoverEntity> CREATOR = new Parcelable.Creator<CoverEntity>() {
        public CoverEntity createFromParcel(Parcel in) {
            return new CoverEntity(in);
        }

        public CoverEntity[] newArray(int size) {
            return new CoverEntity[size];
        }
    };

    private CoverEntity(Parcel in) {
        readFromParcel(in);
    }
}
