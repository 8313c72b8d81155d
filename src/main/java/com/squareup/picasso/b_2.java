/*
 * An Action with no target and no error resource or drawable, whose completion and error are both
 * ignored.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

class b_2 extends Action<Void> {

    b_2(Picasso picasso, Request data, boolean noCache, String key) {
        super(picasso, null, data, noCache, false, 0, null, key);
    }

    @Override
    void complete(Bitmap result, Picasso.LoadedFrom from) {
    }

    @Override
    public void error() {
    }
}
