/*
 * Label that fades in when a seek drag starts and fades out when it stops. It rewrites its text on
 * every progress change, through an optional formatter or a default "Progress: N". Registered on a
 * SeekPagingBar through bindToBar, it receives the bar's page index rather than raw progress.
 * fakeLabel is filled once per formatter with the longest text that formatter produces for a few
 * sample values. One ObjectAnimator is reused for both fades, and a shared listener switches
 * visibility at alpha 0.
 */
package com.m039.base.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.m039.base.library.paging.R;

/**
 * Метка, показывающая прогресс {@link SeekPagingBar} во время перетаскивания.
 * Появляется и исчезает с анимацией прозрачности.
 * */

public class SeekPagingLabel extends FrameLayout implements SeekBar.OnSeekBarChangeListener
{
//  ---------------------------------------------------------------------------
//  Children

  TextView label, fakeLabel;

//  ---------------------------------------------------------------------------
//  Event handlers

  LabelTextFormatter labelFormatter;

//  ---------------------------------------------------------------------------
//  Animations

  ObjectAnimator alphaAnimator;
  /**
   * Shared by every alpha animation; it is removed and re-added on each start so it is attached
   * exactly once.
   */
  Animator.AnimatorListener animatorListener;

//  ---------------------------------------------------------------------------
//  Constructors

  public SeekPagingLabel (Context context)
  {
    super (context);

    {
      final Context c = getContext ();
      final View child = inflate (c, R.layout.seek_paging_label, this);

      label = (TextView) child.findViewById (R.id._label);
      fakeLabel = (TextView) child.findViewById (R.id._fake_label);
    }

//  ---------------------------------------------------------------------------
//  Animator

    animatorListener = new AnimatorListenerAdapter ()
    {
      @Override
      public void onAnimationStart (Animator animation)
      {
        // Visibility depends on the animated value: at or below 0 when an animation starts shows
        // the view, so a fade-in from 0 makes it visible before alpha rises.
        if ( (Float) ((ObjectAnimator) animation).getAnimatedValue () <= 0 )
        {
          setVisibility (View.VISIBLE);
        }
      }

      @Override
      public void onAnimationEnd (Animator animation)
      {
        // Only an end at alpha 0, as after a completed fadeOut, hides the view. Cancel also
        // reports an end, so a cancel at a higher value leaves the view visible.
        if ( (Float) ((ObjectAnimator) animation).getAnimatedValue () <= 0 )
        {
          setVisibility (INVISIBLE);
        }
      }
    };

    // The label starts hidden until a drag starts a fade-in.
    setVisibility (View.INVISIBLE);

//  ---------------------------------------------------------------------------
//  Default adjustment

    labelFormatter = null;

//  ---------------------------------------------------------------------------
//  Full object initialization

    alphaAnimator = new ObjectAnimator ();
  }

  public SeekPagingLabel (Context context, AttributeSet attrs)
  {
    super (context, attrs);

    {
      final Context c = getContext ();
      final View child = inflate (c, R.layout.seek_paging_label, this);

      label = (TextView) child.findViewById (R.id._label);
      fakeLabel = (TextView) child.findViewById (R.id._fake_label);
    }

//  ---------------------------------------------------------------------------
//  Animator

    animatorListener = new AnimatorListenerAdapter ()
    {
      @Override
      public void onAnimationStart (Animator animation)
      {
        if ( (Float) ((ObjectAnimator) animation).getAnimatedValue () <= 0 )
        {
          setVisibility (View.VISIBLE);
        }
      }

      @Override
      public void onAnimationEnd (Animator animation)
      {
        if ( (Float) ((ObjectAnimator) animation).getAnimatedValue () <= 0 )
        {
          setVisibility (INVISIBLE);
        }
      }
    };

    setVisibility (View.INVISIBLE);

//  ---------------------------------------------------------------------------
//  Default adjustment

    labelFormatter = null;

//  ---------------------------------------------------------------------------
//  Full object initialization

    alphaAnimator = new ObjectAnimator ();
  }

//  ---------------------------------------------------------------------------
//  Методы

  public interface LabelTextFormatter
  {
    void format (TextView label, int progress);
  }

//  ---------------------------------------------------------------------------

  public void bindToBar (SeekPagingBar bar)
  {
    bar.addSeekBarListener (this);
  }

  public void setOnProgressChangedListener (LabelTextFormatter formatter)
  {
    labelFormatter = formatter;
    // The sample texts are recomputed for every new formatter. A null formatter throws inside
    // measureMaxText; the exception is caught and fakeLabel is left empty.
    measureMaxText ();
  }

//  ---------------------------------------------------------------------------

  /**
   * Записывает в fakeLabel самый длинный из текстов, выданных форматтером
   * для нескольких значений прогресса.
   * */

  void measureMaxText ()
  {
    CharSequence max = "";

    try
    {
      // Samples progress 0, 10, 20, 30 and 40 and keeps the text with the most characters, so "9"
      // against "40" keeps "40"; on a tie the earlier text stays.
      for ( int i = 0; i < 50; i += 10 )
      {
        labelFormatter.format (fakeLabel, i);

        CharSequence cs = fakeLabel.getText ();

        if ( max.length () < cs.length () )
        {
          max = cs;
        }
      }
    }
    catch ( Exception e )
    {
      Log.wtf ("demo-SeekPagingLabel", "setOnProgressChangedListener", e);
    }

    fakeLabel.setText (max);
  }

//  ---------------------------------------------------------------------------
//  Event handlers: OnSeekBarChangeListener

  @Override
  public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser)
  {
    if ( labelFormatter != null )
    {
      labelFormatter.format (label, progress);
    }
    else
    {
      // Without a formatter, progress 3 reads "Progress: 3".
      label.setText ("Progress: " + progress);
    }
  }

  @Override
  public void onStartTrackingTouch (SeekBar seekBar)
  {
    fadeIn ();
  }

  @Override
  public void onStopTrackingTouch (SeekBar seekBar)
  {
    fadeOut ();
  }

//  ---------------------------------------------------------------------------
//  Анимация fade-in и fade-out

  void fadeOut ()
  {
    animateAlpha (1, 0);
  }

  void fadeIn ()
  {
    animateAlpha (0, 1);
  }

  /**
   * Если анимация уже идёт, новая начинается с текущего значения прозрачности.
   * */

  void animateAlpha (float startAlpha, float targetAlpha)
  {
    ObjectAnimator animator = alphaAnimator;

    // A running fade is cancelled and its current alpha becomes the new start value. For example,
    // a fade-in stopped at 0.6 makes the fade-out run from 0.6 to 0 instead of jumping to 1 first.
    if ( animator.isRunning () )
    {
      startAlpha = (Float) animator.getAnimatedValue ();
      animator.cancel ();
    }

    animator.setTarget (this);
    animator.setPropertyName ("alpha");
    animator.setFloatValues (startAlpha, targetAlpha);
    // The delay applies in both directions, so even a quick tap waits 200 ms before the label
    // starts to change.
    animator.setStartDelay (200);
    animator.setDuration (500);
    animator.removeListener (animatorListener);
    animator.addListener (animatorListener);
    animator.start ();
  }
}
