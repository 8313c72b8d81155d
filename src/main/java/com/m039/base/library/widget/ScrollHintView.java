/*
 * Abstract FrameLayout base that declares one operation, setPosition(float), for each subclass to
 * implement; it adds no state of its own.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class ScrollHintView extends FrameLayout
{
  public abstract void setPosition (float position);

  public ScrollHintView (Context context)
  {
    super (context);
  }

  public ScrollHintView (Context context, AttributeSet attrs)
  {
    super (context, attrs);
  }
}
