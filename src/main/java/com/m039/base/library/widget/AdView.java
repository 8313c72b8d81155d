/*
 * Shows one ad entity as an image loaded with Picasso and, when the entity has an ad url, as a web
 * page in webHolder. It reports one view per entity through AdUtil once either one loads.
 * setAdArticleEntity resets the per-entity state and calls applyEntity. stop hides both, cancels
 * the image load and hands the WebView to a static pool of weak references shared by every AdView;
 * later ads take a view from that pool before creating a new AdWebView. The url stored in the
 * image tags lets the same image skip reloading. With the debug flag on, an overlay shows ids,
 * image size and stop count.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.m039.base.library.AppInfo;
import com.m039.base.library.ads.R;
import com.m039.base.library.item.AdArticleEntity;
import com.m039.base.library.item.KAd;
import com.m039.base.library.item.KAdProvider;
import com.m039.base.library.report.AdUtil;
import com.m039.base.library.service.ImageService;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AdView extends FrameLayout {
    /**
     * Read by applyEntity and by AdViewListener on click; it must be non-null before applyEntity
     * runs, since that method dereferences it.
     */
    protected AdArticleEntity articleEntity;
    ImageView image;
    TextView debugText = null;
    private long entityTimestamp;
    private boolean ready;
    /**
     * Reports the view on a successful load; on error it clears the url tags so the next
     * applyEntity retries the same url.
     */
    protected Callback imageCallback;
    /**
     * Detached WebViews kept for reuse by later ads.
     */
    static ArrayList<WeakReference<WebView>> webViewPool = new ArrayList<WeakReference<WebView>>();
    /**
     * Holding only a weak reference lets an unused pooled WebView still be garbage collected;
     * resetWebView removes the view from its holder right after adding it here.
     */
    static void recycleWebView(WebView webView) {
        webViewPool.add(new WeakReference<WebView>(webView));
    }
    /**
     * Takes the most recently pooled WebView. An entry whose view was collected is dropped and the
     * next one is tried by recursion. With pool [A, cleared B], the call removes B, recurses and
     * returns A; an empty pool gives null.
     */
    static WebView popWebViewReserve() {
        final int size = webViewPool.size();
        final WebView result;
        if (size > 0) {
            WeakReference<WebView> webInvite = webViewPool.get(size - 1);
            webViewPool.remove(size - 1);
            result = webInvite.get();
            Log.d("m039-AdView", "popWebViewReserve [+]");
            if (result == null) {
                return popWebViewReserve();
            }
        } else {
            Log.d("m039-AdView", "popWebViewReserve [-]");
            result = null;
        }
        return result;
    }
    /**
     * Image size text for the debug overlay, filled in asynchronously by ImageService.
     */
    String dimensionText;
    ViewGroup webHolder = null;
    /**
     * Counts stop calls for display in the debug overlay.
     */
    int stopCount;
    WebViewClient webViewClient;
    /**
     * Guards sendViewOnce and is reset for each entity by setAdArticleEntity.
     */
    private boolean viewSent;
    /**
     * Fallback size from setActualDimension, used when the view has not been laid out yet.
     */
    int actualWidth;
    int actualHeight;

    public AdView(Context context) {
        super(context);
        // Inflates the ad layout into this frame and keeps the image and the web holder invisible
        // until content for an entity arrives.
        inflate(getContext(), R.layout.v_ad, this);
        image = (ImageView) findViewById(R.id.image);
        webHolder = (ViewGroup) findViewById(R.id.web_holder);
        if (image != null) {
            image.setVisibility(View.INVISIBLE);
        }
        if (webHolder != null) {
            webHolder.setVisibility(View.INVISIBLE);
        }
        if (AppInfo.debugFlag) {
            // The debug layout is inflated after the ad layout, so its text sits on top in this
            // FrameLayout.
            inflate(getContext(), R.layout.v_ad_debug, this);
            debugText = (TextView) findViewById(R.id.text_debug);
        }
        entityTimestamp = -1;
        imageCallback = new Callback() {
            @Override
            public void onSuccess() {
                sendViewOnce();
            }
            @Override
            public void onError() {
                image.setTag(R.id.old_url, null);
                image.setTag(R.id.new_url, null);
            }
        };
        dimensionText = "";
        stopCount = 0;
        actualWidth = actualHeight = 0;
        // When the page finishes, the web content replaces the image. The holder is shown, the
        // image is hidden, its load is cancelled and its tags are cleared, and the view is
        // reported.
        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (webHolder != null) {
                    webHolder.setVisibility(View.VISIBLE);
                }
                resetImage();
                sendViewOnce();
            }
        };
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Same setup as the single-argument constructor, used when inflating from XML.
        inflate(getContext(), R.layout.v_ad, this);
        image = (ImageView) findViewById(R.id.image);
        webHolder = (ViewGroup) findViewById(R.id.web_holder);
        if (image != null) {
            image.setVisibility(View.INVISIBLE);
        }
        if (webHolder != null) {
            webHolder.setVisibility(View.INVISIBLE);
        }
        if (AppInfo.debugFlag) {
            inflate(getContext(), R.layout.v_ad_debug, this);
            debugText = (TextView) findViewById(R.id.text_debug);
        }
        entityTimestamp = -1;
        imageCallback = new Callback() {
            @Override
            public void onSuccess() {
                sendViewOnce();
            }
            @Override
            public void onError() {
                image.setTag(R.id.old_url, null);
                image.setTag(R.id.new_url, null);
            }
        };
        dimensionText = "";
        stopCount = 0;
        actualWidth = actualHeight = 0;
        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (webHolder != null) {
                    webHolder.setVisibility(View.VISIBLE);
                }
                resetImage();
                sendViewOnce();
            }
        };
    }

    public void setAdArticleEntity(AdArticleEntity entity) {
        this.articleEntity = entity;
        // A new entity must get its own view report, so the once-flag is cleared before
        // applyEntity can start any load.
        viewSent = false;
        ready = false;
        entityTimestamp = System.currentTimeMillis();
        applyEntity();
    }

    private void sendViewOnce() {
        // An image success and a page finish can both arrive for one entity; the flag keeps them
        // to a single AdUtil.sendView.
        if (!viewSent) {
            AdUtil.sendView(getContext(), articleEntity);
            viewSent = true;
        }
    }

    public void stop() {
        Log.d("m039-AdView", "stop" + (articleEntity != null ? (": " + articleEntity.getKey()) : ""));
        // Clears both the image and the web view so a stopped view shows nothing.
        resetImage();
        resetWebView();
        stopCount++;
        updateDebugText();
    }

    void resetImage() {
        if (image != null) {
            image.setVisibility(INVISIBLE);
            // Cancelling stops a pending load from filling the view or calling imageCallback after
            // the reset.
            Picasso.with(getContext()).cancelRequest(image);
            image.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            image.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Clearing the tags makes the next applyEntity load the image again, even when the url
            // is unchanged.
            image.setTag(R.id.old_url, null);
            image.setTag(R.id.new_url, null);
        }
    }

    void resetWebView() {
        if (webHolder != null) {
            webHolder.setVisibility(INVISIBLE);
            WebView webView = (WebView) webHolder.findViewById(R.id.web);
            if (webView != null) {
                // The client is removed so a page still loading in a pooled view cannot call back
                // into this AdView.
                webView.setWebViewClient(null);
                recycleWebView(webView);
            }
            // A view can have only one parent, so the pooled WebView must leave this holder before
            // another holder can add it.
            webHolder.removeAllViews();
        }
    }

    void updateDebugText() {
        if (debugText != null) {
            final KAd ad = articleEntity != null ? articleEntity.mKAd : null;
            final KAdProvider provider = articleEntity != null ? articleEntity.mKAdProvider : null;
            // Missing ad or provider values show as empty strings, and dimensionText reads null
            // when the size lookup returned none.
            final String debugString = String.format(
                "ad.id: %s\n" +
                "ad.campaign_id: %s\n" +
                "provider.id: %s\n" +
                "provider.name: %s\n" +
                "resolution: %s\n" +
                "stopped: %s",
                ad != null ? ad.getKey() : "",
                ad != null ? ad.getCampaignId() : "",
                provider != null ? provider.getKey() : "",
                provider != null ? provider.getName() : "",
                dimensionText,
                stopCount
            );
            debugText.setText(debugString);
        }
    }

    public void setActualDimension(int w, int h) {
        actualWidth = w;
        actualHeight = h;
    }

    protected void applyEntity() {
        final Context context = getContext();
        String newImageUrl = articleEntity.getImg();
        String newAdUrl = articleEntity.getAdUrl();
        if (image != null) {
            final String oldUrl = (String) image.getTag(R.id.old_url);
            if (oldUrl == null || !oldUrl.equals(newImageUrl)) {
                if (newImageUrl != null && !newImageUrl.isEmpty()) {
                    // Width and height fall back to setActualDimension when the view is not yet
                    // laid out. For example, getWidth() 0 with an actual size of 320x50 logs w:
                    // 320 h: 50.
                    int w = getWidth();
                    int h = getHeight();
                    if (w <= 0 || h <= 0) {
                        w = actualWidth;
                        h = actualHeight;
                    }
                    Log.d("m039-AdView", String.format(
                            "" + " w: %s h: %s",
                            w, h));
                    if (w > 0 && h > 0) {
                        Picasso.with(context)
                                .load(newImageUrl)
                                .into(image, imageCallback);
                    }
                    else {
                        Picasso.with(context)
                                .load(newImageUrl)
                                .into(image, imageCallback);
                    }
                    // The image is made visible at once, before Picasso finishes loading.
                    image.setVisibility(View.VISIBLE);
                } else {
                    // A null or empty image url hides the image, but the url is still recorded in
                    // the tags below.
                    image.setVisibility(View.INVISIBLE);
                }
            }
            // Records the url most recently asked for; the next applyEntity skips it unless the
            // load failed (onError clears both tags).
            image.setTag(R.id.old_url, newImageUrl);
            image.setTag(R.id.new_url, newImageUrl);
        }
        if (debugText != null) {
            // Used only for the debug overlay; the callback rewrites dimensionText as WxH, for
            // example 300x250, and refreshes the text.
            ImageService.requestDimension(context, newImageUrl, new ImageService.DimensionCallback() {
                @Override
                public void onDimension(final ImageService.Dimension dimensions) {
                    dimensionText = dimensions == null ? "null" : String.format("%sx%s", dimensions.width, dimensions.height);
                    updateDebugText();
                }
            });
        }
        if (webHolder != null) {
            // With no ad url the holder is hidden, and any web view already inside it stays there.
            if (newAdUrl == null || newAdUrl.isEmpty()) {
                webHolder.setVisibility(INVISIBLE);
            }
            else {
                // Reuse order is the web view already in this holder, then one from the shared
                // pool, then a new AdWebView, whose id R.id.web lets the next lookup find it.
                WebView webView = (WebView) webHolder.findViewById(R.id.web);
                if (webView == null) {
                    webView = popWebViewReserve();
                    if (webView != null) {
                        webHolder.addView(webView);
                    }
                }
                if (webView == null) {
                    webView = new AdWebView(getContext());
                    webHolder.addView(webView);
                }
                if (webView != null) {
                    // The holder stays hidden until this client's onPageFinished shows it.
                    webView.setWebViewClient(webViewClient);
                    webView.loadUrl(newAdUrl);
                }
            }
        }
    }

    /**
     * WebView for ad pages that runs JavaScript, fits the page to the view width and takes no
     * touch, focus or click itself.
     */
    public static class AdWebView extends WebView {
        public AdWebView(Context context) {
            super(context);
            setId(R.id.web);
            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            setHorizontalScrollBarEnabled(false);
            setVerticalScrollBarEnabled(false);
            // This listener never consumes events; touch handling is settled by the overrides
            // below.
            setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                }
            );
            setInitialScale(1);
            setFocusable(false);
            setClickable(false);
            setLongClickable(false);
        }

        /**
         * Same setup as the single-argument constructor, used when inflating from XML.
         */
        public AdWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setId(R.id.web);
            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            setHorizontalScrollBarEnabled(false);
            setVerticalScrollBarEnabled(false);
            setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                }
            );
            setInitialScale(1);
            setFocusable(false);
            setClickable(false);
            setLongClickable(false);
        }
        // The web view itself never handles hover or touch input.
        @Override
        public boolean onInterceptHoverEvent(MotionEvent event) {
            return true;
        }
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return false;
        }
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Returning false reports the touch as unconsumed, so it passes back up through the
            // holder to the AdView. There a click listener such as AdViewListener can fire.
            return false;
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs when the garbage collector reclaims the view, for example after its pool
            // reference is cleared. It leaves any parent and destroys the WebView to release its
            // resources.
            super.finalize();
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(this);
            destroy();
        }
    }

    /**
     * Click listener for AdView instances; clicks on other views are ignored, and sendClick can be
     * overridden to change how clicks are reported.
     */
    public static class AdViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v instanceof AdView) {
                final AdView view = (AdView) v;
                sendClick(view, view.articleEntity);
            }
        }

        public void sendClick(View v, AdArticleEntity articleEntity) {
            AdUtil.sendClick(v.getContext(), articleEntity);
        }
    }
}
