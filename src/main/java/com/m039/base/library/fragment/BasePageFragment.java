/*
 * Shows a page of article previews and routes preview clicks: content articles open an article
 * activity, and ad articles go to the ad listener, which opens the ad link in a browser. Each
 * onPageSelected first reports the time spent on the previous page for the ads gathered there and
 * clears that list. It then records grid views and collects the ads of the new page. The refresh
 * button reference lives only between onCreateView and onDestroyView.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m039.base.library.AppUtils;
import com.m039.base.library.Resources2;
import com.m039.base.library.StringUtils;
import com.m039.base.library.activity.BaseArticleActivity;
import com.m039.base.library.analytics.AnalyticsUtil;
import com.m039.base.library.app.KApplication;
import com.m039.base.library.item.AdArticleEntity;
import com.m039.base.library.item.ArticleEntity;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.base.library.item.PageEntity;
import com.m039.base.library.item.PageEntity.PreviewEntity;
import com.m039.base.library.report.AdUtil;
import com.m039.base.library.widget.AdView;
import com.m039.base.library.widget.RefreshButton;
import com.m039.base.library.widget.preview.PreviewView;
import com.m039.brand.activity.BrandArticleActivity;

import java.util.ArrayList;

public class BasePageFragment
        extends PageFragment {

    /**
     * After the inherited handling in super.sendClick, opens the ad's link in a browser.
     */
    AdView.AdViewListener adListener = new AdView.AdViewListener() {
        @Override
        public void sendClick(View previewView, AdArticleEntity article) {
            super.sendClick(previewView, article);
            AppUtils.openUrlInBrowser(previewView.getContext(), article.getAdLink(), true);
        }
    };

    /**
     * Holds -1 until the first page selection, and sendAfterViews reports -1 as the time spent
     * while it does.
     */
    private long lastPageSelectedTime = -1;

    /**
     * Ads of the current page, waiting for the next selection to report their view time; the list
     * is cleared after each report.
     */
    private ArrayList<AdArticleEntity> pendingAds = new ArrayList<>();

    /**
     * Creates the fragment with the page URI stored in its arguments under the uri extra key.
     */
    public static BasePageFragment newInstance(Uri uri) {
        BasePageFragment pageFragment = new BasePageFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("com.m039.base.library.fragment.extra.uri", uri);

        pageFragment.setArguments(arguments);

        return pageFragment;
    }

    @Override
    public void onPreviewClick(PreviewView previewView, ArticleEntity article) {
        AnalyticsUtil.sendClick(article);

        if (article instanceof ContentArticleEntity) {

            Activity parentActivity = getActivity();

            Intent intent;

            // The global brandEnabled flag picks which of the two article activities opens.
            if (KApplication.brandEnabled) {
                intent = new Intent(parentActivity, BrandArticleActivity.class);
            } else {
                intent = new Intent(parentActivity, BaseArticleActivity.class);
            }

            // Articles that are also a StringUtils.Task are executed before they are put into the
            // intent.
            if (article instanceof StringUtils.Task) {
                ((StringUtils.Task) article).execute();
            }

            intent.putExtra("article-entity", article);

            parentActivity.startActivity(intent);
        } else if (article instanceof AdArticleEntity) {
            adListener.sendClick(previewView, (AdArticleEntity) article);
        }
    }

    @Override
    public boolean onPreviewLongClick(PreviewView previewView, ArticleEntity article) {
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("m039-PageFragment", "onPageSelected: position = " + position);

        // Runs before lastPageSelectedTime is reset, so the time is measured for the page being
        // left; a page selected at 1000 ms and left at 4500 ms reports 3500 ms.
        sendAfterViews();

        // A position of -1 or an empty pager still reports pending ads and resets the timer, but
        // records no views and collects no ads.
        if (position != -1 && getPageCount() > 0) {
            PageEntity pageEntity = getPageEntity2(position, null);

            if (pageEntity != null) {
                for (PreviewEntity previewEntity: pageEntity.getPreviews()) {
                    AnalyticsUtil.sendGridView(previewEntity.getArticle());
                }

                addAds(pageEntity);
            }
        }

        lastPageSelectedTime = System.currentTimeMillis();
    }

    private void addAds(PageEntity pageEntity) {
        for (PreviewEntity previewEntity: pageEntity.getPreviews()) {
            ArticleEntity articleEntity = previewEntity.getArticle();

            if (articleEntity instanceof AdArticleEntity) {
                pendingAds.add((AdArticleEntity) articleEntity);
            }
        }
    }

    private void sendAfterViews() {
        long timeSpent = (lastPageSelectedTime == -1) ?
                -1 :
                (System.currentTimeMillis() - lastPageSelectedTime);

        Activity parentActivity = getActivity();

        for (AdArticleEntity articleEntity: pendingAds) {
            AdUtil.sendAfterView(parentActivity, articleEntity, timeSpent);
        }

        pendingAds.clear();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // setup menu offset from the head menu drawable height
        if (PreviewView.getTopSpacePadding() <= 0) {
            // The static padding is set only once per process, by the first attach that finds a
            // bitmap drawable; any other drawable type leaves it unset for later attaches to try.
            Drawable drawable = activity.getResources().getDrawable(Resources2.Drawables.head__menu_normal);
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                PreviewView.setTopSpacePadding(bitmap.getHeight());
            }
        }
    }

    /**
     * Null when the layout has no view with the refresh id, and again after onDestroyView.
     */
    RefreshButton refreshButton = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        refreshButton = (RefreshButton) view.findViewById(Resources2.Ids.refresh);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        refreshButton = null;
    }

    /**
     * @return false - if there is no refresh button
     */
    public boolean stopRefreshing() {
        if (refreshButton != null) {
            refreshButton.stopRefreshing();
            return true;
        }

        return false;
    }
}
