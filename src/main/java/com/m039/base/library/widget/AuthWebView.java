/*
 * Hosts an OAuth login page in a WebView and watches each navigation for one of four provider
 * redirect prefixes. The client set up by both constructors catches those redirects and parses
 * their query into a Bundle through WebUtils.parseRedirectUrl. It passes that Bundle to the
 * OAuthCallback stored under the provider's integer id, and lets every other URL load normally.
 * For the Twitter redirect under an AuthView parent, the exchange runs on that parent's
 * workerHandler and the callback is posted back through its uiHandler. Listeners are looked up
 * when a redirect arrives, so they must be set before that.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.m039.base.library.WebUtils;
import com.m039.base.library.FacebookConfig;
import com.m039.base.library.InstagramConfig;
import com.m039.base.library.OAuthCallback;
import com.m039.base.library.TwitterConfig;
import com.m039.base.library.VkConfig;

import java.util.HashMap;
import java.util.Map;

import org.a.d.i;
import org.a.d.k;

public class AuthWebView extends WebView {

    // Listener ids: 1 Facebook, 2 Vkontakte, 3 Twitter, 4 Instagram
    Map<Integer, OAuthCallback> listeners = new HashMap();
    /**
     * This extra client only receives onPageFinished; it does not replace AuthWebViewClient, so
     * redirect handling stays in place.
     */
    WebViewClient callbackClient;

    public AuthWebView(Context context) {
        super(context);

        setWebViewClient(new AuthWebViewClient());

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // The scale is a percentage, so 1 starts the page as far zoomed out as WebView allows;
        // together with overview mode and wide viewport, this fits the login page to the view's
        // width.
        setInitialScale(1);
    }

    public AuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWebViewClient(new AuthWebViewClient());

        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        setInitialScale(1);
    }

    public void setFacebookListener(FacebookConfig.FacebookCallback listener) {
        setListener(1, listener);
    }

    public void setInstagramListener(InstagramConfig.InstagramCallback listener) {
        setListener(4, listener);
    }

    public void setTwitterListener(TwitterConfig.TwitterCallback listener) {
        setListener(3, listener);
    }

    public void setVkontakteListener(VkConfig.VkCallback listener) {
        setListener(2, listener);
    }

    /**
     * The four typed setters pass fixed ids through here; ids outside 1 to 4 are stored, but no
     * redirect branch reads them.
     */
    public void setListener(int id, OAuthCallback listener) {
        listeners.put(id, listener);
    }

    public OAuthCallback getListener(int id) {
        return listeners.get(id);
    }

    public void setWebViewClientCallback(WebViewClient client) {
        callbackClient = client;
    }

    /**
     * Picks a branch by URL prefix; returning true stops WebView from loading the redirect URL
     * itself, and it falls back to the default handling for all other URLs.
     */
    class AuthWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            AuthView authView = null;

            // Only an AuthView parent supplies the handlers and oAuthToken the Twitter branch
            // needs; with any other parent, authView stays null.
            final ViewParent parent =  getParent();
            if (parent instanceof AuthView) {
                authView = (AuthView)parent;
            }

            Log.d("m039-AuthWebView", "shouldOverrideUrlLoading url: " + url);

            boolean result;
            if (url.startsWith("fbconnect://success")) {
                final Bundle values = WebUtils.parseRedirectUrl("fbconnect://success", url);
                Log.d("m039-AuthWebView", "Facebook.REDIRECT_URI values: " + values.keySet());
                // Facebook reports failure under either error or error_type; the second key is
                // read only when the first is missing.
                String error = values.getString("error");
                if (error == null) {
                    error = values.getString("error_type");
                }

                // An error other than access_denied or OAuthAccessDeniedException fires neither
                // callback, yet the URL is still consumed below.
                if (error == null) {
                    getListener(1).onAuthSucceeded(values);
                } else if (error.equals("access_denied") ||
                        error.equals("OAuthAccessDeniedException")) {
                    getListener(1).onAuthFailed();
                }
                result = true;
            } else if (url.startsWith("http://oauth.vk.com/blank.html")) {
                final Bundle values = WebUtils.parseRedirectUrl("http://oauth.vk.com/blank.html", url);
                Log.d("m039-AuthWebView", "Vkontakte.REDIRECT_URI values: " + values.keySet());
                // Any error_description counts as failure, whatever its text.
                String error = values.getString("error_description");

                if (error == null) {
                    getListener(2).onAuthSucceeded(values);
                } else {
                    getListener(2).onAuthFailed();
                }
                result = true;
            } else if (url.startsWith("instagram://success")) {
                final Bundle values = WebUtils.parseRedirectUrl("instagram://success", url);
                Log.d("m039-AuthWebView", "Instagram.REDIRECT_URI values: " + values.keySet());

                // No error keys are checked here, so every Instagram redirect is reported as a
                // success.
                getListener(4).onAuthSucceeded(values);
                result = true;
            } else if (url.startsWith("twitter://success")) {
                // The worker adds access_token and secret_token to this same Bundle before it
                // posts to uiHandler, so the UI-thread callback sees both keys.
                final Bundle values = WebUtils.parseRedirectUrl("twitter://success", url);
                if (authView != null) {
                    final AuthView target = authView;
                    // Exchange the verifier for an access token on the worker thread,
                    // then report the result on the UI thread.
                    target.workerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            final i accessToken = TwitterConfig.createService().a(target.oAuthToken, new k(values.getString("oauth_verifier")));
                            values.putString("access_token", accessToken.a());
                            values.putString("secret_token", accessToken.b());
                            Log.d("m039-AuthWebView", "Twitter.REDIRECT_URI values: " + values.keySet());

                            target.uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    getListener(3).onAuthSucceeded(values);
                                }
                            });
                        }
                    });
                } else {
                    // Without an AuthView parent, no exchange takes place, and the callback gets
                    // only the parsed redirect values.
                    Log.d("m039-AuthWebView", "Twitter.REDIRECT_URI values: " + values.keySet());
                    getListener(3).onAuthSucceeded(values);
                }
                // Returns at once, while on the worker path the Twitter callback fires later.
                result = true;
            } else {
                result = super.shouldOverrideUrlLoading(view, url);
            }

            return result;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d("m039-AuthWebView", "onPageStarted url: " + url);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("m039-AuthWebView", "onPageFinished url: " + url);

            super.onPageFinished(view, url);

            // Forwarded after super; when no client has been registered, nothing more happens.
            if (callbackClient != null) {
                callbackClient.onPageFinished(view, url);
            }
        }
    }
}
