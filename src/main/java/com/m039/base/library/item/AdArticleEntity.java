/*
 * Wraps an ad and its provider as an ArticleEntity. Most getters forward to the ad and fall back
 * to null, false or -1 when no ad is set, while title, subtitle, body, author, time text and
 * similar fields are always null or false. Equality and hashing use both the ad and the provider,
 * and Parcel writing and reading handle the parent's fields first, then the ad, then the provider,
 * in the same order on both sides.
 */
package com.m039.base.library.item;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;

import com.m039.base.library.util.ParcelUtils;

public class AdArticleEntity extends ArticleEntity {

    public KAd mKAd;
    public KAdProvider mKAdProvider;

    public AdArticleEntity(KAd kAd, KAdProvider kAdProvider) {
        mKAd = kAd;
        mKAdProvider = kAdProvider;
    }

    @Override
    public String getKey() {
        // The key comes from the ad, so an entity without an ad has a null key.
        return mKAd == null ? null : mKAd.getKey();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public KAd getKAd() {
        return mKAd;
    }

    public KAdProvider getKAdProvider() {
        return mKAdProvider;
    }

    public String getAdImageUrl() {
        return mKAd == null ? null : mKAd.getCampaignId();
    }

    public String getAdLink() {
        return mKAd == null ? null : mKAd.getUrl();
    }

    public String getAdUrl() {
        return mKAd == null ? null : mKAd.getWebContentUrl();
    }

    @Override
    public String toString() {
        return String.format("{ class: %s, ad: %s, ad_provider: %s }",
                getClass().getSimpleName(),
                mKAd,
                mKAdProvider);
    }

    @Override
    public boolean equals(Object o) {

        boolean equals;

        if (this == o) {
            equals = true;
        } else if (!(o instanceof AdArticleEntity)) {
            equals = false;
        } else {
            final AdArticleEntity rhs = (AdArticleEntity) o;
            // Each field is compared null-safely: two null ads match, a null and a non-null ad
            // don't.
            equals = (mKAd == null ? rhs.mKAd == null : mKAd.equals(rhs.mKAd)) &&
                    (mKAdProvider == null ? rhs.mKAdProvider == null : mKAdProvider.equals(rhs.mKAdProvider));
        }

        return equals;
    }

    @Override
    public int hashCode() {

        // Null fields add nothing, so with both null the hash is 17; with only the ad set it is 17
        // * 31 + the ad's hash, i.e. 527 + h.
        int result = 17;

        if (mKAd != null) {
            result = result * 31 + mKAd.hashCode();
        }

        if (mKAdProvider != null) {
            result = result * 31 + mKAdProvider.hashCode();
        }

        return result;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getSectionName() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public boolean hasImg() {
        // Reports false regardless of the ad; the ad image is only reachable through getImg.
        return false;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    @Override
    public String getImg() {
        return mKAd == null ? null : mKAd.getImg();
    }

    @Override
    public String getLowResImg() {
        return null;
    }

    @Override
    public String getContentTypeName() {
        return null;
    }

    @Override
    public String getAuthorName() {
        return null;
    }

    @Override
    public long getTimestamp() {
        // -1 marks an entity with no ad.
        return mKAd == null ? -1 : mKAd.getTimestamp();
    }

    @Override
    public String getRelativeTime(Context context) {
        return null;
    }

    @Override
    public Spanned getSpannedTitle() {
        return null;
    }

    @Override
    public String getExternalAnalyticsUrlOnClick() {
        return mKAd == null ? null : mKAd.getExternalAnalyticsUrlOnClick();
    }

    @Override
    public String getExternalAnalyticsUrlOnGridView() {
        return mKAd == null ? null : mKAd.getExternalAnalyticsUrlOnGridView();
    }

    @Override
    public String getExternalAnalyticsUrlOnFullscreenView() {
        return mKAd == null ? null : mKAd.getExternalAnalyticsUrlOnFullscreenView();
    }

    @Override
    public KContent.KAdInfo getKAdInfo() {
        return null;
    }

    @Override
    public boolean isStatus() {
        return false;
    }

    /**** Parcelable implementation ****/

    @Override
    public void readFromParcel(Parcel in) {
        // Read order must mirror writeToParcel2: parent fields, then the ad, then the provider; a
        // change on one side only would misread every later value.
        super.readFromParcel(in);
        mKAd = ParcelUtils.readParcelable(in, KAd.class.getClassLoader());
        mKAdProvider = ParcelUtils.readParcelable(in, KAdProvider.class.getClassLoader());
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        // Parent fields go first so the superclass's readFromParcel consumes them before this
        // class reads its own.
        super.writeToParcel2(dest, flags);
        ParcelUtils.writeParcelable(dest, flags, mKAd);
        ParcelUtils.writeParcelable(dest, flags, mKAdProvider);
    }

    /**
     * Constructs a new object from a Parcel; used by {@link #CREATOR}.
     *
     * @param in The input Parcel containing the transmitted data.
     */
    private AdArticleEntity(Parcel in) {
        // The private constructor fills every field from the Parcel through readFromParcel.
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to writeToParcel2, which keeps the field order shared with readFromParcel.
        writeToParcel2(dest, flags);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AdArticleEntity> CREATOR =
            new Parcelable.Creator<AdArticleEntity>() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public AdArticleEntity createFromParcel(Parcel in) {
                    return new AdArticleEntity(in);
                }

                /**
                 * {@inheritDoc}
                 */
                @Override
                public AdArticleEntity[] newArray(int size) {
                    return new AdArticleEntity[size];
                }
            };
}
