/*
 * Presents a root adapter and its per-item nested adapters as one flat list, in which each root
 * item is followed at once by the items of the adapter mapped to it. With roots A (2 nested), B
 * (none) and C (1 nested), flat positions run A, A0, A1, B, C, C0, for a count of 6. Each lookup
 * walks the root items from the start, adding nested counts until it reaches the requested
 * position. Root rows report view type 0 and are disabled, while nested rows report type 1.
 * rootAdapter and adapterMap must be assigned before any method runs, since each method
 * dereferences them.
 */
package com.m039.kula.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;

import java.util.Map;

public class CompositeAdapter extends BaseAdapter {
    Adapter rootAdapter;
    /**
     * Keys are root item objects, found by the map's equality lookup; a root item with no entry
     * has no nested rows.
     */
    Map<Object, Adapter> adapterMap;

    /**
     * Returns the adapter holding the nested items of the given root item, or null.
     */
    public Adapter adapterFor(Object item) {
        return adapterMap.get(item);
    }

    /**
     * O(n)
     */
    public int[] getNeighbourStarts(int position) {
        // Slot 0 holds the flat start of the previous root item, slot 1 that of the current one
        // and slot 2 that of the next, with -1 where none exists; in the example, position 2 gives
        // [-1, 0, 3].
        int[] neighbourStarts = new int[3];

        int index = getOuterIndexOf(position);

        neighbourStarts[0] = getPositionOfIndex(index - 1);
        neighbourStarts[1] = getPositionOfIndex(index);
        neighbourStarts[2] = getPositionOfIndex(index + 1);

        return neighbourStarts;
    }

    /**
     * O(n)
     */
    public int getPositionOfIndex(int index) {
        // Each skipped root adds one row for itself plus its nested count; in the example, index 2
        // is reached after 1+2 and 1+0, giving position 4.
        int position = 0;

        int count = rootAdapter.getCount();

        int i = 0;
        while (i < count) {
            if (i == index) {
                break;
            }

            ++position;

            Object rootAdapterItem = rootAdapter.getItem(i);

            if (rootAdapterItem != null) {
                Adapter adapter = adapterFor(rootAdapterItem);

                if (adapter != null) {
                    position += adapter.getCount();
                }
            }

            i++;
        }

        // Reached only when the loop ran out without meeting index, so an index below 0, or at or
        // past the root count, yields -1.
        if (i == count) {
            position = -1;
        }

        return position;
    }

    /**
     * O(n)
     */
    public int getOuterIndexOf(int position) {
        // index first counts flat rows, then is replaced by the root index r once a match is
        // found.
        int index = 0;

        int count = rootAdapter.getCount();

        int r = 0;
        while (r < count) {
            if (index == position) {
                index = r;
                break;
            }

            ++index;

            Object item = rootAdapter.getItem(r);

            if (item != null) {
                Adapter adapterItem = adapterFor(item);

                if (adapterItem != null) {
                    int c = adapterItem.getCount();

                    // Catches a position inside this root's nested range; in the example, position
                    // 2 leaves index at 1 after the root row, and 2-1 = 1 < 2, so root 0 is
                    // returned.
                    if ((position - index) < c) {
                        index = r;
                        break;
                    }

                    index += c;
                }
            }

            ++r;
        }

        if (r == count) {
            index = -1;
        }

        return index;
    }

    /**
     * 0 for a root item, 1 for a nested item, -1 when out of range.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;

        int count = rootAdapter.getCount();

        int r = 0;
        while (r < count) {
            Object item = rootAdapter.getItem(r);

            // Matching before counting makes the root row itself type 0, while the nested test
            // below gives type 1.
            if (viewType == position) {
                viewType = 0;
                break;
            }

            ++viewType;

            if (item != null) {
                Adapter adapterItem = adapterFor(item);

                if (adapterItem != null) {
                    int c = adapterItem.getCount();

                    if ((position - viewType) < c) {
                        viewType = 1;
                        break;
                    }

                    viewType += c;
                }
            }

            ++r;
        }

        if (r == count) {
            viewType = -1;
        }

        return viewType;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only rows of type 0, the root rows, report disabled.
        return getItemViewType(position) != 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Root rows are disabled, so the list must consult isEnabled.
        return false;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two types from getItemViewType, so the list hands getView recycled views
        // from rows of the same kind.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        int pos = 0;

        int count = rootAdapter.getCount();

        int r = 0;
        while (r < count) {
            if (pos == position) {
                view = rootAdapter.getView(r, convertView, parent);
                break;
            }

            ++pos;

            Object item = rootAdapter.getItem(r);

            if (item != null) {
                Adapter adapterItem = adapterFor(item);

                if (adapterItem != null) {
                    int c = adapterItem.getCount();

                    if ((position - pos) < c) {
                        // The nested adapter receives the offset within its own items, so flat
                        // position 5 maps to C's index 0.
                        view = adapterItem.getView(position - pos, convertView, parent);
                        break;
                    }

                    pos += c;
                }
            }

            ++r;
        }

        return view;
    }

    @Override
    public long getItemId(int position) {
        // The flat position serves as the id, so a row's id shifts when rows are added before it.
        return position;
    }

    @Override
    public Object getItem(int position) {
        Object obj = null;

        int pos = 0;

        int count = rootAdapter.getCount();

        int r = 0;
        while (r < count) {
            Object groupItem = rootAdapter.getItem(r);

            if (pos == position) {
                obj = groupItem;
                break;
            }

            ++pos;

            if (groupItem != null) {
                Adapter adapterItem = adapterFor(groupItem);

                if (adapterItem != null) {
                    int c = adapterItem.getCount();

                    if ((position - pos) < c) {
                        obj = adapterItem.getItem(position - pos);
                        break;
                    }

                    pos += c;
                }
            }

            ++r;
        }

        return obj;
    }

    @Override
    public int getCount() {
        // Starts from one row per root item, then adds each mapped nested adapter's count.
        int c = rootAdapter.getCount();

        int count = c;

        int r = 0;
        while (r < c) {
            Object item = rootAdapter.getItem(r);
            if (item != null) {
                Adapter adapterItem = adapterFor(item);
                if (adapterItem != null) {
                    count += adapterItem.getCount();
                }
            }
            ++r;
        }

        return count;
    }
}
