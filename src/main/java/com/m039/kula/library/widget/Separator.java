/*
 * Separator row that inflates one of two layouts into itself. The layout is chosen by a type read
 * from its styleable attributes: 2 selects the comment layout, and any other value selects the
 * like layout. It then exposes the inflated text view and button. setText also makes the text view
 * visible.
 */
package com.m039.kula.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.m039.kula.library.resources2.AppResources;

public class Separator extends FrameLayout {

    /* *********************************************
     *
     * constructors
     *
     **********************************************/

    public Separator(Context context) {
        super(context);
        // Field initializers have already run at this point, so likeType is 1 and the like layout
        // is used.
        inflateLayout(likeType);
    }

    public Separator(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray types = context
                .obtainStyledAttributes(attrs, AppResources.StyleableRes.Separator);

        // Index 0 of the styleable array is read, and a missing attribute falls back to likeType.
        // The array is recycled straight after this read.
        final int type = types.getInt(0, likeType);
        types.recycle();

        inflateLayout(type);
    }

    /* *********************************************
     *
     * vars
     *
     **********************************************/

    int likeType = 1;
    int commentType = 2;

    TextView textView;
    View button;

    /* *********************************************
     *
     * methods
     *
     **********************************************/

    void inflateLayout(int type) {

        final int layoutId;
        // Any value other than commentType, including unknown values, selects the like layout.
        if (type == commentType) {
            layoutId = AppResources.LayoutRes.separator_comment;
        } else {
            layoutId = AppResources.LayoutRes.separator_like;
        }

        inflate(getContext(), layoutId, this);

        // These lookups search the whole subtree that was just inflated, so each id should appear
        // once in either layout.
        textView = (TextView) findViewById(AppResources.IdRes.text);
        button = findViewById(AppResources.IdRes.button);
    }

    public View getButton() {
        return button;
    }

    public TextView getText() {
        return textView;
    }

    public void setText(String text) {
        textView.setText(text);
        textView.setVisibility(VISIBLE);
    }

}
