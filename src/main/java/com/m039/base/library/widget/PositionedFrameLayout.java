package com.m039.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.m039.base.library.positioning.R;

/**
 * добавляет в стандартный {@link FrameLayout} возможность указывать
 * расположение child-view долями от свободного места внутри родителя.
 *
 * @see LayoutParams#gravityX
 * @see LayoutParams#gravityY
 * */

public class PositionedFrameLayout extends FrameLayout
{
  /**
   * Общая временная точка, чтобы не создавать объект при каждом вызове.
   * Не потокобезопасна.
   * */

  static volatile PointF tempPoint = new PointF ();

  /**
   * Class-wide, not per instance: these feed generateDefaultLayoutParams and the fallback in
   * resolveGravity for every PositionedFrameLayout.
   */
  static float defaultGravityX = 0;
  static float defaultGravityY = 0;

  public PositionedFrameLayout (Context context)
  {
    super (context);
  }

  public PositionedFrameLayout (Context context, AttributeSet attrs)
  {
    this (context, attrs, 0);
  }

  public PositionedFrameLayout (Context context, AttributeSet attrs, int defStyle)
  {
    super (context, attrs, defStyle);
  }

//  ---------------------------------------------------------------------------
//  LayoutParams

  @Override
  public LayoutParams generateLayoutParams (AttributeSet attrs)
  {
    return new LayoutParams (getContext (), attrs);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams (ViewGroup.LayoutParams p)
  {
    return new LayoutParams (p);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams ()
  {
    return new LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, defaultGravityX, defaultGravityY);
  }

  @Override
  protected boolean checkLayoutParams (ViewGroup.LayoutParams p)
  {
    return p instanceof LayoutParams;
  }

//  ---------------------------------------------------------------------------
//  Методы

  @Override
  public boolean shouldDelayChildPressedState ()
  {
    // Children show their pressed state at once, with no delay that waits to see if a scroll
    // starts.
    return false;
  }

//  ---------------------------------------------------------------------------
//  View state

  @Override
  protected void onLayout (boolean f, int l, int t, int r, int b)
  {
    final int childCount = getChildCount ();

    for ( int i = 0; i < childCount; i++ )
    {
      View child = getChildAt (i);

      final int cw = child.getMeasuredWidth (),
                ch = child.getMeasuredHeight ();
      // This cast relies on checkLayoutParams, which makes every child carry this class's
      // LayoutParams.
      LayoutParams lp = (LayoutParams) child.getLayoutParams ();

      // Writes into the shared tempPoint, so its x and y must be read before the next call. Size
      // is taken as r - l and b - t, so padding and child margins are not applied.
      computePosition (r - l, b - t, cw, ch, lp.gravityX, lp.gravityY, tempPoint);

      // Truncates rather than rounds. With parent 301, child 100 and gravity 0.5, x is 100.5 and
      // becomes 100.
      final int px = (int) tempPoint.x,
                py = (int) tempPoint.y;

      child.layout (px, py, px + cw, py + ch);
    }
  }

//  ---------------------------------------------------------------------------
//  Helper methods

  /**
   * Получает точку, в которой нужно расположить child. Расчета здесь не
   * происходит, только перевод из {@link Gravity} в {@link PointF}
   * */

  private static PointF resolveGravity (int gravity, PointF point)
  {
    // START and END carry a relative-direction bit that this mask drops, so they resolve as LEFT
    // and RIGHT whatever the layout direction.
    switch ( gravity & Gravity.HORIZONTAL_GRAVITY_MASK )
    {
      case Gravity.CENTER_HORIZONTAL:
        point.x = 0.5f;
        // Fractions 0, 0.5 and 1 put the child at the left edge, the centre or the right edge of
        // the free space.
        break;

      case Gravity.LEFT:
        point.x = 0.0f;
        break;

      case Gravity.RIGHT:
        point.x = 1.0f;
        break;

      // NO_GRAVITY, FILL and any unmatched axis fall back to the class-wide default fraction.
      default:
        point.x = defaultGravityX;
        break;
    }

    switch ( gravity & Gravity.VERTICAL_GRAVITY_MASK )
    {
      case Gravity.CENTER_VERTICAL:
        point.y = 0.5f;
        break;

      case Gravity.TOP:
        point.y = 0.0f;
        break;

      case Gravity.BOTTOM:
        point.y = 1.0f;
        break;

      default:
        point.y = defaultGravityY;
        break;
    }

    return point;
  }

  /**
   * Получает точку, в которой нужно расположить child
   * */

  private static PointF computePosition (float pw, float ph, float cw, float ch, float gx, float gy, PointF pos)
  {
    // Clamps out-of-range fractions, so 1.5 behaves as 1 and -0.2 behaves as 0.
    if ( gx > 1 )
    {
      gx = 1;
    }
    else if ( gx < 0 )
    {
      gx = 0;
    }

    if ( gy > 1 )
    {
      gy = 1;
    }
    else if ( gy < 0 )
    {
      gy = 0;
    }

    // A child wider than the parent gets 0 rather than a negative offset. With parent 300, child
    // 100 and gx 0.5, x = 100.
    if ( pw >= cw )
    {
      pos.x = gx * (pw - cw);
    }
    else
    {
      pos.x = 0;
    }

    if ( ph >= ch )
    {
      pos.y = gy * (ph - ch);
    }
    else
    {
      pos.y = 0;
    }

    return pos;
  }

//  ---------------------------------------------------------------------------
//  LayoutParams class

  public static class LayoutParams extends FrameLayout.LayoutParams
  {
   /**
    * Отсюда см. {@link PositionedFrameLayout#tempPoint}
    * */

   static volatile PointF tempPoint = new PointF ();

//  ---------------------------------------------------------------------------

    /**
     * Расположение внутри parent происходит по следующей формуле:
     * <math>((parent.width - width) * gravityX, (parent.height - height) * gravityY),
     * значения ограничены отрезком [0, 1]
     * */

    public float gravityX = 0, gravityY = 0;

    /**
     * @param width ширина
     *
     * @param height высота
     *
     * @param x соотношение начального положения: 0 - left, 0.5 - center, 1 - right
     *
     * @param y соотношение начального положения: 0 - top, 0.5 - center, 1 - bottom
     * */

    public LayoutParams (int width, int height, float x, float y)
    {
      super (width, height);
      gravityX = x;
      gravityY = y;
    }

    public LayoutParams (Context c, AttributeSet attrs)
    {
      super (c, attrs);

      TypedArray a = c.obtainStyledAttributes (attrs, R.styleable.PositionedFrameLayoutLP);

      // Fills the static LayoutParams.tempPoint. Explicit gravityX and gravityY attributes below
      // override the fraction that the gravity attribute gives.
      resolveGravity (a.getInt (0, Gravity.NO_GRAVITY), tempPoint);

      gravityX = a.getFloat (1, tempPoint.x);
      gravityY = a.getFloat (2, tempPoint.y);

      a.recycle ();
    }

    public LayoutParams (ViewGroup.LayoutParams p)
    {
      // Copies only the size, so gravityX and gravityY keep their field value of 0 rather than
      // defaultGravityX and defaultGravityY.
      super (p);
    }
  }
}
