/*
 * Extends the text preview binding. The superclass binds the content first, then the date view is
 * passed to AdTextBinder.bindAdLabel together with the article entity's ad info. The featured text
 * previews below inherit this step.
 */
package com.m039.base.library.widget.preview.featured.text;

import android.content.Context;
import android.util.AttributeSet;

import com.m039.base.library.test.AdTextBinder;
import com.m039.base.library.widget.preview.content.text.BaseTextPreviewView;

public class FeaturedBaseTextPreviewView extends BaseTextPreviewView {

    public FeaturedBaseTextPreviewView(Context context) {
        super(context);
    }

    public FeaturedBaseTextPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindContent() {
        super.bindContent();

        // The date view can be null. In that case only the ad label step is skipped, because the
        // superclass binding has already run.
        if (date != null) {
            AdTextBinder.bindAdLabel(date, articleEntity.getKAdInfo());
        }
    }
}
