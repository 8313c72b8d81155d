/*
 * Button that sets its background to the send drawable, but only when it is built with an
 * attribute set. The one-argument constructor keeps the default background.
 */
package com.m039.kula.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.m039.kula.library.resources2.AppResources;

public class SendButton extends Button {

    /* *********************************************
     *
     * constructors
     *
     **********************************************/

    public SendButton(Context context) {
        super(context);
    }

    public SendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super, so it replaces any background that came from the attributes.
        applyBackground();
    }

    /* *********************************************
     *
     * methods
     *
     **********************************************/

    void applyBackground() {
        setBackgroundResource(AppResources.DrawableRes.send);
    }

}
