/*
 * Fills a preview card from an article entity. onFinishInflate looks up optional child views by id
 * and wraps the main and thumb images in Picasso targets. bindContent then copies the text fields
 * and starts or cancels image loads. Any child may be absent from a given layout, so every use is
 * null-checked. Image work is driven by a small table: each row says whether to cancel a target,
 * whether to start a load, and with which URL and crop center. onRecycle, which finalize also
 * calls, cancels both targets and clears the body text.
 */
package com.m039.base.library.widget.preview.content.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m039.base.library.AppInfo;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.base.library.resources3.AppResources;
import com.m039.base.library.util.CenterCropToPointTransformation;
import com.m039.base.library.util.FaceCenters;
import com.m039.base.library.widget.preview.PreviewView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

public class BaseTextPreviewView extends PreviewView implements PreviewView.ViewPool.Recyclable {

    /**
     * Each view is looked up by id in onFinishInflate and stays null when the inflated layout has
     * no such id.
     */
    protected ImageView image = null;
    protected ImageView thumb = null;
    protected ImageView sourceIcon = null;
    protected ImageView authorIcon = null;
    protected Button video = null;

    protected TextView who = null;
    protected TextView date = null;
    protected TextView categoryName = null;
    protected TextView title = null;
    protected TextView subtitle = null;
    protected TextView body = null;
    /**
     * Created only when AppInfo.debugFlag is set; otherwise it stays null.
     */
    protected TextView debugView = null;
    protected TextView sectionName = null;

    public BaseTextPreviewView(Context context) {
        super(context);
    }

    public BaseTextPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        image      = (ImageView) findViewById(AppResources.Id.image);
        thumb      = (ImageView) findViewById(AppResources.Id.thumb);
        sourceIcon = (ImageView) findViewById(AppResources.Id.source_icon);
        authorIcon = (ImageView) findViewById(AppResources.Id.author_icon);
        video      = (Button)    findViewById(AppResources.Id.video);

        title    = (TextView) findViewById(AppResources.Id.title);
        subtitle = (TextView) findViewById(AppResources.Id.subtitle);
        date     = (TextView) findViewById(AppResources.Id.date);
        categoryName = (TextView) findViewById(AppResources.Id.category_name);
        who      = (TextView) findViewById(AppResources.Id.who);
        body     = (TextView) findViewById(AppResources.Id.body);
        sectionName = (TextView) findViewById(AppResources.Id.section_name);

        // Targets exist only for image views that were found. The thumb target passes true so it
        // uses Picasso's memory cache, while the main image target skips it.
        if (null != image) {
            imageTarget = new ImageTarget(image);
        }

        if (null != thumb) {
            thumbTarget = new ImageTarget(thumb, true);
        }

        if (null != video) {
            // A click on the button is handed to the whole card. For a long click, the card's
            // result decides whether the event is consumed.
            video.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseTextPreviewView.this.performClick();
                }
            });
            video.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return BaseTextPreviewView.this.performLongClick();
                }
            });
        }

        // This runs after the inflated children are in place, so the debug label is added last and
        // draws above them.
        addDebugView();
    }

    void addDebugView() {
        if (AppInfo.debugFlag) {
            // Picasso.with returns the shared instance, so turning debugging on here affects every
            // view that loads through it, not only this one.
            Picasso picasso = Picasso.with(getContext());
            picasso.setDebugging(true);

            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.GREEN);
            textView.setBackgroundColor(Color.BLACK);
            textView.setPadding(10, 10, 10, 10);

            android.widget.RelativeLayout.LayoutParams layoutParams;
            layoutParams = new android.widget.RelativeLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The chained assignment sets both the left and top margins to 20 px.
            layoutParams.leftMargin = layoutParams.topMargin = 20;
            textView.setLayoutParams(layoutParams);

            this.addView(textView);
            debugView = textView;
        }
    }

    void hideDebugView() {
        if (debugView != null) {
        }
    }

    @Override
    public void bindContent() {

        hideDebugView();

        if (null != title) {
            title.setText(articleEntity.getTitle());
        }

        if (null != sectionName) {
            sectionName.setText(articleEntity.getSectionName());
        }

        // A null or empty subtitle hides the view with GONE, so it takes no space instead of
        // leaving a blank line.
        if (null != subtitle) {
            String subtitleText = articleEntity.getSubtitle();
            if ((null != subtitleText) && (!subtitleText.isEmpty())) {
                subtitle.setVisibility(VISIBLE);
                subtitle.setText(subtitleText);
            } else {
                subtitle.setVisibility(GONE);
            }
        }

        if (null != who) {
            who.setText(articleEntity.getAuthorName());
        }

        if (null != date) {
            date.setText(articleEntity.getRelativeTime(getContext()));
        }

        // Only ContentArticleEntity supplies this text. For other entities, the view keeps
        // whatever text it already had.
        if ((null != categoryName) && (articleEntity instanceof ContentArticleEntity)) {
            categoryName.setText(((ContentArticleEntity) articleEntity).getSubtitleText());
        }

        if (null != body) {
            body.setText(articleEntity.getBody());
        }

        if (null != image) {
            // optimization: if we request same url, return immediately
            String loadedUrl = imageTarget.getUrl();
            String requestedUrl = articleEntity.getImg();
            // If imageTarget already holds "a.jpg" and the entity asks for "a.jpg" again, both
            // targets are left untouched. cancel2 and onRecycle clear the stored URL, so after
            // recycling the image always reloads.
            if (loadedUrl != null && loadedUrl.equals(requestedUrl)) {
                return;
            }

            Picasso picasso = Picasso.with(getContext());

            // each row: { cancel, load, url, target, crop center }
            Object[][] data;
            // These stay at -1 when there is no URL, but in that case no row loads anything, so
            // they are never used.
            int width  = -1;
            int height = -1;

            // With no URL, both targets are cancelled, which resets them to the transparent
            // placeholder and forgets their URLs.
            if (TextUtils.isEmpty(requestedUrl)) {
                data = new Object[][] {
                        { true, false, null, thumbTarget, null },
                        { true, false, null, imageTarget, null }
                };
            } else {
                String drivenFrom = "";

                // The size falls back in steps: laid-out size, then measured size, then the card's
                // actual size. drivenFrom records the steps taken. For example, "03" means the
                // measured size was zero and the actual size was used unchanged, while "013" means
                // it was also halved because of the tag.
                width = image.getWidth();
                height = image.getHeight();
                if (width <= 0 || height <= 0) {
                    width = image.getMeasuredWidth();
                    height = image.getMeasuredHeight();
                    drivenFrom += "0";
                }
                if (width <= 0 || height <= 0) {
                    width = getActualWidth();
                    height = getActualHeight();
                    Object tag = image.getTag();
                    // With the tag or a LinearLayout parent, the image gets half the card's
                    // height. For example, a 720x1280 card requests 720x640.
                    if ((tag instanceof String) && "text_preview_hack".equals(tag)) {
                        height /= 2;
                        drivenFrom += "1";
                    } else if (image.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        // preview hack
                        height /= 2;
                        drivenFrom += "2";
                    }
                    drivenFrom += "3";
                }

                Log.d("sample-PreviewView", String.format(drivenFrom + " | w: %s, h: %s", width, height));

                String mediumUrl = articleEntity.getLowResImg();
                PointF center = null;

                // The crop center comes from face data only for ContentArticleEntity. A null
                // center makes load use a plain centerCrop.
                if (articleEntity instanceof ContentArticleEntity) {
                    center = FaceCenters.getCenter(((ContentArticleEntity) articleEntity).getImageInfo());
                }

                boolean needThumbLoading;
                // A thumb is loaded only when a low-res URL exists and differs from the main URL.
                // Otherwise the thumb is cancelled so it cannot show an image left from an earlier
                // binding.
                needThumbLoading = !TextUtils.isEmpty(mediumUrl) && !mediumUrl.equals(requestedUrl);

                if (needThumbLoading) {
                    data = new Object[][] {
                            { false, true, mediumUrl,    thumbTarget, center },
                            { false, true, requestedUrl, imageTarget, center }
                    };
                } else {
                    data = new Object[][] {
                            { true, false, null,         thumbTarget, null },
                            { false, true, requestedUrl, imageTarget, center }
                    };
                }
            }

            // Within a row, cancelling comes before loading. Rows that only load rely on load
            // itself to skip a URL the target already has.
            for (Object[] d : data) {
                boolean needReload = (Boolean) d[0];
                boolean canLaunchNewReload = (Boolean) d[1];
                String displayUrl = (String) d[2];
                PreviewTarget previewTarget = (PreviewTarget) d[3];
                PointF center = (PointF) d[4];

                // thumbTarget is null when the layout has no thumb view, so that row is skipped.
                if (previewTarget != null) {
                    if (needReload) {
                        previewTarget.cancel2(picasso);
                    }
                    if (canLaunchNewReload) {
                        previewTarget.load(picasso, displayUrl, width, height, center);
                    }
                }
            }
        }
    }

    @Override
    public void onObtain() {
        Log.d("sample-PreviewView", "onObtain: " + this);
    }

    @Override
    public void onRecycle() {
        Log.d("sample-PreviewView", "onObtain: " + this);

        // cancel2 clears any pending request and resets alpha. The target's own onRecycle then
        // drops the drawable and URL again.
        Picasso picasso = Picasso.with(getContext());

        ImageTarget[] imageTargets = new ImageTarget[] {
                imageTarget, thumbTarget
        };

        for (ImageTarget it : imageTargets) {
            if (it != null) {
                it.cancel2(picasso);
                it.onRecycle();
            }
        }

        // Only the body text is cleared here; the other text views keep their text until the next
        // bindContent.
        if (body != null) {
            body.setText(null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        onRecycle();
    }

    /**
     * Both stay null unless the matching image view was found in onFinishInflate.
     */
    ImageTarget imageTarget = null;
    ImageTarget thumbTarget = null;

    /**
     * bindContent uses getUrl to skip repeated requests. So cancel2 must reset the view and forget
     * the URL, letting the next load of any URL go through.
     */
    static abstract class PreviewTarget implements PreviewView.ViewPool.Recyclable, Target {

        @Override
        public void onRecycle() {
        }

        @Override
        public void onObtain() {
        }

        abstract String getUrl();

        abstract void cancel2(Picasso picasso);

        abstract void load(Picasso picasso, String url, int width, int height, PointF center);
    }

    static class ImageTarget extends PreviewTarget {
        ImageView view;
        boolean useMemoryCache;
        /**
         * Set when a request starts, not when it finishes, so it also names a pending load.
         */
        String url;
        Drawable placeholder = new ColorDrawable(Color.TRANSPARENT);
        /**
         * Request start time, used in onBitmapLoaded to guess where the bitmap came from.
         */
        long loadTime;

        ImageTarget(ImageView targetView) {
            this(targetView, false);
        }

        ImageTarget(ImageView targetView, boolean useMemoryCache) {
            this.useMemoryCache = useMemoryCache;
            this.view = targetView;
        }

        @Override
        String getUrl() {
            return url;
        }

        @Override
        void cancel2(Picasso picasso) {
            // cancelRequest stops delivery of a pending result to this target. The fade is stopped
            // and alpha restored so the view is not left transparent halfway through.
            picasso.cancelRequest(this);
            view.animate().cancel();
            view.setAlpha(1.f);
            view.setImageDrawable(placeholder);
            url = null;
        }

        @Override
        void load(Picasso picasso, String imageUrl, int width, int height, PointF center) {
            // A failed load does not clear url, so the same URL is not retried until cancel2 or
            // onRecycle clears it.
            if ((imageUrl != null) && imageUrl.equals(url)) {
                return;
            }

            RequestCreator creator = picasso.load(imageUrl);
            url = imageUrl;
            loadTime = System.currentTimeMillis();
            // With a known size, the bitmap is decoded with AppInfo.bitmapConfig and cropped to
            // exactly width x height. The crop is either centered or around the face point.
            // Without a size, the image loads at its natural size.
            if ((width > 0) && (height > 0)) {
                creator.config(AppInfo.bitmapConfig)
                        .noFade();
                if (center == null) {
                    creator.resize(width, height);
                    creator.centerCrop();
                } else {
                    creator.transform(new CenterCropToPointTransformation(width, height, center));
                }
                if (!useMemoryCache) {
                    creator.skipMemoryCache();
                }
                // Picasso holds a Target only weakly; this one stays reachable through the owning
                // view's field.
                creator.into(this);
            } else {
                creator.noFade();
                if (!useMemoryCache) {
                    creator.skipMemoryCache();
                }
                creator.into(this);
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // Picasso's placeholder argument is ignored; the transparent placeholder is shown
            // instead.
            view.animate().cancel();
            view.setAlpha(1.f);
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            view.animate().cancel();
            view.setAlpha(1.f);
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            long loadTime = this.loadTime;
            long currentTime = System.currentTimeMillis();
            long loadingTime = currentTime - loadTime;

            // the source is guessed from how long the load took
            if (loadingTime > 300) {
                from = Picasso.LoadedFrom.NETWORK;
            } else if (loadingTime > 100) {
                from = Picasso.LoadedFrom.DISK;
            } else {
                from = Picasso.LoadedFrom.MEMORY;
            }

            BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
            view.setImageDrawable(drawable);

            // Only images treated as network loads fade in over 500 ms. cancel2 and onPrepareLoad
            // stop this fade and restore alpha.
            if (from == Picasso.LoadedFrom.NETWORK) {
                view.setAlpha(0.f);
                view.animate().alpha(1.f).setDuration(500).start();
            }
        }

        @Override
        public void onRecycle() {
            // Alpha is not reset here. The outer onRecycle calls cancel2 first, which does that.
            view.animate().cancel();
            view.setImageDrawable(placeholder);
            url = null;
        }
    }
}
