/*
 * Declares two no-argument methods, a and b, that return nothing.
 */
package com.squareup.picasso;

public interface a_2 {
  void a();
  void b();
}
