/*
 * Shows one of several dialog layouts chosen by a "type" argument and reports each button or
 * action press back to the hosting Activity as a Bundle. The factory methods store the type, an
 * optional title and optional action labels in the fragment arguments. onCreate reads them back,
 * and onCreateView inflates the matching layout, wires the known button ids and adds one row per
 * action. Every report starts as a copy of the arguments plus details of the press, and a separate
 * report flagged "dismiss" is sent when the dialog goes away.
 */
package com.m039.base.library.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.m039.base.library.Utils;
import com.m039.base.library.res.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class AlertDialogFragment extends DialogFragment {

  public static AlertDialogFragment newInstance(String type, String title) {
    return putArguments(new AlertDialogFragment(), type, title, null);
  }

  public static AlertDialogFragment newInstance(String type, String title, ArrayList<String> actions) {
    return putArguments(new AlertDialogFragment(), type, title, actions);
  }

  /**
   * Reuses any arguments already set, so earlier keys survive; a null title or actions list is
   * simply not stored, and onCreate then reads null for it. A null fragment yields null.
   */
  public static AlertDialogFragment putArguments(AlertDialogFragment fragment, String type, String title, ArrayList<String> actions) {
    AlertDialogFragment result;
    if (fragment == null) {
      result = null;
    } else {
      Bundle b = fragment.getArguments();
      if (b == null) b = new Bundle();

      b.putString("type", type);
      if (title != null) {
        b.putString("title", title);
      }
      if (actions != null) {
        b.putStringArrayList("actions", actions);
      }

      fragment.setArguments(b);
      result = fragment;
    }

    return result;
  }

  String type;
  String title = null;
  ArrayList<String> actions = null;

  EditText edit = null;
  ViewGroup actionsView = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle b = getArguments();
    type    = b.getString("type");
    title   = b.getString("title");
    actions = b.getStringArrayList("actions");

    setStyle(STYLE_NO_TITLE, R.style.progressDialogTheme);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    // A type outside this list inflates nothing, and the method returns a null view.
    View view = null;
    if (type.equals("delete")) {
      view = inflater.inflate(R.layout.f_alert_delete, container, false);
    } else if (type.equals("create")) {
      view = inflater.inflate(R.layout.f_alert_create, container, false);
    } else if (type.equals("read-later")) {
      view = inflater.inflate(R.layout.f_alert_pin, container, false);
    } else if (type.equals("message")) {
      view = inflater.inflate(R.layout.f_alert_message, container, false);
    } else if (type.equals("actions")) {
      view = inflater.inflate(R.layout.f_alert_actions, container, false);
    } else if (type.equals("crash")) {
      view = inflater.inflate(R.layout.f_alert_crash, container, false);
    } else if (type.equals("confirm")) {
      view = inflater.inflate(R.layout.f_alert_confirm, container, false);
    }

    if (view != null) {
      edit = (EditText) view.findViewById(R.id.edit);
      actionsView = (ViewGroup) view.findViewById(R.id.actions);

      if (actionsView != null && actions != null) {
        addActions(inflater, actionsView, actions);
      }
      if (title != null) {
        ((TextView) view.findViewById(R.id.title)).setText(title);
      }

      // Layouts contain different subsets of these ids; ids a layout lacks are skipped, so one
      // listener serves every layout.
      for (Integer id : new Integer[] {
          R.id.cancel,
          R.id.delete,
          R.id.ok,
          R.id.create,
          R.id.debug,
          R.id.positive,
          R.id.negative
      }) {
        View v = view.findViewById(id);
        if (v != null) {
          v.setOnClickListener(clickListener);
        }
      }
    }

    return view;
  }

  /**
   * Each row carries its label as its tag, which the click listener passes on as the action name.
   */
  void addActions(LayoutInflater inflater, ViewGroup container, ArrayList<String> actions) {
    for (String action : actions) {
      TextView v = (TextView) inflater.inflate(R.layout.e_alert_action, container, false);
      v.setText(action);
      v.setOnClickListener(clickListener);
      v.setTag(action);

      container.addView(v);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Copying leaves the fragment's own arguments unchanged while the report gains the dismiss
    // flag; click reports never carry that key.
    Bundle b = new Bundle(getArguments());
    b.putBoolean("dismiss", true);
    notifyListener(b);

    super.onDismiss(dialog);
  }

  View.OnClickListener clickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      String tag = (String) v.getTag();
      Bundle b = new Bundle(getArguments());
      onActionClicked(v, tag, b);
    }
  };

  /**
   * The report carries the clicked view id, the action label only for action rows, and the current
   * edit text when the layout has an edit field; the listener is told before dismiss() runs.
   */
  protected void onActionClicked(View v, String tag, Bundle b) {
    int id = v.getId();
    b.putInt("id", id);

    if (id == R.id.action) {
      b.putString("action", tag);
    }

    if (edit != null) {
      b.putString("edit", edit.getText().toString());
      Utils.hideSoftInput(edit);
    }

    notifyListener(b);

    dismiss();
  }

  private void notifyListener(Bundle b) {
    Activity activity = getActivity();
    if (activity == null) return;

    // Activities that don't implement the interface are still reached if they declare a public
    // onDialogClick(Bundle); getMethod sees only public methods, and any failure is logged rather
    // than thrown.
    if (activity instanceof DialogClickListener) {
      ((DialogClickListener) activity).onDialogClick(b);
    } else {
      try {
        Method method = activity.getClass().getMethod("onDialogClick", Bundle.class);
        method.invoke(activity, b);
      } catch (Exception e) {
        Log.wtf("m039-AlertDialogFragment", "onDialogClickListener", e);
      }
    }
  }


  public static interface DialogClickListener {

    public void onDialogClick(Bundle b);

  }
}
