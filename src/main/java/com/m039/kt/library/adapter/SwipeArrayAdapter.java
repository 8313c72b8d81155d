/*
 * ArrayAdapter whose rows wrap subclass content in a swipe layout with share and delete actions.
 * getView builds or reuses the row, restores from SwipeStates whether its actions are shown at
 * that position, and asks createView for the content. A ListSwipeHandler, created on the first
 * getView with a ListView parent, maps action clicks to positions: share goes to onItemAction,
 * while delete goes to onItemDelete and then animates the row out. When the animation ends the
 * item is removed from the adapter and later swipe states shift down one position so they stay
 * aligned with the data.
 */
package com.m039.kt.library.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.m039.kt.library.list.SwipeListUtils;
import com.m039.kt.library.widget.ScrollSwipeView;
import com.m039.kt.library.widget.SwipeActionsView;
import com.m039.kt.library.widget.SwipeView;
import com.m039.ut.library.resources.ResourceIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class SwipeArrayAdapter<T> extends ArrayAdapter<T> {
    /**
     * Swipe state by position, set through its onSwipe callback, read in getView and shifted by
     * dismissItem.
     */
    SwipeStates swipeStates = new SwipeStates();
    /**
     * Stays null when the parent is not a ListView, and rows then get a null action click
     * listener.
     */
    ListSwipeHandler swipeHandler;
    
    public static class ViewHolder {
        View content;
        SwipeView swipe;
    }
    
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        if (swipeHandler == null && parent instanceof ListView) {
            swipeHandler = new ListSwipeHandler((ListView) parent) {
                @Override
                protected void onItemAction(View view, int position) {
                    SwipeArrayAdapter.this.onItemAction(view, position);
                }

                @Override
                protected void onItemDelete(View view, int position) {
                    SwipeArrayAdapter.this.onItemDelete(view, position);
                }

                @Override
                protected void onItemDismiss(ScrollSwipeView view, boolean direction, int position) {
                    // The item is fetched and removed before states shift, so position must still
                    // index that item here.
                    T t = getItem(position);
                    SwipeArrayAdapter.this.remove(t);
                    SwipeArrayAdapter.this.dismissItem(view, direction, position);
                }

                @Override
                protected void onDataChanged() {
                    SwipeArrayAdapter.this.notifyDataSetChanged();
                }
            };
        }

        final View view;
        final ViewHolder viewHolder;

        if (convertView != null) {
            view = convertView;
            // A reused row already carries its holder under the holder tag.
            viewHolder = (ViewHolder) view.getTag(ResourceIds.ViewIds.holder);
        } else {
            final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The root of e_swipe must be a ScrollSwipeView; the cast below depends on it.
            view = inflater.inflate(ResourceIds.LayoutIds.e_swipe, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.swipe = ((ScrollSwipeView) view).getSwipe();
            viewHolder.swipe.getActions().setOnActionsClick(swipeHandler);
            view.setTag(ResourceIds.ViewIds.holder, viewHolder);
        }
        
        // Rows are reused, so the actions are shown or hidden every time to match this position
        // rather than the row's previous one.
        if (swipeStates.isSwiped(position)) {
            viewHolder.swipe.showActions();
        } else {
            viewHolder.swipe.hideActions();
        }
        
        // createView gets the content view this row held before, or null for a new row, so it can
        // reuse it; the content is added only when unattached, since a view that has a parent
        // cannot be added again.
        viewHolder.content = createView(position, viewHolder.content, viewHolder.swipe.getElement());
        if (viewHolder.content != null && viewHolder.content.getParent() == null) {
            viewHolder.swipe.getElement().addView(viewHolder.content);
        }
        
        return view;
    }
    
    protected void onItemAction(View view, int position) {
        // to override
    }
    
    protected void onItemDelete(View view, int position) {
        // to override
    }
    
    private void dismissItem(ScrollSwipeView view, boolean direction, int position) {
        swipeStates.removeState(position);
    }
    
    public abstract View createView(int position, View convertView, ViewGroup parent);

    protected SwipeArrayAdapter(Context context) {
        // Resource id 0 is never inflated because getView is overridden.
        super(context, 0);
    }
    
    /**
     * Positions that were never set read as not swiped.
     */
    static class SwipeStates implements SwipeListUtils.OnSwipeListener {
        
        Map<Integer, Boolean> states = new HashMap<>();
        
        boolean isSwiped(int position) {
            Boolean isSwiped = states.get(position);
            return isSwiped == null ? false : isSwiped;
        }
        
        void setSwiped(int position, boolean isSwiped) {
            states.put(position, isSwiped);
        }

        @Override
        public void onSwipe(SwipeView view, boolean show, int position) {
            // Stores the inverse of show, so show true marks the row as not swiped.
            setSwiped(position, !show);
        }
        
        //
        // Drops the state of the removed position and shifts the states
        // of all later positions down by one.
        //
        void removeState(int position) {
            // Example: states {1:true, 3:true, 4:false} and removeState(2) give keysToRemove
            // [2,3,4] and newStates {2:true, 3:false}, leaving {1:true, 2:true, 3:false}. Removal
            // is deferred because changing the map while iterating keySet throws
            // ConcurrentModificationException, and shifted keys go into a separate map so none
            // overwrites a key still to be read.
            ArrayList<Integer> keysToRemove = new ArrayList<Integer>();
            Map<Integer, Boolean> newStates = new HashMap<Integer, Boolean>();

            keysToRemove.add(position);

            for (int key : states.keySet()) {
                if (key > position) {
                    keysToRemove.add(key);
                    newStates.put(key - 1, states.get(key));
                }
            }

            for (int key : keysToRemove) {
                states.remove(key);
            }

            states.putAll(newStates);
        }
    }
    
    /**
     * Routes action clicks from rows of one ListView to positions and runs the delete animation;
     * pendingDeletes holds positions whose animation has started.
     */
    abstract static class ListSwipeHandler extends SwipeActionsView.OnActionClickListener implements ScrollSwipeView.OnDeleteListener {
        ListView listView;
        /**
         * Reused across deletes by passing it back to createToggleAnimator.
         */
        ObjectAnimator deleteAnimator = null;
        ArrayList<Integer> pendingDeletes = new ArrayList<Integer>();
        
        ListSwipeHandler(ListView listView) {
            this.listView = listView;
        }
        
        @Override
        public void onShare(View view) {
            int position = positionOf(view);
            // -1 means no position was found for the view, and the click is then ignored.
            if (position != -1) {
                onItemAction(view, position);
            }
        }

        @Override
        public void onDelete(View view) {
            int position = positionOf(view);
            if (position != -1) {
                // onItemDelete runs before the animation, while removal from the data waits for
                // onDeleteFinished.
                onItemDelete(view, position);
                View el = viewAt(position);
                if (el instanceof ScrollSwipeView) {
                    ScrollSwipeView swipe = (ScrollSwipeView) el;
                    swipe.setOnDeleteListener(this);
                    deleteAnimator = swipe.createToggleAnimator(deleteAnimator, false);
                    // An already hidden row is neither queued nor animated, so no dismiss follows
                    // for it.
                    if (!swipe.isHidden()) {
                        pendingDeletes.add(position);
                        deleteAnimator.start();
                    }
                }
            }
        }
        
        protected abstract void onItemAction(View view, int position);
        protected abstract void onItemDelete(View view, int position);
        protected abstract void onItemDismiss(ScrollSwipeView view, boolean direction, int position);

        @Override
        public void onDeleteFinished(ScrollSwipeView view, boolean direction) {
            // Handles the most recently queued position. Example: pending [2, 5] dismisses 5 and
            // leaves [2] without notifying; pending [5] dismisses 5, calls onDataChanged and
            // leaves the list empty.
            int size = pendingDeletes.size();
            if (size > 0) {
                onItemDismiss(view, direction, pendingDeletes.get(size - 1));
            }
            if (size == 1) {
                onDataChanged();
            }
            if (size > 0) {
                pendingDeletes.remove(size - 1);
            }
            // Shows the row again so its view is not left hidden when reused for another item.
            view.show();
        }
        
        int positionOf(View view) {
            return findPosition(listView, view);
        }
        
        View viewAt(int position) {
            return findChildAtPosition(listView, position);
        }
        
        protected abstract void onDataChanged();
    }
}
