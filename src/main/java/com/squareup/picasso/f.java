/*
 * Delivers a finished Action's bitmap to an e target, or its error drawable on failure; when there
 * is no target, both calls do nothing.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

final class f extends Action<e> {

  f(Picasso picasso, e target, Request data, boolean skipCache, int errorResId,
      Drawable errorDrawable, String key) {
    super(picasso, target, data, skipCache, false, errorResId, errorDrawable, key);
  }

  @Override void complete(Bitmap result, Picasso.LoadedFrom from) {
    if (result == null) {
      throw new AssertionError(
          String.format("Attempted to complete action with no result!\n%s", this));
    }

    e target = getTarget();
    if (target != null) {
      target.a(result, from);
      // The check runs after the callback, so a target that recycles the delivered bitmap makes
      // complete throw.
      if (result.isRecycled()) {
        throw new IllegalStateException("Target callback must not recycle bitmap!");
      }
    }
  }

  @Override void error() {
    e target = getTarget();
    if (target != null) {
      // A nonzero errorResId takes precedence over errorDrawable.
      if (errorResId != 0) {
        target.b(picasso.context.getResources().getDrawable(errorResId));
      } else {
        target.b(errorDrawable);
      }
    }
  }
}
