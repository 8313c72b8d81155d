package com.m039.base.library.item;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spanned;

/**
 * An entry of a page: an article (ContentArticleEntity) or an ad (AdArticleEntity).
 */
public abstract class ArticleEntity extends BaseItem implements Parcelable {

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getSectionName();

    public abstract String getBody();

    public abstract boolean hasImg();

    public abstract boolean hasVideo();

    public abstract String getImg();

    public abstract String getLowResImg();

    public abstract String getContentTypeName();

    public abstract String getAuthorName();

    public abstract long getTimestamp();

    public abstract String getRelativeTime(Context context);

    public abstract Spanned getSpannedTitle();

    public abstract String getExternalAnalyticsUrlOnClick();

    public abstract String getExternalAnalyticsUrlOnGridView();

    public abstract String getExternalAnalyticsUrlOnFullscreenView();

    public abstract KContent.KAdInfo getKAdInfo();

    public abstract boolean isStatus();
}
