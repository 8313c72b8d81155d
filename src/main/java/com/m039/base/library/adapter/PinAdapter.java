/*
 * Shows PinEntity items in a list. Each row is inflated from one layout that holds two alternative
 * sub-views: a featured one for image, video or text-with-image content and a regular one for
 * plain text. getView inflates a row once and binds both sub-views into a PinViewHolder kept as
 * the row tag. On every call it then shows one sub-view, hides the other and fills the visible
 * one, loading source, author and background images with Picasso at sizes taken from dimension
 * resources. PinCursorAdapter reuses PinViewHolder and its bind step for cursor-backed lists.
 */
package com.m039.base.library.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.m039.base.library.image.ImageViewDownloader;
import com.m039.base.library.image.RecyclingImageViewDownloader;
import com.m039.base.library.item.PinEntity;
import com.m039.base.library.res.ResourceIds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class PinAdapter extends ArrayAdapter<PinEntity> {

    /**
     * Holds both sub-view sets of one row; both are bound when the row is inflated, so a reused
     * row can show either kind of content.
     */
    static class PinViewHolder {

        static class PinViewSet {

            /*package*/ View itemView;
            ImageView backgroundIcon = null;
            TextView title;
            TextView author;
            TextView date;
            TextView categoryName;
            ImageView sourceIcon;
            ImageView authorIcon;

            /*package*/ ImageViewDownloader sourceLoader;
            /*package*/ ImageViewDownloader authorLoader;
            /*package*/ ImageViewDownloader backgroundLoader;

            /**
             * Looks up the child views under root; any of them may be null when that sub-layout
             * lacks the id, and the adapters test each one before use. root itself must not be
             * null, so the row layout needs both the image and the text containers. It also wraps
             * each image view in a loader, enabling the source and author loaders but not the
             * background one.
             */
            void bind(View root) {
                itemView = root;
                title = (TextView) root.findViewById(ResourceIds.ViewIds.title);
                author = (TextView) root.findViewById(ResourceIds.ViewIds.author_name);
                date = (TextView) root.findViewById(ResourceIds.ViewIds.date);
                categoryName = (TextView) root.findViewById(ResourceIds.ViewIds.category_name);

                sourceIcon = (ImageView) root.findViewById(ResourceIds.ViewIds.source_icon);
                authorIcon = (ImageView) root.findViewById(ResourceIds.ViewIds.author_icon);
                backgroundIcon = (ImageView) root.findViewById(ResourceIds.ViewIds.background_icon);

                sourceLoader = new PinImageHolder(sourceIcon);
                authorLoader = new PinImageHolder(authorIcon);
                backgroundLoader = new PinImageHolder(backgroundIcon);

                sourceLoader.setEnabled(true);
                authorLoader.setEnabled(true);
                backgroundLoader.setEnabled(false);
            }
        }


        static class PinImageHolder extends RecyclingImageViewDownloader {

            PinImageHolder(ImageView imageView) {
                super(imageView);
            }
        }

        /*package*/ PinViewSet featuredViews = new PinViewSet();
        /*package*/ PinViewSet regularViews = new PinViewSet();
    }

    Handler handler = new Handler();

    public PinAdapter(Context context, List<PinEntity> pinItems) {
        // No layout id is passed because getView inflates the row itself.
        super(context, 0, pinItems);
    }

    /**
     * Image and video items report type 0 and all others type 1; both types inflate the same
     * layout and holder, so getView can fill a row recycled from either type.
     */
    @Override
    public int getItemViewType(int position) {

        PinEntity data = getItem(position);
        if (data.isImageContent() ||
                data.isVideoContent()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the types 0 and 1 returned by getItemViewType.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PinEntity entity = getItem(position);

        View root = convertView;
        PinViewHolder pinViewHolder = null;

        if (root != null) {
            // Recycled rows always carry the holder that was set when they were inflated below.
            pinViewHolder = (PinViewHolder) root.getTag();
        } else {

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            root = inflater.inflate(ResourceIds.LayoutIds.e_pin, parent, false);

            pinViewHolder = new PinViewHolder();

            pinViewHolder.featuredViews.bind(root.findViewById(ResourceIds.ViewIds.image));
            pinViewHolder.regularViews.bind(root.findViewById(ResourceIds.ViewIds.text));

            root.setTag(pinViewHolder);
        }

        // choice view
        PinViewHolder.PinViewSet pinViewSet = null;
        // Text items with an image also use the featured sub-view; items matching none of these
        // checks leave pinViewSet null.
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

            // Neither sub-view fits the item, so both are hidden and the row stays blank.
            Log.wtf("m039-PinAdapter", "You forgot to set KApplication");
            pinViewHolder.regularViews.itemView.setVisibility(View.GONE);
            pinViewHolder.featuredViews.itemView.setVisibility(View.GONE);

        } else {

            // background|author|source images
            {
                final Context context = root.getContext();

                // source image

                if (pinViewSet.sourceIcon != null) {
                    String imageUrl = entity.getSourceImageUrl();
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        pinViewSet.sourceIcon.setVisibility(View.VISIBLE);

                        // The target size comes from dimension resources; centerCrop is added only
                        // when the layout asks for CENTER_CROP, and Picasso accepts it here
                        // because a resize is set.
                        RequestCreator rc = Picasso.with(context).load(imageUrl)
                                .resizeDimen(ResourceIds.DimenIds.pin__adapter__source_icon_width,
                                        ResourceIds.DimenIds.pin__adapter__source_icon_height);
                        if (pinViewSet.sourceIcon.getScaleType() == ImageView.ScaleType.CENTER_CROP)
                            rc.centerCrop();
                        // Picasso's into on a reused ImageView replaces any load still pending for
                        // that view, so a recycled row does not end up with an earlier item's
                        // image.
                        rc.into(pinViewSet.sourceIcon);

                    } else {
                        pinViewSet.sourceIcon.setVisibility(View.GONE);
                    }
                }

                // author image

                if (pinViewSet.authorIcon != null) {
                    String imageUrl = entity.getAuthorImageUrl();
                    // The author image is hidden when it is absent or has the same URL as the
                    // source image, so one picture is not shown twice side by side.
                    if (imageUrl == null
                            || imageUrl.isEmpty()
                            || imageUrl.equals(entity.getSourceImageUrl())) {
                        pinViewSet.authorIcon.setVisibility(View.GONE);
                    } else {
                        pinViewSet.authorIcon.setVisibility(View.VISIBLE);

                        RequestCreator rc = Picasso.with(context).load(imageUrl)
                                .resizeDimen(ResourceIds.DimenIds.pin__adapter__author_icon_width,
                                        ResourceIds.DimenIds.pin__adapter__author_icon_height);
                        if (pinViewSet.authorIcon.getScaleType() == ImageView.ScaleType.CENTER_CROP)
                            rc.centerCrop();
                        rc.into(pinViewSet.authorIcon);
                    }
                }

                // background image

                if (pinViewSet.backgroundIcon != null) {
                    String imageUrl = entity.getImageUrl();
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        // Visibility is changed only when needed, so an already visible view is
                        // left alone.
                        if (pinViewSet.backgroundIcon.getVisibility() != View.VISIBLE)
                            pinViewSet.backgroundIcon.setVisibility(View.VISIBLE);

                        RequestCreator rc = Picasso.with(context).load(imageUrl)
                                .resizeDimen(ResourceIds.DimenIds.pin__adapter__background_icon_width,
                                        ResourceIds.DimenIds.pin__adapter__background_icon_height);
                        if (pinViewSet.backgroundIcon.getScaleType() == ImageView.ScaleType.CENTER_CROP)
                            rc.centerCrop();
                        rc.into(pinViewSet.backgroundIcon);

                    } else {
                        pinViewSet.backgroundIcon.setVisibility(View.GONE);
                    }
                }
            }

            if (pinViewSet == null) {
                pinViewHolder.regularViews.itemView.setVisibility(View.GONE);
                pinViewHolder.featuredViews.itemView.setVisibility(View.GONE);

            } else {
                if (pinViewSet.title != null)
                    pinViewSet.title.setText(entity.getTitle());

                if (pinViewSet.author != null)
                    pinViewSet.author.setText(entity.getAuthorName());

                if (pinViewSet.date != null) {
                    pinViewSet.date.setText(entity.getFormattedDate());
                }

                if (pinViewSet.categoryName != null) {
                    // The category-name view is filled with the item's getText value.
                    pinViewSet.categoryName.setText(entity.getText());
                }
            }
        }

        return root;
    }
}
