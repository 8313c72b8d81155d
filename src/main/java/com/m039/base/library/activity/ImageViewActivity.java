/*
 * Shows one image, from the URL passed in the launch intent, in a zoomable view that fits it to
 * the screen. onCreate starts an asynchronous load through the cache. The callback either shows
 * the bitmap or swaps in a failure drawable, then hides the spinner. The callback and onDestroy
 * lock on the same class object. So a bitmap is never set while the view's bitmaps are being
 * recycled, and a callback arriving after destruction finds the views null and changes nothing.
 */
package com.m039.base.library.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.m039.base.library.DrawableUtils;
import com.m039.base.library.Resources2;
import com.m039.base.library.cache.CacheUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * This activity creates image view and loads image to it.
 */
public class ImageViewActivity extends BaseActivity {

    /**
     * Cleared in onDestroy; every use null-checks it because the load callback may arrive after
     * that.
     */
    ImageViewTouch imageView;
    ImageView loadingView;
    ProgressBar progressBar;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources2.Layouts.a_image_view);

        // Read once here and passed unchanged to the cache loader and to the log line.
        url = getIntent().getExtras().getString("com.appdev.base.library.activity.extra.url");

        imageView = (ImageViewTouch) findViewById(Resources2.Ids.image);
        loadingView = (ImageView) findViewById(Resources2.Ids.loading);
        progressBar = (ProgressBar) findViewById(Resources2.Ids.progress);

        if (imageView != null) {
            // Set before any bitmap arrives, so the first image shown is already scaled to fit.
            imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }

        CacheUtils.loadAsync(this, url,
            new CacheUtils.BitmapCallback() {

                @Override
                public void onBitmap(Bitmap bitmap) {
                    // Holding the lock while touching the views pairs with onDestroy: either the
                    // image is set before recycling, so it gets recycled, or it comes after, when
                    // imageView is already null.
                    synchronized (ImageViewActivity.class) {

                        if (bitmap != null) {
                            showImage(bitmap);
                        } else {
                            showFallback();
                        }
                    }
                    // Outside the lock, since it only touches the progress bar, which is
                    // null-checked as well.
                    hideProgress();
                }

                void hideProgress() {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                void showImage(Bitmap bitmap) {
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageDrawable(new BitmapDrawable(bitmap));
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }

                void showFallback() {
                    if (imageView != null) {
                        // The zoom view is made invisible rather than gone, so the layout keeps
                        // its place while the failure image shows.
                        imageView.setVisibility(View.INVISIBLE);
                    }
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);

                        // The loading view doubles as the failure indicator once the load returns
                        // no bitmap.
                        loadingView.setImageResource(Resources2.Drawables.image__fail);
                    }
                }
            }
        );

        Log.d("appdev-ImageViewActivity", "onCreate: url = " + url);

        // Follows the start of this activity, replacing the default enter animation with this
        // screen's own.
        overridePendingTransition(Resources2.Animations.a_image_view__start__enter, Resources2.Animations.a_image_view__start__exit);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, which finishes the activity, so this exit animation replaces the
        // default one.
        overridePendingTransition(Resources2.Animations.a_image_view__stop__enter, Resources2.Animations.a_image_view__stop__exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // synchronization is important because image was loaded asyncranously
        int recycledCount = -1;
        synchronized (ImageViewActivity.class) {
            if (imageView != null) {
                // recycledCount stays -1 when the view was already null, and the log line shows
                // that.
                recycledCount = DrawableUtils.recycleBitmaps(imageView.getDrawable());
            }

            // Nulling inside the lock is what makes a late callback skip every view update.
            imageView = null;
            loadingView = null;
            progressBar = null;
        }

        Log.d("appdev-ImageViewActivity", "onDestroy: recycled = " + recycledCount);
    }
}
