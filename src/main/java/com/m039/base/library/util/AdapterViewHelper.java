/*
 * Lets callers drive either a ListView or an HListView through a plain Object reference, so shared
 * code need not know which widget it holds. Every method checks the runtime type, casts, and
 * forwards to the matching widget method. Any other object, including null (instanceof is false
 * for null), gets an IllegalArgumentException. getCheckedItem chains the position and item
 * lookups, and the click helper adapts both listener types to one callback interface.
 */
package com.m039.base.library.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import it.sephiroth.android.library.widget.HListView;

public class AdapterViewHelper {

    /**
     * Returns true only for the two types the other helpers accept, so a caller can test first
     * instead of catching IllegalArgumentException.
     */
    public static boolean isSupported(Object adapterView) {
        return adapterView instanceof ListView
            || adapterView instanceof HListView;
    }

    @SuppressWarnings("all")
    public static void setChoiceMode2(Object adapterView, int choiceMode) {
        if (adapterView instanceof ListView) {
            ((ListView) adapterView).setChoiceMode(choiceMode);
        } else if (adapterView instanceof HListView) {
            ((HListView) adapterView).setChoiceMode(choiceMode);
        } else {
            // Reached for null as well as for unsupported widget types.
            throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("all")
    public static void setAdapter2(Object adapterView, ArrayAdapter<?> adapter) {
        if (adapterView instanceof ListView) {
            ((ListView) adapterView).setAdapter(adapter);
        } else if (adapterView instanceof HListView) {
            ((HListView) adapterView).setAdapter(adapter);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static void setItemChecked2(Object adapterView, int position, boolean value) {
        if (adapterView instanceof ListView) {
            ((ListView) adapterView).setItemChecked(position, value);
        } else if (adapterView instanceof HListView) {
            ((HListView) adapterView).setItemChecked(position, value);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both branches return the widget's own ListAdapter, so an adapter set through setAdapter2
     * comes back as that adapter.
     */
    @SuppressWarnings("unchecked")
    public static ListAdapter getAdapter2(Object adapterView) {
        ListAdapter listAdapter;

        if (adapterView instanceof ListView) {
            listAdapter = ((ListView) adapterView).getAdapter();
        }
        else if (adapterView instanceof HListView) {
            listAdapter = ((HListView) adapterView).getAdapter();
        }
        else {
            throw new IllegalArgumentException();
        }

        return listAdapter;
    }

    /**
     * Returns the item at the checked position, or null when no single item is checked. Example:
     * with position 3 checked, the result is getItemAtPosition2(view, 3). A null result can also
     * mean the adapter holds null at that position.
     */
    public static Object getCheckedItem(Object adapterView) {
        Object object = null;
        int position = getCheckedItemPosition2(adapterView);

        // INVALID_POSITION is what getCheckedItemPosition reports when nothing is checked or the
        // choice mode is not single choice.
        if (position != AdapterView.INVALID_POSITION) {
            object = getItemAtPosition2(adapterView, position);
        }

        return object;
    }

    public static int getCheckedItemPosition2(Object adapterView) {
        int position;

        if (adapterView instanceof ListView) {
            position = ((ListView) adapterView).getCheckedItemPosition();
        }
        else if (adapterView instanceof HListView) {
            position = ((HListView) adapterView).getCheckedItemPosition();
        }
        else {
            throw new IllegalArgumentException();
        }

        return position;
    }

    public static Object getItemAtPosition2(Object adapterView, int position) {
        Object object;

        if (adapterView instanceof ListView) {
            object = ((ListView) adapterView).getItemAtPosition(position);
        }
        else if (adapterView instanceof HListView) {
            object = ((HListView) adapterView).getItemAtPosition(position);
        }
        else {
            throw new IllegalArgumentException();
        }

        return object;
    }

    /**
     * The parent is typed as Object because the two widgets pass unrelated AdapterView classes.
     */
    public interface ItemClickCallback {
        void onItemClick(Object adapterView, View view, int position, long id);
    }

    /**
     * Replaces any click listener already on the widget. A null callback still installs a
     * listener, one that ignores clicks.
     */
    public static void setOnItemClickListener2(Object adapterView, final ItemClickCallback callback) {
        if (adapterView instanceof ListView) {
            ((ListView) adapterView).setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view,
                                                int position,
                                                long id) {
                            // Checked at click time, so a null callback turns each click into a
                            // no-op instead of an exception.
                            if (callback != null) {
                                callback.onItemClick(parent, view, position, id);
                            }
                        }
                    }
            );
        }
        else if (adapterView instanceof HListView) {
            ((HListView) adapterView).setOnItemClickListener(
                    new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent,
                                                View view,
                                                int position,
                                                long id) {
                            if (callback != null) {
                                // Same null guard as the ListView branch; the parent here is the
                                // library's AdapterView, passed on as an Object.
                                callback.onItemClick(parent, view, position, id);
                            }
                        }
                    }
            );
        }
        else {
            throw new IllegalArgumentException();
        }
    }

}
