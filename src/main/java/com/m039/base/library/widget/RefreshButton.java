/*
 * Image button that routes clicks to its hosting Context when that Context implements
 * OnRefreshClickListener, and otherwise to BaseActivity.performClick. startRefreshing and
 * stopRefreshing switch a refreshing state made of a rotation animator plus the selected and
 * clickable flags. startRefreshing runs stopRefreshing first, so only one animator is held at a
 * time.
 */
package com.m039.base.library.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.m039.base.library.activity.BaseActivity;
import com.m039.base.library.ShareServices;

public class RefreshButton extends ImageButton
{
  public interface OnRefreshClickListener
  {
    public void onRefreshClick (View v);
  }

  ObjectAnimator animator;

  public RefreshButton (Context context)
  {
    super (context);

    // The Context is read from the clicked view when the click happens, so the route depends on
    // the Context the button was created with.
    setOnClickListener (new View.OnClickListener () {
      @Override
      public void onClick (View v)
      {
        Context c = v.getContext ();

        if ( c instanceof OnRefreshClickListener )
        {
          ((OnRefreshClickListener) c).onRefreshClick (v);
        }
        else
        {
          BaseActivity.performClick (v);
        }
      }
    });

    this.animator = null;
  }

  public RefreshButton (Context context, AttributeSet attrs)
  {
    super (context, attrs);

    setOnClickListener (new View.OnClickListener () {
      @Override
      public void onClick (View v)
      {
        Context c = v.getContext ();

        if ( c instanceof OnRefreshClickListener )
        {
          ((OnRefreshClickListener) c).onRefreshClick (v);
        }
        else
        {
          BaseActivity.performClick (v);
        }
      }
    });

    this.animator = null;
  }

//  ---------------------------------------------------------------------------
//  Методы

  public void startRefreshing ()
  {
    stopRefreshing ();

    animator = ShareServices.AnimationHelper.createRotationAnimator (this);
    animator.start ();

    setSelected (true);
    // Clickable is cleared while refreshing so a second click cannot start another refresh;
    // stopRefreshing restores it.
    setClickable (false);
  }

  public void stopRefreshing ()
  {
    if ( animator != null )
    {
      // A repeat count of 0 lets the running animator finish its current cycle instead of cutting
      // it off mid-turn.
      animator.setRepeatCount (0);
      animator = null;
    }

    setSelected (false);
    setClickable (true);
  }
}
