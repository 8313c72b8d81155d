/*
 * Renders pins straight from a database cursor with the same row layout and PinViewHolder as
 * PinAdapter, and turns swipe actions into share and delete hooks. Every bind and action reads the
 * current cursor row into one shared PinEntity field, so that object holds only the most recently
 * read row and is overwritten by the next bind. createItemView inflates a row and binds both
 * sub-views. bindItemView picks the featured or regular sub-view and fills it as PinAdapter does,
 * except that images are not resized from dimension resources and no category name is set.
 * Subclasses override onShare and onDelete to act on the entity.
 */
package com.m039.base.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m039.base.library.item.PinEntity;
import com.m039.base.library.provider.PinContentProvider;
import com.m039.base.library.res.ResourceIds;
import com.m039.kt.library.adapter.SwipeCursorAdapter;
import com.squareup.picasso.Picasso;

public class PinCursorAdapter extends SwipeCursorAdapter {

    /**
     * Reused for every row instead of allocating one per bind; its fields change on each readItem
     * call, so code that receives it must copy what it needs before the next bind.
     */
    PinEntity entity = new PinEntity();

    public PinCursorAdapter(Context context, Cursor c) {
        super(context, c, false);
    }

    @Override
    public View createItemView(Context context, Cursor cursor, ViewGroup parent) {
        Log.d("m039-PinCursorAdapter", String.format("newView: cursor = %s, position = %s", cursor, cursor.getPosition()));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(ResourceIds.LayoutIds.e_pin, parent, false);

        // Same setup as PinAdapter's inflate branch: both sub-views are bound and the holder is
        // stored as the view's plain tag, which bindItemView reads back.
        PinAdapter.PinViewHolder holder = new PinAdapter.PinViewHolder();

        holder.featuredViews.bind(root.findViewById(ResourceIds.ViewIds.image));
        holder.regularViews.bind(root.findViewById(ResourceIds.ViewIds.text));

        root.setTag(holder);

        return root;
    }

    @Override
    public void bindItemView(View view,
                             Context context,
                             Cursor cursor) {
        Log.d("m039-PinCursorAdapter", String.format("bindView: cursor = %s, position = %s", cursor, cursor.getPosition()));

        // Fills the shared entity from the cursor's current row before a sub-view is chosen.
        PinContentProvider.itemHandler.readItem(cursor, this.entity);

        // choice view
        final PinEntity entity = this.entity;
        PinAdapter.PinViewHolder pinViewHolder = (PinAdapter.PinViewHolder) view.getTag();
        PinAdapter.PinViewHolder.PinViewSet pinViewSet = null;
        if (entity.isImageContent() ||
                entity.isVideoContent() ||
                entity.hasTextImage()) {
            pinViewHolder.regularViews.itemView.setVisibility(View.GONE);
            pinViewHolder.featuredViews.itemView.setVisibility(View.VISIBLE);
            pinViewSet = pinViewHolder.featuredViews;

        } else if (entity.isTextContent()) {
            pinViewHolder.regularViews.itemView.setVisibility(View.VISIBLE);
            pinViewHolder.featuredViews.itemView.setVisibility(View.GONE);
            pinViewSet = pinViewHolder.regularViews;
        }

        // fill

        if (pinViewSet == null) {
            // Neither sub-view fits the item, so the row is left blank and the case is logged at
            // wtf level.
            pinViewHolder.regularViews.itemView.setVisibility(View.GONE);
            pinViewHolder.featuredViews.itemView.setVisibility(View.GONE);

            Log.wtf("m039-PinCursorAdapter", "You forgot to set KApplication");

        } else {

            // background|author|source images
            {
                final Context viewContext = view.getContext();

                // source image

                if (pinViewSet.sourceIcon != null) {
                    String imageUrl = entity.getSourceImageUrl();
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        pinViewSet.sourceIcon.setVisibility(View.VISIBLE);

                        Picasso.with(viewContext).load(imageUrl)
                                .into(pinViewSet.sourceIcon);
                    } else {
                        pinViewSet.sourceIcon.setVisibility(View.GONE);
                    }
                }

                // author image

                if (pinViewSet.authorIcon != null) {
                    String imageUrl = entity.getAuthorImageUrl();
                    if (imageUrl == null
                            || imageUrl.isEmpty()
                            || imageUrl.equals(entity.getSourceImageUrl())) {
                        pinViewSet.authorIcon.setVisibility(View.GONE);
                    } else {
                        pinViewSet.authorIcon.setVisibility(View.VISIBLE);
                        Picasso.with(viewContext).load(imageUrl)
                                .into(pinViewSet.authorIcon);
                    }
                }

                // background image

                if (pinViewSet.backgroundIcon != null) {
                    String imageUrl = entity.getImageUrl();
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        if (pinViewSet.backgroundIcon.getVisibility() != View.VISIBLE)
                            pinViewSet.backgroundIcon.setVisibility(View.VISIBLE);

                        // The view's size is known only after layout: with a measured 320 by 180
                        // view the image is cropped to exactly that size, while on a bind before
                        // layout both are 0 and the image loads at its own size.
                        int width = pinViewSet.backgroundIcon.getWidth();
                        int height = pinViewSet.backgroundIcon.getHeight();
                        if (width > 0 && height > 0) {
                            Picasso.with(viewContext)
                                    .load(imageUrl)
                                    .resize(width, height)
                                    .centerCrop()
                                    .into(pinViewSet.backgroundIcon);
                        } else {
                            Picasso.with(viewContext).load(imageUrl)
                                    .into(pinViewSet.backgroundIcon);
                        }
                    } else {
                        pinViewSet.backgroundIcon.setVisibility(View.GONE);
                    }
                }
            }

            if (pinViewSet.title != null)
                pinViewSet.title.setText(entity.getTitle());

            if (pinViewSet.author != null)
                pinViewSet.author.setText(entity.getAuthorName());

            if (pinViewSet.date != null) {
                pinViewSet.date.setText(entity.getFormattedDate());
            }
        }
    }

    /**
     * Share action: the row it was taken on is read into the shared entity, which onShare then
     * receives.
     */
    @Override
    protected void onItemAction(View view, Cursor cursor) {

        // export cursor to entity
        PinContentProvider.itemHandler.readItem(cursor, entity);

        Log.d("m039-PinCursorAdapter", "onShareClick: " + entity);

        onShare(entity);
    }

    /**
     * Delete action: same path as sharing, ending in onDelete.
     */
    @Override
    protected void onItemDelete(View view, Cursor cursor) {

        // export cursor to entity
        PinContentProvider.itemHandler.readItem(cursor, entity);

        Log.d("m039-PinCursorAdapter", "onDeleteClick: " + entity);

        onDelete(entity);
    }

    /**
     * Dismissing a row does nothing here.
     */
    @Override
    protected void onItemDismiss(Context context, Cursor cursor) {
    }

    /**
     * Copies the row at position into the caller's entity and leaves the entity untouched when
     * there is no cursor. It moves the adapter's cursor, so afterwards the cursor points at that
     * row and not where it was before.
     */
    public void readPinAt(int position, PinEntity pinEntity) {

        Cursor cursor = getCursor();
        if (cursor != null) {

            cursor.moveToPosition(position);

            PinContentProvider.itemHandler.readItem(cursor, pinEntity);
        }
    }

    /**
     * Hooks for subclasses; both do nothing by default.
     */
    protected void onShare(PinEntity pinEntity) {
    }

    protected void onDelete(PinEntity pinEntity) {
    }

}
