/*
 * Shows a list of Category items, one row per item, and keeps a selection flag on each item.
 * newView inflates a row once and stores a CategoryHolder of child views and the current Category
 * as view tags. getView then refreshes those tags and the child views from the item. A click on
 * the row clears every flag and sets only the clicked one, while a click on the tick image toggles
 * just that item, so single and multiple selection both end up in the same flags. Each click
 * handler calls its listener and then notifyDataSetChanged, and the query methods read the flags
 * back.
 */
package com.m039.base.library.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.m039.base.library.item.Category;
import com.m039.base.library.resources.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryAdapter extends ArrayAdapter<Category> {

    Handler handler = new Handler();

    /**
     * Default layout; every constructor ends in the three-argument one, which overwrites it with
     * the layout it was given, and newView inflates this value.
     */
    int layoutResId = ResourceIds.LayoutRes.e_category;

    /**
     * Callback for row and tick clicks; it receives the clicked view and its Category after the
     * selection flag has already been changed.
     */
    public static interface CategoryClickListener {

        public void onSelected(View v, Category category);
    }

    /**
     * Child views found once per inflated row and kept as a view tag; any of them may be null when
     * the layout lacks that id, and getView skips those.
     */
    static class CategoryHolder {

        ViewGroup root;
        ImageView tick;
        TextView name;
        ImageView icon;
    }

    CategoryClickListener tickListener = null;
    CategoryClickListener categoryClicked = null;

    /**
     * Flips the selection of one item and leaves the others alone. The Category comes from the tag
     * getView puts on the tick, so the handler follows rows as they are recycled.
     */
    View.OnClickListener tickClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            Category category = (Category) v.getTag(ResourceIds.IdRes.category);

            if (category.isSelected())
                category.setSelected(false);
            else
                category.setSelected(true);

            // callback
            if (tickListener != null) {
                tickListener.onSelected(v, category);
            }

            // Redraws the rows so the new selected state and tick visibility show.
            CategoryAdapter.this.notifyDataSetChanged();
        }
    };

    /**
     * Makes the clicked item the only selected one: with items A, B and C where A and C are
     * selected, clicking B leaves just B selected.
     */
    View.OnClickListener rowClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            final CategoryHolder holder = (CategoryHolder) v.getTag(ResourceIds.IdRes.holder);

            for (int i = 0; i < getCount(); i++) {
                getItem(i).setSelected(false);
            }

            // Read from the row tag that getView rewrites on every bind, not from the item the row
            // was inflated for.
            Category category = (Category) v.getTag(ResourceIds.IdRes.category);
            category.setSelected(true);

            // callback
            if (categoryClicked != null) {
                categoryClicked.onSelected(v, category);
            }

            CategoryAdapter.this.notifyDataSetChanged();
        }
    };

    public CategoryAdapter(Context context, int layoutResId, List<Category> categories) {
        super(context, layoutResId, categories);
        this.layoutResId = layoutResId;
    }

    public CategoryAdapter(Context context) {
        // Loads the default category list from an XML resource through the int-resource
        // constructor below.
        this(context, ResourceIds.LayoutRes.e_category, ResourceIds.XmlRes.categories);
    }

    public CategoryAdapter(Context context, List<Category> categories) {
        this(context, ResourceIds.LayoutRes.e_category, categories);
    }

    public CategoryAdapter(Context context, int layoutResId, int categoriesXmlResource) {
        // Arrays.asList wraps the parsed array in a fixed-size list, so adding items to or
        // removing items from this adapter throws UnsupportedOperationException.
        this(context, layoutResId, Arrays.asList(Category.newCategories(context, categoriesXmlResource)));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Category category = getItem(position);

        View root = convertView;

        if (root == null) {
            root = this.newView(parent, category);
        }

        // Rows come only from newView, which always sets the holder tag. The category tag is
        // rewritten here, so a recycled row reports the item it currently shows.
        CategoryHolder holder = (CategoryHolder) root.getTag(ResourceIds.IdRes.holder);
        root.setTag(ResourceIds.IdRes.category, category);

        // set background
        Drawable backgroundDrawable = category.getBackgroundDrawable(root.getContext());
        if (backgroundDrawable != null)
            root.setBackgroundDrawable(backgroundDrawable);

        // set selected/unselected
        if (holder.root != null)
            holder.root.setSelected(category.isSelected());

        // set tick visibility
        if (holder.tick != null) {
            holder.tick.setVisibility(category.getTickVisibility());
            holder.tick.setTag(ResourceIds.IdRes.category, category);
        }

        // set text name
        if (holder.name != null) {
            holder.name.setText(category.getDisplayName());

            int textColor = category.getColor();
            // -1 is treated as no colour set, so the view keeps the colour it already has.
            if (textColor != -1)
                holder.name.setTextColor(textColor);
        }

        // set icon
        if (holder.icon != null) {
            holder.icon.setImageDrawable(category.getIconDrawable(holder.icon.getContext()));
        }

        return root;
    }

    /**
     * Inflates without attaching to the parent, because the list attaches returned rows itself.
     * Click listeners are set only once per row; they read tags at click time, so they stay
     * correct after the row is reused.
     */
    View newView(ViewGroup parent, Category category) {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(layoutResId, parent, false);

        CategoryHolder holder = new CategoryHolder();
        holder.root = (ViewGroup) root.findViewById(ResourceIds.IdRes.root);
        holder.name = (TextView) root.findViewById(ResourceIds.IdRes.name);
        holder.icon = (ImageView) root.findViewById(ResourceIds.IdRes.icon);

        holder.tick = (ImageView) root.findViewById(ResourceIds.IdRes.tick);
        if (holder.tick != null) {
            holder.tick.setOnClickListener(tickClickListener);
        }

        root.setOnClickListener(rowClickListener);
        root.setTag(ResourceIds.IdRes.holder, holder);
        root.setTag(ResourceIds.IdRes.category, category);
        return root;
    }

    public void setTickListener(CategoryClickListener tickListener) {
        this.tickListener = tickListener;
    }

    public void setItemListener(CategoryClickListener listener) {
        this.categoryClicked = listener;
    }

    /**
     * Also returns true when the adapter is empty.
     */
    public boolean noneSelected() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    public ArrayList<Category> getSelectedCategories() {

        ArrayList<Category> digests = new ArrayList<Category>();

        for (int i = 0; i < getCount(); i++) {
            Category category = getItem(i);
            if (category.isSelected())
                digests.add(category);
        }

        return digests;
    }

    /**
     * Indices of selected items in adapter order, for example [1, 3] when items 1 and 3 of five
     * are selected; they are collected in a list first because the count is not known in advance.
     */
    public int[] getSelectedPositions() {

        ArrayList<Integer> positions = new ArrayList<Integer>();

        for (int i = 0; i < getCount(); i++) {
            Category category = getItem(i);
            if (category.isSelected())
                positions.add(i);
        }

        int[] intPositions = new int[positions.size()];
        for (int i = 0; i < intPositions.length; i++) {
            intPositions[i] = positions.get(i);
        }
        return intPositions;
    }

    /**
     * Sets each item's flag by whether the selection contains it, which depends on
     * Category.equals. It does not call notifyDataSetChanged, so the caller must refresh visible
     * rows.
     */
    public void setSelectedCategories(final ArrayList<Category> selection) {
        for (int i = 0; i < getCount(); i++) {
            Category category = getItem(i);
            if (selection.contains(category)) {
                category.setSelected(true);
            } else
                category.setSelected(false);
        }
    }
}
