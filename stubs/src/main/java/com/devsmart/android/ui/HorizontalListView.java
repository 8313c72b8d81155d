// Stand-in for devsmart's HorizontalListView (not served by any registry): a list that lays out its
// adapter's items in a row and scrolls them; the HListView stand-in does the work.
package com.devsmart.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import it.sephiroth.android.library.widget.HListView;

public class HorizontalListView extends HListView {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
