/*
 * Adds an animated second panel to a two-list category drawer. Choosing a category with children
 * slides the auxiliary panel open to show them, and choosing a leaf while it is open slides it
 * shut before the leaf is reported. PanelAnimator drives an offset from 0 (closed) to 1 (open)
 * with an ObjectAnimator and pushes each value to the drawer view through a Handler message. Click
 * choices are parked in selectedItem and acted on when the animation ends: at 1 the children are
 * shown, at 0 the item is reported. Offset and checked position survive view recreation and saved
 * state.
 */
package com.m039.base.library.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.m039.base.library.generated.R;
import com.m039.base.library.widget.CategoryDrawerView;
import com.m039.base.library.widget.CategoryVerticalView;

@SuppressWarnings("unchecked")
public class AnimatedTwoPanelCategoryDrawerFragment extends TwoPanelCategoryDrawerFragment {

  public static AnimatedTwoPanelCategoryDrawerFragment setConfig(CategoryDrawerView.Config config) {
    AnimatedTwoPanelCategoryDrawerFragment f = new AnimatedTwoPanelCategoryDrawerFragment();
    putConfigArguments(f, config);
    return f;
  }

  PanelAnimator panelAnimator = null;
  /**
   * -1 means no saved offset; on a first creation it keeps its default 0, so onNodesLoaded applies
   * a closed panel.
   */
  float openedValue; // Instance state

  private com.m039.base.library.item.CategoryNode selectedItem = null;
  private int checkedPosition = -1;

  // ---------------------------------------------------------------------------

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    bindLogoClick();

    // Must exist before onNodesLoaded and onSaveInstanceState, which use it directly.
    this.panelAnimator = new PanelAnimator(view);
    if (savedInstanceState != null) {
      openedValue     = savedInstanceState.getFloat("extra.saved_opened_value", -1);
      checkedPosition = savedInstanceState.getInt("extra.checked_item_position", -1);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The offset outlives the view, so onSaveInstanceState can still save it.
    this.openedValue = panelAnimator.offset;
    // Listeners are removed first because cancel() on a running animator fires onAnimationEnd,
    // which would otherwise commit or show a pending selection during teardown; removing message 0
    // drops a queued applyToPanel for the destroyed view.
    panelAnimator.animator.removeAllListeners();
    panelAnimator.animator.cancel();
    panelAnimator.handler.removeMessages(0);
    this.panelAnimator = null;
  }

  @Override
  protected void onNodesLoaded(com.m039.base.library.item.CategoryNode item) {
    super.onNodesLoaded(item);
    if (openedValue != -1) {
      panelAnimator.applyOffset(openedValue);
    }
  }

  // ---------------------------------------------------------------------------

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Between onDestroyView and a new view, panelAnimator is null, so the offset kept in
    // openedValue is saved instead.
    outState.putFloat("extra.saved_opened_value", panelAnimator != null ? panelAnimator.offset : openedValue);
    outState.putInt("extra.checked_item_position", checkedPosition);
  }

  // ---------------------------------------------------------------------------

  private void bindLogoClick() {
    if (drawerView == null) return;

    View view = drawerView.getDrawerView();
    if (view instanceof CategoryVerticalView) {
      ((CategoryVerticalView) view).setOnLogoClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The logo toggles the panel only when the checked first-list item has children;
          // clearing selectedItem afterwards means the animation end neither reports an item nor
          // replaces the auxiliary list.
          if (panelAnimator.isAnimating()
              || firstList == null) {
            return;
          }

          int position = firstList.getCheckedItemPosition();
          if (position != ListView.INVALID_POSITION) {
            com.m039.base.library.item.CategoryNode item = ((com.m039.base.library.item.CategoryNode)
                firstList.getItemAtPosition(position));
            if (item == null || item.isLeaf()) {
              return;
            }
          } else {
            return;
          }

          panelAnimator.toggle();
          selectedItem = null;
        }
      });
    }
  }

  // ---------------------------------------------------------------------------

  @Override
  protected void onFirstListItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Clicks during an animation are dropped, so selectedItem, which the animation end reads,
    // cannot change under it.
    if (panelAnimator.isAnimating()) {
      return;
    }

    Activity activity = getActivity();
    if (activity == null) return;

    com.m039.base.library.item.CategoryNode item = (com.m039.base.library.item.CategoryNode) parent.getItemAtPosition(position);
    firstList.setItemChecked(position, true);

    // There are four cases. A leaf with the panel closed is reported at once and nothing is
    // recorded. A leaf with the panel open closes it and is reported when the offset reaches 0. A
    // category with the panel open swaps the auxiliary list right away unless it is the one
    // already checked. A category with the panel closed opens it, and its children are shown when
    // the offset reaches 1.
    if (item.isLeaf()) {
      if (!panelAnimator.isOpen()) {
        notifySelected(activity, item);
        return;
      } else {
        panelAnimator.animateClosed();
      }
    } else {
      if (panelAnimator.isOpen()) {
        if (checkedPosition != position) {
          showAuxList(item.getChildren());
        } else {
          // Do nothing if user has clicked on the same item.
        }
      } else {
        panelAnimator.animateOpen();
      }
    }

    selectedItem = item;
    checkedPosition = position;
  }

  // ---------------------------------------------------------------------------

  @Override
  protected void onAuxListItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (panelAnimator.isAnimating()) {
      return;
    }

    Activity activity = getActivity();
    if (activity == null) return;

    auxList.setItemChecked(position, true);
    selectItemAt(activity, parent, position);
  }

  // ---------------------------------------------------------------------------

  protected void applyPendingSelection() {
    // Runs when an opening animation ends: the pending category's children fill the auxiliary
    // list, and the pending item is cleared in every case.
    if (selectedItem != null) {
      showAuxList(selectedItem.getChildren());
    }
    selectedItem = null;
  }

  /**
   * Runs when a closing animation ends: the pending leaf is reported to the activity and the
   * auxiliary list emptied; without an activity the item is simply dropped.
   */
  protected void commitPendingItem() {
    Activity activity = getActivity();
    if (activity != null && selectedItem != null) {
      notifySelected(activity, selectedItem);
      clearAuxList();
    }
    selectedItem = null;
  }

  // ---------------------------------------------------------------------------

  public static Property<PanelAnimator, Float> PANEL_OFFSET
      = new Property<PanelAnimator, Float>(Float.class, "restVisibility") {
    @Override
    public void set(PanelAnimator object, Float value) {
      // Each animated frame goes through updateOffset, so the panel is redrawn by a Handler
      // message rather than directly from the animator callback.
      object.updateOffset(value);
    }

    @Override
    public Float get(PanelAnimator object) {
      return object.offset;
    }
  };

  public class PanelAnimator {

    BaseCategoryDrawerFragment.OpenableView drawer = null;
    View view = null;

    /**
     * Exactly 0 means closed; any other value, including mid-animation ones, counts as open.
     */
    float offset = 0; // 0 .. 1

    /**
     * Created without a Looper argument, so it binds to the thread that builds the PanelAnimator
     * and runs applyToPanel there.
     */
    Handler handler = new Handler() {
      @Override public void handleMessage(Message msg) {
        applyToPanel();
      }
    };
    ObjectAnimator animator = new ObjectAnimator();

    // ------------------------------------------------------------------------

    PanelAnimator(View view) {
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
          // The drawer is held open for the whole animation and closed again at its end, the same
          // open, apply, close bracket that applyOffset uses.
          if (drawer != null) {
            drawer.open();
          }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          Log.d("m039-AnimatedTwoPanelCategoryDrawerFragment", "onAnimationEnd: " + offset);
          // The final value is applied synchronously and any queued frame is dropped, so a stale
          // message cannot overwrite the end state.
          handler.removeMessages(0);
          applyToPanel();
          if (drawer != null) {
            drawer.close();
          }
          dispatchEnd();
        }

        // -----------------------------------------------------------------

        void dispatchEnd() {
          // A natural end leaves offset exactly at the target 0 or 1. An animation cancelled
          // midway by a reversal also ends here, with a value in between, and then neither branch
          // runs.
          if (offset == 0) {
            commitPendingItem();
          } else if (offset == 1) {
            applyPendingSelection();
          }
        }

      });

      // The drawer is driven only if the found view implements OpenableView; the view itself is
      // kept either way for requestLayout.
      View openable = view.findViewById(R.id.opennable);
      if (openable instanceof BaseCategoryDrawerFragment.OpenableView) {
        drawer = (BaseCategoryDrawerFragment.OpenableView) openable;
      }
      this.view = openable == null ? null : openable;
    }

    // ------------------------------------------------------------------------

    void applyOffset(float offset) {
      // Sets an offset at once without animating; onNodesLoaded uses it to restore the saved
      // state.
      BaseCategoryDrawerFragment.OpenableView drawer = panelAnimator.drawer;
      this.offset = offset;

      if (drawer != null) {
        drawer.open();
      }

      applyToPanel();

      if (drawer != null) {
        drawer.close();
      }
    }

    void updateOffset(float offset) {
      this.offset = offset;
      // Removing before sending keeps at most one pending message, so several frames arriving
      // before the Handler runs cause a single applyToPanel with the latest offset.
      handler.removeMessages(0);
      handler.sendMessage(Message.obtain(handler, 0));
    }

    void applyToPanel() {
      if (drawer != null) {
        drawer.setOpened(offset);
      }

      if (view != null) {
        view.requestLayout();
      }
    }

    void animateOpen() {
      float start = 0;
      ObjectAnimator animator = this.animator;
      if (animator != null) {
        // Reversing mid-animation starts from the current animated value. For example, a close at
        // 0.4 turned around animates from 0.4 to 1 over 700 ms instead of jumping to 0.
        if (animator.isRunning()) {
          start = (Float) animator.getAnimatedValue();
        }
        animator.cancel();
      }
      // When the panel is already fully open nothing starts, so no end callback runs and no
      // pending selection is handled.
      if (offset != 1) {
        animator.setTarget(this);
        animator.setProperty(PANEL_OFFSET);
        animator.setFloatValues(start, 1);
        animator.setDuration(700);
        animator.start();
      }
    }

    void animateClosed() {
      // Mirrors animateOpen, running from the current animated value, or from 1, down to 0.
      float start = 1;
      ObjectAnimator animator = this.animator;
      if (animator != null) {
        if (animator.isRunning()) {
          start = (Float) animator.getAnimatedValue();
        }
        animator.cancel();
      }
      if (offset != 0) {
        animator.setTarget(this);
        animator.setProperty(PANEL_OFFSET);
        animator.setFloatValues(start, 0);
        animator.setDuration(700);
        animator.start();
      }
    }

    // ------------------------------------------------------------------------

    boolean isOpen() {
      return this.offset != 0;
    }

    boolean isClosed() {
      return !isOpen();
    }

    // ------------------------------------------------------------------------

    boolean isAnimating() {
      return this.animator.isRunning();
    }

    // ------------------------------------------------------------------------

    void toggle() {
      // Only offset 0 counts as closed, so a partly open panel toggles toward closed.
      if (panelAnimator.isClosed()) {
        panelAnimator.animateOpen();
      } else {
        panelAnimator.animateClosed();
      }
    }

    // ------------------------------------------------------------------------

  }
}
