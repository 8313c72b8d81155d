/*
 * Builds the about screen: it inflates one layout, points a web view at a remote picture scaled to
 * the screen width, makes the developer text and logo open a link, and fills the application text
 * from an HTML string resource. Both constructors run the same setup, so a change to one must be
 * copied to the other. createView reuses or builds the view and then calls showSection, which
 * shows the section chosen by the node's value id and hides the other two.
 */
package com.m039.base.library.widget.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m039.base.library.AppUtils;
import com.m039.base.library.item.SettingsNode;
import com.m039.base.library.item.settings.SettingsBaseNode;
import com.m039.kula.library.resources4.AppResources;

public class SettingsAboutView extends RelativeLayout {

    /**
     * Null when the inflated layout has no view with the web id; every use is guarded.
     */
    WebView webView = null;

    /**
     * Looked up once after inflation and afterwards only toggled by showSection; any of them may
     * be null if the layout lacks it.
     */
    ViewGroup applicationSection = null;
    ViewGroup developerSection = null;
    ViewGroup contactsSection = null;

    public SettingsAboutView(Context context) {
        super(context);

        inflate(getContext(), AppResources.LayoutRes.v_settings_about__native, this);

        webView = (WebView) findViewById(AppResources.IdRes.web);
        if (webView != null) {
            // A transparent background lets the layout behind show around the picture while it
            // loads or where it doesn't fill the view.
            webView.setBackgroundColor(Color.TRANSPARENT);

            //this 2 lines is needed to make webview fit display
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);

            webView.loadUrl("https://cdn.example/about/picture.jpg");
        }

        applicationSection = (ViewGroup) findViewById(AppResources.IdRes.about_application);
        developerSection = (ViewGroup) findViewById(AppResources.IdRes.about_developer);
        contactsSection = (ViewGroup) findViewById(AppResources.IdRes.about_contacts);

        // The text and the logo share one listener, so tapping either opens the developer link;
        // each lookup may return null and is then skipped.
        if (developerSection != null) {
            for (View view : new View[] {
                developerSection.findViewById(AppResources.IdRes.text),
                developerSection.findViewById(AppResources.IdRes.logo)
            }) {
                if (view != null) {
                    view.setOnClickListener(mOnAboutDeveloperClick);
                }
            }
        }

        if (applicationSection != null) {
            TextView tv = (TextView) applicationSection.findViewById(AppResources.IdRes.text);
            if (tv != null) {
                // Html.fromHtml turns the markup in the string resource into styled text instead
                // of showing the tags literally.
                tv.setText(Html.fromHtml(getContext()
                        .getString(AppResources.StringRes.settings__about__application__text)));
            }
        }

        if(contactsSection != null) {

        }
    }

    public SettingsAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), AppResources.LayoutRes.v_settings_about__native, this);

        webView = (WebView) findViewById(AppResources.IdRes.web);
        if (webView != null) {
            webView.setBackgroundColor(Color.TRANSPARENT);

            //this 2 lines is needed to make webview fit display
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);

            webView.loadUrl("https://cdn.example/about/picture.jpg");
        }

        applicationSection = (ViewGroup) findViewById(AppResources.IdRes.about_application);
        developerSection = (ViewGroup) findViewById(AppResources.IdRes.about_developer);
        contactsSection = (ViewGroup) findViewById(AppResources.IdRes.about_contacts);

        if (developerSection != null) {
            for (View view : new View[] {
                developerSection.findViewById(AppResources.IdRes.text),
                developerSection.findViewById(AppResources.IdRes.logo)
            }) {
                if (view != null) {
                    view.setOnClickListener(mOnAboutDeveloperClick);
                }
            }
        }

        if (applicationSection != null) {
            TextView tv = (TextView) applicationSection.findViewById(AppResources.IdRes.text);
            if (tv != null) {
                tv.setText(Html.fromHtml(getContext()
                        .getString(AppResources.StringRes.settings__about__application__text)));
            }
        }

        if(contactsSection != null) {

        }
    }

    /**
     * Assigned by a field initializer, which Java runs right after super() and before the
     * constructor body, so it is already set when the constructors attach it.
     */
    OnClickListener mOnAboutDeveloperClick = new OnClickListener() {

        @Override
        public void onClick(View paramView) {
            // The link comes from a string resource and is opened through AppUtils.openUrl with
            // the clicked view's context.
            Context context = paramView.getContext();

            String url = context.getString(AppResources.StringRes.settings__about__developer__link);

            Log.d("appdev", "mOnAboutDeveloperClick: click " + url);

            AppUtils.openUrl(context, url);
        }
    };

    /**
     * Maps a location id to one section and shows it while hiding the others; for example
     * SettingsNode.applicationId makes the application section VISIBLE and the developer and
     * contacts sections GONE. An id matching none of the three, or a matching section that is
     * null, leaves every visibility unchanged.
     */
    public void showSection(int location) {
        ViewGroup mainView = null;

        if (location == SettingsNode.developerId) {
            mainView = developerSection;
        } else if (location == SettingsNode.applicationId) {
            mainView = applicationSection;
        } else if (location == SettingsNode.contactsId) {
            mainView = contactsSection;
        }

        if (mainView != null) {
            for(View view: new View[] {
                    applicationSection, developerSection, contactsSection
            }) {
                // Compared by identity; null sections are skipped, so a layout without one still
                // works.
                if (view == mainView) {
                    view.setVisibility(View.VISIBLE);
                } else if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reuses convertView only when it is already a SettingsAboutView, otherwise builds one from
     * the parent's context; since a reused view keeps its previous visibilities, showSection runs
     * on every call.
     */
    public static View createView(SettingsBaseNode node, View convertView, ViewGroup parent, Bundle extra) {
        View view;

        if (convertView instanceof SettingsAboutView) {
            view = convertView;
        } else {
            view = new SettingsAboutView(parent.getContext());
        }

        ((SettingsAboutView) view).showSection(node.getValueId());

        return view;
    }
}
