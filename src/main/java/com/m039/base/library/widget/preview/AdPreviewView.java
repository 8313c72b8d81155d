/*
 * Preview tile for ad entities. After inflation it finds its child ad view. On bind it passes that
 * view the outermost geometry and the entity, and it stops the ad view when the pool recycles the
 * tile.
 */
package com.m039.base.library.widget.preview;

import android.content.Context;
import android.util.AttributeSet;

import com.m039.base.library.item.AdArticleEntity;
import com.m039.base.library.resources3.AppResources;
import com.m039.base.library.widget.AdView;

public class AdPreviewView extends PreviewView implements PreviewView.ViewPool.Recyclable {

    AdView adView;

    public AdPreviewView(Context context) {
        super(context);
    }

    public AdPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        adView = (AdView) findViewById(AppResources.Id.ad);
    }

    @Override
    protected void bindContent() {
        adView.setActualDimension(getActualWidth(), getActualHeight());
        // The cast assumes the entity set on this view is an AdArticleEntity, so any other entity
        // type throws ClassCastException here.
        adView.setAdArticleEntity((AdArticleEntity) articleEntity);
    }

    @Override
    public void onObtain() {

    }

    @Override
    public void onRecycle() {
        adView.stop();
    }
}
