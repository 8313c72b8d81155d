/*
 * Inflates a fixed layout containing an image, a "scotch" image and an image_top_fake view, then
 * binds them in onFinishInflate. Clicks on image_top_fake go to onImageClick and clicks on the
 * scotch go to onScotchDeleteClick. Each handler calls the listener set through the public
 * setters, or shows a short toast when none is set. The image and image_top_fake both get a top
 * margin equal to half the scotch drawable's height.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.m039.kula.library.resources.R;

public class ScreenshotAttachmentView extends RelativeLayout
{
  ImageView imageView = null, scotchView = null;
  View fakeImageTopView = null;
  OnClickListener onImageClickListener, onScotchDeleteClickListener;

  public ScreenshotAttachmentView (Context context)
  {
    super (context);

    inflate (getContext (), R.layout.v_screenshot_attachment, this);
    // A view built in code is not inflated from XML, so the framework does not call
    // onFinishInflate; it is called here to bind the children and their click listeners.
    onFinishInflate ();

    onImageClickListener = null;
    onScotchDeleteClickListener = null;
  }

  public ScreenshotAttachmentView (Context context, AttributeSet attrs)
  {
    super (context, attrs);

    // When this view is inflated from XML, the framework calls onFinishInflate once its children
    // are added, and that call binds them.
    inflate (getContext (), R.layout.v_screenshot_attachment, this);

    onImageClickListener = null;
    onScotchDeleteClickListener = null;
  }

//  ---------------------------------------------------------------------------
//  View state

  @Override
  protected void onFinishInflate ()
  {
    super.onFinishInflate ();

    imageView = (ImageView) findViewById (R.id.image);
    scotchView = (ImageView) findViewById (R.id.scotch);
    fakeImageTopView = findViewById (R.id.image_top_fake);

    // All three children must exist in the inflated layout; a missing one fails at once instead of
    // causing a null pointer on the first click.
    if ( imageView == null || scotchView == null || fakeImageTopView == null )
    {
      throw new RuntimeException ("Invalide layout!");
    }

    adjustImageMargins ();

    fakeImageTopView.setOnClickListener (new OnClickListener () {
      @Override
      public void onClick (View v)
      {
        onImageClick (imageView);
      }
    });

    scotchView.setOnClickListener (new OnClickListener () {
      @Override
      public void onClick (View v)
      {
        onScotchDeleteClick (scotchView);
      }
    });
  }

//  ---------------------------------------------------------------------------
//  Handlers

  protected void onScotchDeleteClick (View v)
  {
    if ( onScotchDeleteClickListener != null )
    {
      onScotchDeleteClickListener.onClick (v);
    }
    else
    {
      Toast.makeText (getContext (), "onScotchDeleteClick", Toast.LENGTH_SHORT).show ();
    }
  }

  protected void onImageClick (View v)
  {
    if ( onImageClickListener != null )
    {
      onImageClickListener.onClick (v);
    }
    else
    {
      Toast.makeText (getContext (), "onImageClick", Toast.LENGTH_SHORT).show ();
    }
  }

//  ---------------------------------------------------------------------------
//  Helper methods

  private void adjustImageMargins ()
  {
    final Drawable scotchDrawable = scotchView.getDrawable ();
    final int scotchTopMargin;

    if ( scotchDrawable != null )
    {
      // Integer half of the intrinsic height: a 40 px tall scotch drawable gives a 20 px top
      // margin to both views. An intrinsic height of -1, meaning no intrinsic size, gives 0 by
      // integer division.
      scotchTopMargin = scotchDrawable.getIntrinsicHeight () / 2;
    }
    else
    {
      scotchTopMargin = 0;
    }

    for ( RelativeLayout.LayoutParams p : new RelativeLayout.LayoutParams[] {
      (RelativeLayout.LayoutParams) imageView.getLayoutParams (),
      (RelativeLayout.LayoutParams) fakeImageTopView.getLayoutParams (),
    } )
    {
      if ( p == null )
      {
        continue;
      }

      p.topMargin = scotchTopMargin;
    }

    // The margins were changed in place on the existing LayoutParams, so a new layout pass is
    // needed for them to take effect.
    requestLayout ();
  }

//  ---------------------------------------------------------------------------
//  Получение компонентов View

  public void setOnImageClickListener (OnClickListener l)
  {
    onImageClickListener = l;
  }

  public void setOnSctochDeleteClickListener (OnClickListener l)
  {
    onScotchDeleteClickListener = l;
  }

  public ImageView getImage ()
  {
    return imageView;
  }
}
