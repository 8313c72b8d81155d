/*
 * Callbacks for a loaded bitmap with its source, and two callbacks that each take a drawable.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface e {
  void a(Bitmap bitmap, Picasso.LoadedFrom from);

  void b(Drawable errorDrawable);

  void a(Drawable placeHolderDrawable);
}
