/*
 * Fills the share fragment from its layout with fixed sample values to show how it looks. It
 * extends the plain platform activity, so KActivity's locale, analytics and back-button setup do
 * not apply here.
 */
package com.m039.base.library.activity;

import android.app.Activity;
import android.os.Bundle;

import com.m039.base.library.fragment.ShareFragment;
import com.m039.base.library.resources4.ResourceIds;

public class ShareDemoActivity extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout.a_android_share_demo);

        ShareFragment shareFragment = (ShareFragment)getFragmentManager()
            .findFragmentById(ResourceIds.Id.share);

        if (shareFragment != null) {
            // Only the link, text, info title and image are set; the fragment's other fields are
            // left as they are.
            shareFragment.setLink("hello link");
            shareFragment.setEditText(getString(ResourceIds.String.article__share_text));
            shareFragment.setInfoTitle("info title\nsecond line");
            shareFragment.setInfoImage("http://cdn.dashburst.com/wp-content/uploads/2013/01/Grumpy-Cat.jpg");
        }
    }
}
