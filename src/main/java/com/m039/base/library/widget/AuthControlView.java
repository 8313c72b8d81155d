/*
 * Shows the signed-in account for a service: a user picture, a user name and a logout button, all
 * looked up from the inflated v_auth_control layout. setService reads the stored picture and name
 * for a service id from AccountPrefs and pushes them into those views. Each setter does nothing
 * when its view was not found.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m039.base.library.AccountPrefs;
import com.m039.base.library.cache.CacheUtils;
import com.m039.base.library.item.AccountResource;
import com.m039.kula.library.resources4.AppResources;

public class AuthControlView  extends RelativeLayout {

    public AuthControlView(Context context) {
        super(context);
        inflate(getContext(), AppResources.LayoutRes.v_auth_control, this);
        // The layout is inflated in code here, so onFinishInflate is called directly to look up
        // the child views; the XML constructor relies on the framework's own call instead.
        onFinishInflate();
    }

    public AuthControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), AppResources.LayoutRes.v_auth_control, this);
    }

    ImageView userPic = null;
    TextView userName = null;

        View logoutButton= null;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

            userPic = (ImageView) findViewById(AppResources.IdRes.user_pic);
            userName = (TextView) findViewById(AppResources.IdRes.user_name);

            logoutButton = findViewById(AppResources.IdRes.logout);
    }

    public void setOnLogoutClickListener(OnClickListener p_Listener) {
        if (logoutButton != null) {
            logoutButton.setOnClickListener(p_Listener);
        }
    }

    public void setUserPic(Bitmap p_Pic) {
            setUserPic(p_Pic, false);
    }

        public void setUserPic(Bitmap p_Pic, boolean p_ApplyBackground) {
        if (userPic != null) {
            // With p_ApplyBackground, the frame drawable is set behind the picture. Resource 0
            // removes any background, so switching services does not leave an old frame in place.
            if (p_ApplyBackground == true) {
                userPic.setBackgroundResource(AppResources.DrawableRes.settings__accounts__kula__frame);
            }
            else {
                userPic.setBackgroundResource(0);
            }

            userPic.setImageBitmap(p_Pic);
        }
    }

        public void setUserPic(String p_UrlPic, boolean p_ApplyBackground) {
        if (userPic != null) {
            if (p_ApplyBackground) {
                userPic.setBackgroundResource(AppResources.DrawableRes.settings__accounts__kula__frame);
            }
            else {
                userPic.setBackgroundResource(0);
            }

            CacheUtils.loadInto(getContext(), userPic, p_UrlPic);
        }
    }

    public void setUserName(CharSequence p_Name) {
        if (userName != null) {
            userName.setText(p_Name);
        }
    }

    public void setService(int p_Service) {
        // Nothing changes when AccountResource has no instance for p_Service. Service 0 gets its
        // picture without the frame, and every other service gets it with the frame.
        final AccountResource accountResource = AccountResource.getInstance(p_Service);
        if (accountResource != null) {
                final Context context = getContext();

            setUserPic(AccountPrefs.getAccountUserPic(context, p_Service), p_Service != 0);
            setUserName(AccountPrefs.getAccountName(context, p_Service));
        }
    }
}
