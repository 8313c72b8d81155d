package com.m039.kula.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.m039.kula.library.resources.Resources;

/**
 * Bar built from the navigation_bar layout. That layout must contain the first, paths and scroll
 * ids, with paths a LinearLayout and scroll a HorizontalScrollView, or the casts fail.
 */
public class NavigationBarView extends RelativeLayout {

    /* *********************************************
     *
     * constructors
     *
     **********************************************/

    public NavigationBarView(Context context) {
        super(context);
        // Inflated into this view before the lookups. Both constructors repeat the same steps and
        // must be kept alike.
        inflate(getContext(), Resources.Layout.navigation_bar, this);

        firstView = findViewById(Resources.Id.first);
        pathsLayout = (LinearLayout) findViewById(Resources.Id.paths);
        scrollView = (HorizontalScrollView) findViewById(Resources.Id.scroll);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), Resources.Layout.navigation_bar, this);

        firstView = findViewById(Resources.Id.first);
        pathsLayout = (LinearLayout) findViewById(Resources.Id.paths);
        scrollView = (HorizontalScrollView) findViewById(Resources.Id.scroll);
    }

    /* *********************************************
     *
     * vars
     *
     **********************************************/

    View firstView;
    LinearLayout pathsLayout;
    HorizontalScrollView scrollView;

}
