/*
 * Settings body built on SettingsFlipperView: each node view comes from
 * SettingsBaseNode.getMainView. Any nested SettingsBaseView among them gets a listener that
 * forwards its node clicks to this view's nodeClickListener. As a back-click listener, it shows
 * the soft keyboard again when the focused view inside the flipper is an EditText.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.m039.base.library.AppUtils;
import com.m039.base.library.Utils;
import com.m039.kula.library.resources.R;

public class SettingsBodyView extends SettingsFlipperView implements SettingsHeadView.OnBackClickListener
{
  SettingsBaseView.OnSettingsNodeClickListener nodeClickListener2 = new SettingsBaseView.OnSettingsNodeClickListener ()
  {
    @Override
    public void onNodeClick (View view, com.m039.base.library.item.settings.SettingsBaseNode node)
    {
      // nodeClickListener is read when the click happens, so a listener set after the node views
      // were built still receives their clicks. With none set, the click is dropped.
      if ( nodeClickListener != null )
      {
        nodeClickListener.onNodeClick (view, node);
      }
    }
  };

//  ---------------------------------------------------------------------------
//  Constructors

  public SettingsBodyView (Context context)
  {
    super (context);
  }

  public SettingsBodyView (Context context, AttributeSet attrs)
  {
    super (context, attrs);
  }

//  ---------------------------------------------------------------------------
//  Handlers

  @Override
  public void onBackClick (View view)
  {
    // Focus is searched only inside the flipper; anything other than an EditText, including null,
    // leaves the keyboard as it is.
    View focused = AppUtils.findFocusedView (flipper);

    Log.d ("demo-SettingsBodyView" , "onBackClick, focused = " + focused);

    if ( focused instanceof EditText )
    {
      Utils.showSoftInput ((EditText) focused);
    }
  }

//  ---------------------------------------------------------------------------
//  View state

  @Override
  public void onFinishInflate ()
  {
    super.onFinishInflate ();

    // The forward out and in animations are passed first, then the reverse pair.
    setFlipperAnimation (R.anim.settings__body__fade_out, R.anim.settings__body__fade_in,
      R.anim.settings__body__fade_in_reverse, R.anim.settings__body__fade_out_reverse);
  }

//  ---------------------------------------------------------------------------
//  Методы

  @Override
  protected View createNodeView (com.m039.base.library.item.settings.SettingsBaseNode node, View convertView, ViewGroup parent)
  {
    View view = com.m039.base.library.item.settings.SettingsBaseNode.getMainView (node, convertView, parent);

    // Only SettingsBaseView results get the listener; any other view from getMainView passes
    // through unchanged. A reused convertView gets the listener again, which simply replaces the
    // one it had.
    if ( view instanceof SettingsBaseView )
    {
      ((SettingsBaseView) view).setOnSettingsNodeClickListener (nodeClickListener2);
    }

    return view;
  }
}
