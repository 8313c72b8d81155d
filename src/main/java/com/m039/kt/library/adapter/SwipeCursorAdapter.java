/*
 * CursorAdapter counterpart of SwipeArrayAdapter that reuses its SwipeStates and ListSwipeHandler.
 * newView builds the swipe row and creates its content once through createItemView, and bindView
 * restores the row's shown or hidden actions by cursor position and refreshes the content through
 * bindItemView. The handler's callbacks move the cursor to the clicked position before calling the
 * cursor-based hooks. attachTo registers swipeStates with the list, and detachFrom drops the
 * handler and the adapter. A finished delete animation calls onItemDismiss with the cursor on that
 * row and then shifts the swipe states, and the adapter removes no row itself.
 */
package com.m039.kt.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.m039.kt.library.list.SwipeListUtils;
import com.m039.kt.library.widget.ScrollSwipeView;
import com.m039.ut.library.resources.ResourceIds;

public abstract class SwipeCursorAdapter extends CursorAdapter {
    
    SwipeArrayAdapter.SwipeStates swipeStates;
    SwipeArrayAdapter.ListSwipeHandler swipeHandler;

    /**
     * The handler is built lazily in newView, where the ListView parent is known.
     */
    public SwipeCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        swipeStates = new SwipeArrayAdapter.SwipeStates();
        swipeHandler = null;
    }
    
    public static void attachTo(ListView listView, SwipeCursorAdapter adapter) {
        listView.setAdapter(adapter);
        // Registers swipeStates so swipes on this list update the per-position state that bindView
        // reads.
        SwipeListUtils.setOnSwipeListener(listView, adapter.swipeStates);
    }
    
    public static void detachFrom(ListView listView) {
        if (listView != null) {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter instanceof SwipeCursorAdapter) {
                SwipeCursorAdapter swipeCursorAdapter = (SwipeCursorAdapter) listAdapter;
                // Clearing the handler's list reference and the handler lets the next newView
                // build a new handler for its own parent list.
                if (swipeCursorAdapter.swipeHandler != null) {
                    swipeCursorAdapter.swipeHandler.listView = null;
                    swipeCursorAdapter.swipeHandler = null;
                }
            }
            listView.setAdapter(null);
        }
    }
    
    @Override
    public View newView(final Context context, Cursor cursor, ViewGroup parent) {
        // Built on the first newView with a ListView parent and shared by the action views of all
        // rows.
        if (swipeHandler == null && parent instanceof ListView) {
            swipeHandler = new SwipeArrayAdapter.ListSwipeHandler((ListView) parent) {
                @Override
                protected void onItemAction(View view, int position) {
                    // Each hook moves the shared cursor to the row's position first, and with no
                    // cursor the hook is skipped.
                    Cursor cursor = getCursor();
                    if (cursor != null) {
                        cursor.moveToPosition(position);
                        SwipeCursorAdapter.this.onItemAction(view, cursor);
                    }
                }

                @Override
                protected void onItemDelete(View view, int position) {
                    Cursor cursor = getCursor();
                    if (cursor != null) {
                        cursor.moveToPosition(position);
                        SwipeCursorAdapter.this.onItemDelete(view, cursor);
                    }
                }
                @Override
                protected void onItemDismiss(ScrollSwipeView view, boolean direction, int position) {
                    SwipeCursorAdapter.this.dismissItem(view, direction, position);
                }
                
                @Override
                protected void onDataChanged() {
                    SwipeCursorAdapter.this.notifyDataSetChanged();
                }
            };
        }
        
        Log.d("example-SwipeCursorAdapter", String.format("newView: cursor = %s, position = %s", cursor, cursor.getPosition()));
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(ResourceIds.LayoutIds.e_swipe, parent, false);
        SwipeArrayAdapter.ViewHolder viewHolder = new SwipeArrayAdapter.ViewHolder();
        viewHolder.swipe = ((ScrollSwipeView) view).getSwipe();
        viewHolder.swipe.getActions().setOnActionsClick(swipeHandler);
        view.setTag(ResourceIds.ViewIds.holder, viewHolder);
        viewHolder.content = createItemView(context, cursor, viewHolder.swipe.getElement());
        if (viewHolder.content != null && viewHolder.content.getParent() == null) {
            viewHolder.swipe.getElement().addView(viewHolder.content);
        }

        return view;
    }
    
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter positions the cursor on the row before bindView, so the cursor's position
        // is the row's list position.
        int position = cursor.getPosition();
        Log.d("example-SwipeCursorAdapter", String.format("bindView: cursor = %s, position = %s", cursor, position));
        
        // The holder was attached in newView under the holder tag.
        SwipeArrayAdapter.ViewHolder viewHolder = (SwipeArrayAdapter.ViewHolder) view.getTag(ResourceIds.ViewIds.holder);
        if (swipeStates.isSwiped(position)) {
            viewHolder.swipe.showActions();
        } else {
            viewHolder.swipe.hideActions();
        }
        bindItemView(viewHolder.content, context, cursor);
    }
    
    protected void onItemAction(View view, Cursor cursor) {
        // to override
    }
    
    protected void onItemDelete(View view, Cursor cursor) {
        // to override
    }
    
    private void dismissItem(ScrollSwipeView view, boolean direction, int position) {
        Cursor cursor = getCursor();
        if (cursor != null) {
            // onItemDismiss sees the cursor on the dismissed row, and swipe states shift even when
            // there is no cursor.
            cursor.moveToPosition(position);
            onItemDismiss(view.getContext(), cursor);
        }
        swipeStates.removeState(position);
    }
    
    /**
     * Called once per new row; the result is added to the swipe element unless it already has a
     * parent.
     */
    public abstract View createItemView(Context context, Cursor cursor, ViewGroup parent);
    /**
     * Called on every bind with the content view that createItemView returned.
     */
    public abstract void bindItemView(View view, Context context, Cursor cursor);
    
    protected abstract void onItemDismiss(Context context, Cursor cursor);
}
