/*
 * Share screen. onCreate copies the link, message, info title and image, publisher data, and
 * article title, author and date from the launch intent into the share fragment declared in its
 * layout. It also plays custom enter and exit transitions. Missing extras stay null and are passed
 * on as null.
 */
package com.m039.base.library.activity;

import android.content.Intent;
import android.os.Bundle;

import com.m039.base.library.fragment.ShareFragment;
import com.m039.base.library.item.KContent;
import com.m039.base.library.resources4.ResourceIds;

public class ShareActivity extends KActivity
{
    /**
     * Each field holds one extra and is used only to fill the fragment in onCreate.
     */
    String link = null;
    String message = null;
    String infoTitle = null;
    String infoImageUrl = null;
    KContent.KPublisherData publisherData = null;
    String title = null;
    String author = null;
    String date = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout.a_share);

        Intent intent = getIntent();
        if (intent != null) {

            Bundle extras = intent.getExtras();

            if (extras != null) {
                link = extras.getString("com.appdev.base.library.activity.extra.link");
                message = extras.getString("com.appdev.base.library.activity.extra.message");
                infoTitle = extras.getString("com.appdev.base.library.activity.extra.info_title");
                infoImageUrl = extras.getString("com.appdev.base.library.activity.extra.info_img_url");
                // Cast of the parcelable extra; a value of another type stored under this key
                // would fail the cast.
                publisherData = (KContent.KPublisherData) extras.getParcelable("com.appdev.base.library.activity.extra.publisher_data");
                title = extras.getString("com.appdev.base.library.activity.extra.title");
                author = extras.getString("com.appdev.base.library.activity.extra.author");
                date = extras.getString("com.appdev.base.library.activity.extra.date");
            }
        }

        // The fragment is looked up right after setContentView, so it must be declared in the
        // layout; without it, the extras are read but not used.
        ShareFragment shareFragment = (ShareFragment)getFragmentManager()
            .findFragmentById(ResourceIds.Id.share);
        if (shareFragment != null) {
            shareFragment.setLink(link);
            shareFragment.setEditText(message);
            shareFragment.setInfoTitle(infoTitle);
            shareFragment.setInfoImage(infoImageUrl);
            shareFragment.setPublisherData(publisherData);
            shareFragment.setTitle(title);
            shareFragment.setAuthor(author);
            shareFragment.setDate(date);
        }

        overridePendingTransition(ResourceIds.Anim.a_share__start__enter, ResourceIds.Anim.a_share__start__exit);
    }

    @Override
    protected boolean onMenuKeyPressed() {
        // Consume the menu key
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The exit animation is set after finishing, replacing the default one.
        overridePendingTransition(ResourceIds.Anim.a_share__stop__enter, ResourceIds.Anim.a_share__stop__exit);
    }
}
