/*
 * Stacks a Paging indicator and a transparent SeekBar in one FrameLayout, with the SeekBar added
 * last so it lies on top. Drag progress becomes a fractional circle position for Paging and a page
 * index for every registered seek listener. Releasing the drag snaps the circle to a whole
 * position. As a ViewPager listener, it forwards page events to one optional listener and moves
 * the circle when a page is selected. The constructors create the listener set after initDefaults
 * and setupSeekBar. This works because initDefaults leaves forwarding disabled, so seek callbacks
 * skip the set until setPageCount gets a positive count.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.m039.base.library.paging.R;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * Состоит из Paging и SeekBar, расположенных в одной иерархии с SeekBar поверх
 * Paging: положение SeekBar'а отображается позицией Paging'а.
 *
 * <p>
 * Кроме этого, можно использовать с {@link ViewPager}'ом.
 * */

public class SeekPagingBar extends FrameLayout implements ViewPager.OnPageChangeListener, SeekBar.OnSeekBarChangeListener
{
  /**
   * Gate for all seek callbacks; it is false whenever the page count is 0 or less, which also
   * hides the Paging.
   */
  private boolean pagingEnabled = true;

  /**
   * Starting values only: initDefaults replaces the maximum with a resource value and sets the
   * count to 0.
   */
  int pageCount = 10, pageCountMax = 15;

//  ---------------------------------------------------------------------------
//  Basic components

  Paging paging;
  SeekBar seekBar;

  Set<SeekBar.OnSeekBarChangeListener> seekBarListeners;
  ViewPager.OnPageChangeListener pageChangeListener;

//  ---------------------------------------------------------------------------
//  Constructors

  public SeekPagingBar (Context context)
  {
    super (context);

    {
      Context c = getContext ();

      paging = new Paging (c);
      seekBar = new SeekBar (c);

      paging.setLayoutParams (new FrameLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
      seekBar.setLayoutParams (new FrameLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

      addView (paging);
      addView (seekBar);
    }

//  ---------------------------------------------------------------------------
//  Default adjustment

    initDefaults ();
    // setupSeekBar reads the size of Paging's big-circle drawable at this point, before the
    // constructor assigns the circle resources below.
    setupSeekBar ();

//  ---------------------------------------------------------------------------
//  Full object initialization

    seekBarListeners = new HashSet<SeekBar.OnSeekBarChangeListener> ();
    pageChangeListener = null;

    paging.setBigCircleResource (R.drawable.pager_ball);
    paging.setSmallCircleResource (R.drawable.pager_dot);
  }

  public SeekPagingBar (Context context, AttributeSet attrs)
  {
    super (context, attrs);

    {
      Context c = getContext ();

      paging = new Paging (c);
      seekBar = new SeekBar (c);

      paging.setLayoutParams (new FrameLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
      seekBar.setLayoutParams (new FrameLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

      addView (paging);
      addView (seekBar);
    }

//  ---------------------------------------------------------------------------
//  Default adjustment

    initDefaults ();
    setupSeekBar ();

//  ---------------------------------------------------------------------------
//  Full object initialization

    seekBarListeners = new HashSet<SeekBar.OnSeekBarChangeListener> ();
    pageChangeListener = null;

    // Attribute 0 picks the big circle drawable and attribute 1 the small one; each falls back to
    // the same default the code-only constructor uses.
    TypedArray a = context.obtainStyledAttributes (attrs, R.styleable.SeekPagingBar);

    int b = a.getResourceId (0, R.drawable.pager_ball), d = a.getResourceId (1, R.drawable.pager_dot);

    paging.setBigCircleResource (b);
    paging.setSmallCircleResource (d);

    a.recycle ();
  }

//  ---------------------------------------------------------------------------
//  Методы

  public void setPageCount (int count)
  {
    // The count is stored and passed to Paging even when it is 0 or negative; only the visibility
    // and the forwarding flag depend on its sign.
    if ( count <= 0 )
    {
      paging.setVisibility (View.INVISIBLE);
      pagingEnabled = false;
    }
    else
    {
      paging.setVisibility (View.VISIBLE);
      pagingEnabled = true;
    }

    this.pageCount = count;
    paging.setCircleCount (pageCount, true);
  }

  public void setSelectedPage (int i)
  {
    // Maps page index i to a circle index, with v as the last circle index capped at pageCountMax
    // - 1. For example, 20 pages with a max of 15 give c = 19 and v = 14, so page 10 becomes 10 /
    // 19 * 14 ≈ 7.37, floored to circle 7. With fewer pages than the max, v equals c and each page
    // maps to itself. A single page (c = 0) gives 0.
    final float c = pageCount - 1, m = pageCountMax - 1;
    float p = i;
    final float
      v = (pageCount < pageCountMax) ? c : m,
      r = (c == 0) ? 0 : (p / c) * v;

    paging.setCirclePosition ((float) Math.floor (r), true);
    Log.d ("demo-SeekPagingBar", String.format ("setSelectedPage, i=%d c=%f m=%f p=%f", i, c, v, r));
  }

  public int getPageCount ()
  {
    return pageCount;
  }

  public void setPageCountMax (int pageCountMax)
  {
    this.pageCountMax = pageCountMax;
    paging.setCircleCountMax (this.pageCountMax);
  }

  public int getPageCountMax ()
  {
    return pageCountMax;
  }

//  ---------------------------------------------------------------------------
//  Вспомогательные методы

  void initDefaults ()
  {
    setPageCountMax (getResources ().getInteger (R.integer.seek_paging_bar__page_count_max));
    setPageCount (0);
  }

  /**
   * SeekBar делается прозрачным, его ползунок вдвое больше большого круга Paging'а
   */

  void setupSeekBar ()
  {
    final Drawable pressedDrawable = new ColorDrawable (Color.TRANSPARENT);
    pressedDrawable.setBounds (doubleRect (paging.getBigCircleDrawable ().getBounds ()));

    seekBar.setProgressDrawable (new ColorDrawable (Color.TRANSPARENT));
    seekBar.setThumb (pressedDrawable);
    ((FrameLayout.LayoutParams) seekBar.getLayoutParams ()).setMargins ((int) paging.getCircleSpacing (), 0, (int) paging.getCircleStart (), 0);
    seekBar.setOnSeekBarChangeListener (this);
  }

  static Rect doubleRect (final Rect r)
  {
    // Keeps only the size and places it at the origin: a 10x12 rect at (5,5) becomes 20x24 at
    // (0,0).
    return new Rect (0, 0, r.width () * 2, r.height () * 2);
  }

//  ---------------------------------------------------------------------------
//  Event handlers

  /**
   * Добавляет слушателя, получающего события SeekBar'а с прогрессом,
   * пересчитанным в номер страницы.
   * */

  public void addSeekBarListener (SeekBar.OnSeekBarChangeListener l)
  {
    seekBarListeners.add (l);
  }

//  ---------------------------------------------------------------------------
//  Event handlers: OnSeekBarChangeListener

  @Override
  public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser)
  {
    if ( pagingEnabled )
    {
      // l is the drag fraction from 0 to 1. For example, progress 50 of max 100 with 11 pages
      // moves the circle unsnapped to 0.5 * (circleCount - 1). Listeners receive floor(10 * 0.5) =
      // 5, so they see page numbers rather than raw progress.
      final float l = (float) progress / seekBar.getMax ();
      final float r = l * (paging.getCircleCount () - 1);
      paging.setCirclePosition (r, false);

      for ( SeekBar.OnSeekBarChangeListener listener : seekBarListeners )
      {
        listener.onProgressChanged (seekBar, (int) Math.floor ((pageCount - 1) * l), fromUser);
      }
    }
  }

  @Override
  public void onStartTrackingTouch (SeekBar seekBar)
  {
    if ( pagingEnabled )
    {
      for ( SeekBar.OnSeekBarChangeListener listener : seekBarListeners )
      {
        listener.onStartTrackingTouch (seekBar);
      }
    }
  }

  @Override
  public void onStopTrackingTouch (SeekBar seekBar)
  {
    if ( pagingEnabled )
    {
      for ( SeekBar.OnSeekBarChangeListener listener : seekBarListeners )
      {
        listener.onStopTrackingTouch (seekBar);
      }

      // On release, the fractional circle position is rounded down to a whole circle, so 3.8
      // becomes 3.
      float cp = paging.getCirclePosition ();
      paging.setCirclePosition ((float) Math.floor (cp), true);
    }
  }

//  ---------------------------------------------------------------------------
//  setOnPageChangeListener

  @Override
  public void onPageScrollStateChanged (int state)
  {
    if ( pageChangeListener != null )
    {
      pageChangeListener.onPageScrollStateChanged (state);
    }
  }

  @Override
  public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
  {
    if ( pageChangeListener != null )
    {
      pageChangeListener.onPageScrolled (position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected (int position)
  {
    if ( pageChangeListener != null )
    {
      pageChangeListener.onPageSelected (position);
    }

    // Runs after the external listener, so the circle follows every page selection whether or not
    // a listener is set.
    setSelectedPage (position);
  }

  public void setOnPageChangeListener (ViewPager.OnPageChangeListener l)
  {
    this.pageChangeListener = l;
  }

//  ---------------------------------------------------------------------------
//  Привязка друг к другу

  /**
   * При привязывании к ViewPager'у выбор страницы передаётся в
   * {@link SeekPagingBar#onPageSelected(int)}.
   * */

  public void attachToViewPager (ViewPager pager)
  {
    // This replaces any listener the pager already had; code that wants the pager's events
    // registers through setOnPageChangeListener here instead.
    pager.setOnPageChangeListener (this);
  }
}
