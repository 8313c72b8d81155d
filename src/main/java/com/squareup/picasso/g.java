/*
 * Declares a bitmap-to-bitmap method a and a string-returning a.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface g {
  Bitmap a(Bitmap source);

  String a();
}
