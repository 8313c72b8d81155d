/*
 * RelativeLayout that holds two node lists. visibleNodes is edited by set, addNode, removeLastNode
 * and clearVisibleNodes, and set and addNode skip any node whose isHidden returns true for the
 * current Resources. refreshNodes then copies visibleNodes into nodes, so callers build the
 * visible list first and call refreshNodes to publish it. The click listener is only stored here,
 * for subclasses.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collection;

public class SettingsBaseView extends RelativeLayout
{
  public ArrayList<com.m039.base.library.item.settings.SettingsBaseNode> nodes = new  ArrayList<com.m039.base.library.item.settings.SettingsBaseNode> ();
  public ArrayList<com.m039.base.library.item.settings.SettingsBaseNode> visibleNodes = new  ArrayList<com.m039.base.library.item.settings.SettingsBaseNode> ();

//  ---------------------------------------------------------------------------
//  Handlers

  protected OnSettingsNodeClickListener onNodeClickListener = null;

  public interface OnSettingsNodeClickListener
  {
    void onNodeClick (View view, com.m039.base.library.item.settings.SettingsBaseNode node);
  }

//  ---------------------------------------------------------------------------
//  Constructors

  public SettingsBaseView (Context context)
  {
    super (context);
  }

  public SettingsBaseView (Context context, AttributeSet attrs)
  {
    super (context, attrs);
  }

//  ---------------------------------------------------------------------------
//  Методы

  public void set (Collection<? extends com.m039.base.library.item.settings.SettingsBaseNode> nodes)
  {
    // The parameter shadows the nodes field: only visibleNodes is rebuilt here, and within this
    // class only refreshNodes changes the field.
    Log.d ("demo-SettingsBaseView", String.format ("%s : nodes[%s]", this, nodes.size ()));
    // set replaces rather than appends, so earlier visible entries are cleared first.
    visibleNodes.clear ();

    Resources res = getResources ();

    for ( com.m039.base.library.item.settings.SettingsBaseNode node : nodes )
    {
      if ( !node.isHidden (res) )
      {
        visibleNodes.add (node);
      }
    }
  }

  public void addNode (com.m039.base.library.item.settings.SettingsBaseNode node)
  {
    if ( !node.isHidden (getResources ()) )
    {
      visibleNodes.add (node);
    }
  }

  public void removeLastNode ()
  {
    final int count = visibleNodes.size ();

    // On an empty list this does nothing instead of throwing.
    if ( count > 0 )
    {
      visibleNodes.remove (count - 1);
    }
  }

  public void clearVisibleNodes ()
  {
    visibleNodes.clear ();
  }

  public static com.m039.base.library.item.settings.SettingsBaseNode getLastNode (ArrayList<com.m039.base.library.item.settings.SettingsBaseNode> list)
  {
    final int count = list.size ();

    // Returns null for an empty list, so callers must check before using the node.
    if ( count <= 0 )
    {
      return null;
    }
    else
    {
      return list.get (count - 1);
    }
  }

  public void refreshNodes ()
  {
    // Sizes are logged before the copy, so the old count of nodes is still there for comparison.
    logDataSetChanged (nodes, visibleNodes);

    nodes.clear ();
    // nodes ends up holding the same node objects as visibleNodes, in the same order, but as a
    // separate list. Later edits to visibleNodes do not show in nodes until the next call.
    nodes.addAll (visibleNodes);
  }

  protected void logDataSetChanged (ArrayList<com.m039.base.library.item.settings.SettingsBaseNode> oldNodes, ArrayList<com.m039.base.library.item.settings.SettingsBaseNode> visibleNodes)
  {
    Log.d ("demo-SettingsBaseView", String.format ("notifyDataSetChanged: old [%s], new[%s]", oldNodes.size (), visibleNodes.size ()));
  }

  public void setOnSettingsNodeClickListener (OnSettingsNodeClickListener listener)
  {
    this.onNodeClickListener = listener;
  }
}
