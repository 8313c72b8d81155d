/*
 * Binds Like items to rows of the e_like layout and defers all binding to a Runnable posted on a
 * Handler created in the constructor. The row's UserPic gets the rectangle cache tag, the list
 * position, both handlers and the Like itself as its user.
 */
package com.m039.kula.library;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.m039.kula.library.model.Like;
import com.m039.kula.library.resources2.AppResources;
import com.m039.kula.library.widget.UserPic;

import java.util.List;

public class LikeAdapter extends ArrayAdapter<Like> {
    Handler handler;

    Handler imageHandler;
    Handler networkHandler;

    public LikeAdapter(Context context, Handler src_network, Handler src_image, List<Like> objects) {
        super(context, AppResources.LayoutRes.e_like, objects);
        this.handler = new Handler();

        this.networkHandler = src_network;
        this.imageHandler   = src_image;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Like like = getItem(position);

        // A recycled row is reused as it is; only its picture is replaced, in the posted Runnable.
        final View itemView = convertView == null ? ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(AppResources.LayoutRes.e_like, parent, false)
                : convertView;

        // Runs after getView returns, on the thread that built the adapter, using this call's
        // captured position and like.
        handler.post(new Runnable() {
            @Override
            public void run() {
                UserPic userPic = (UserPic) itemView.findViewById(AppResources.IdRes.user_pic);
                userPic.useRectangleCacheTag();
                userPic.setPosition(position);
                userPic.setNetworkHandler(networkHandler);
                userPic.setImageHandler(imageHandler);
                userPic.setUser(like);
            }
        });

        return itemView;
    }
}
