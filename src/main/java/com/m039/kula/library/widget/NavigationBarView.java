/*
 * Breadcrumb bar inflated from the navigation_bar layout. It has a fixed first view for the top
 * level, followed by one button per title in a row that scrolls horizontally. setPath rebuilds the
 * row on each call and tags every view with its depth, so a single click listener can read the tag
 * to tell which level was chosen.
 */
package com.m039.kula.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.m039.kula.library.resources.Resources;

import java.util.List;

public class NavigationBarView extends RelativeLayout {

    /* *********************************************
     *
     * constructors
     *
     **********************************************/

    public NavigationBarView(Context context) {
        super(context);
        // The layout is inflated into this view before the lookups below run. Both constructors
        // repeat this same setup.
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

    /**
     * The first view stands for the top level (tag 0) and each title gets a view in paths (tags
     * 1..n); every view passes its click to the listener.
     */
    public void setPath(List<String> titles, OnClickListener listener) {
        // Tags are boxed Integers, which the listener reads back with getTag.
        firstView.setTag(0);
        firstView.setOnClickListener(listener);

        // Old buttons are removed first so that repeated calls do not stack paths. An empty list
        // leaves only the first view.
        pathsLayout.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            Button pathView = new Button(getContext());
            pathView.setText(titles.get(i));
            // The tag is the index plus one, because 0 belongs to the first view. For example,
            // titles a and b get tags 1 and 2.
            pathView.setTag(i + 1);
            pathView.setOnClickListener(listener);
            pathsLayout.addView(pathView);
        }
    }

}
