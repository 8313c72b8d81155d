package com.m039.kula.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of sections in the search panel (layout f_search, id list).
 */
public class SectionListView extends ListView {

    public SectionListView(Context context) {
        super(context);
    }

    public SectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
