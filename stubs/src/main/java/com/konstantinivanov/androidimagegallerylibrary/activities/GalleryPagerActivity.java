// Stand-in for the obfuscated image gallery library (not served by any registry): a screen that
// pages through the given image URLs (one ImageView each, loaded with Picasso), opening at the
// given one.
package com.konstantinivanov.androidimagegallerylibrary.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Puts the URLs and start position in the Intent, adding NEW_TASK for a non-Activity context; each
 * page's Picasso request is cancelled when the page is destroyed, a null or empty URL leaves a
 * blank page, and the start position is applied only on a first launch.
 */
public class GalleryPagerActivity extends Activity {

    static final String EXTRA_URLS = "com.konstantinivanov.androidimagegallerylibrary.extra.urls";
    static final String EXTRA_POSITION = "com.konstantinivanov.androidimagegallerylibrary.extra.position";

    /** Opens the gallery of urls at position. */
    public static void a(Context context, String[] urls, int position) {
        Intent intent = new Intent(context, GalleryPagerActivity.class);
        intent.putExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the gallery of one image. */
    public static void a(Context context, String url) {
        a(context, new String[] {url}, 0);
    }

    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String[] urls = getIntent().getStringArrayExtra(EXTRA_URLS) != null
                ? getIntent().getStringArrayExtra(EXTRA_URLS) : new String[0];

        pager = new ViewPager(this);
        pager.setId(android.R.id.list);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (urls[position] != null && urls[position].length() > 0) {
                    Picasso.with(container.getContext()).load(urls[position]).into(image);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                Picasso.with(container.getContext()).cancelRequest((ImageView) object);
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        setContentView(pager);

        if (savedInstanceState == null) {
            pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        }
    }
}
