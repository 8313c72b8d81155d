/*
 * An Action without a target or error drawable that ignores both completion and error, like b_2.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

class d extends Action<Void> {

  d(Picasso picasso, Request data, boolean skipCache, String key) {
    super(picasso, null, data, skipCache, false, 0, null, key);
  }

  @Override void complete(Bitmap result, Picasso.LoadedFrom from) {
  }

  @Override public void error() {
  }
}
