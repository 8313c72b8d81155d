/*
 * Writes the sponsor name of an ad info into a text view; all three binders behave identically,
 * and a null ad info leaves the view's current text unchanged.
 */
package com.m039.base.library.test;

import android.widget.TextView;

import com.m039.base.library.item.KContent;

public class AdTextBinder {

    public static void bindAdText(TextView textView, KContent.KAdInfo adInfo) {
        if (adInfo != null) {
            textView.setText(adInfo.getSponsorName());
        }
    }

    public static void bindAdLabel(TextView textView, KContent.KAdInfo adInfo) {
        if (adInfo != null) {
            textView.setText(adInfo.getSponsorName());
        }
    }

    public static void bindAdCaption(TextView textView, KContent.KAdInfo adInfo) {
        if (adInfo != null) {
            textView.setText(adInfo.getSponsorName());
        }
    }

}
