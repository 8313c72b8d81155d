/*
 * Hosts the sign-in flow for one account service at a time. It switches between a login form for
 * service 0, a web view that loads an OAuth authorization page for the other services, and an
 * account panel when the service already has a stored account. setService picks the view and
 * switchView shows it with an optional cross-fade. For the web view, restartAuth builds the
 * authorization URL on a background HandlerThread and posts the progress, failure and page-load
 * steps back to the UI thread. Results go out through AuthService intents and the optional
 * listeners, and a receiver registered while attached can refresh the view after a login.
 */
package com.m039.base.library.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.m039.base.library.AccountPrefs;
import com.m039.base.library.WebUtils;
import com.m039.base.library.item.AccountResource;
import com.m039.base.library.FacebookConfig;
import com.m039.base.library.InstagramConfig;
import com.m039.base.library.OAuthCallback;
import com.m039.base.library.TwitterConfig;
import com.m039.base.library.VkConfig;
import com.m039.base.library.service.AuthService;
import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;
import java.util.List;

import org.a.d.i;
import org.a.e.c;

public class AuthView extends FrameLayout {

    public AuthView(Context context) {
        super(context);
        inflate(getContext(), AppResources.LayoutRes.v_auth, this);
    }

    public AuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), AppResources.LayoutRes.v_auth, this);
    }

    ProgressBar progressBar;
    AuthWebView webView;
    KulaAuthView kulaAuthView;
    View currentView;

    AuthControlView authControl = null;

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow. On success it
     * re-runs setService for getAccountId() with animation, but only while this view is visible
     * and after setResponseToAuthService(true) was called.
     */
    AuthService.AuthBroadcastReceiver receiver = new AuthService.AuthBroadcastReceiver() {
        @Override
        public void onSuccess(Context context) {
            if (AuthView.this.getVisibility() == VISIBLE) {
                final String action = getAction();

                if (action.equals("com.m039.kula.base_intent_service.action.LOGIN")) {

                }

                if (action.equals("com.m039.kula.base_intent_service.action.LOGIN") == false) {

                }

                if (responseToAuthService) {
                    setService(getAccountId(), true);
                }
            }
        }

        @Override
        public void onError(Context context) {
        }
    };

    //-- response to auth service

    boolean responseToAuthService = false;

    public void setResponseToAuthService(boolean responseToAuthService) {
        this.responseToAuthService = responseToAuthService;
    }

    //-- login / logout listeners

    public interface OnLoginListener {
        public void onLogin(int service, Bundle data);
    }

    OnLoginListener loginListener = null;

    public void setOnLoginListener(OnLoginListener p_Listener) {
        loginListener = p_Listener;
    }

    public interface OnLogoutListener {
        public void onLogout(int service);
    }

    OnLogoutListener logoutListener = null;

    public void setOnLogoutListener(OnLogoutListener p_Listener) {
        logoutListener = p_Listener;
    }

    //-- callbacks for services

    public void setListener(int resource, OAuthCallback callback) {
        getAuthWebView().setListener(resource, callback);
    }

    public OAuthCallback getListener(int resource) {
        return webView.getListener(resource);
    }


    /**
     * -1 means that no service has been chosen yet: restartAuth does nothing, and logout notifies
     * no listener, until setService stores a real id.
     */
    int serviceId = -1;

    public void setService(int serviceId) {
        setService(serviceId, false);
    }

        /**
         * A stored account name means the user is signed in, so the account panel is shown.
         * Otherwise, cookies are cleared and the web view is stopped so that a new sign-in starts
         * without an old session. Service 0 then shows the login form, and any other id shows the
         * web view, whose switch starts a new authorization.
         */
        public void setService(int serviceId, boolean p_Animate) {
            Log.d("devuser-AuthView", "setService s: " + serviceId);

        this.serviceId = serviceId;

        if (AccountPrefs.hasAccountName(getContext(), this.serviceId)) {
            switchView(authControl, p_Animate);
                authControl.setService(serviceId);
        } else {
            WebUtils.clearCookies(getContext());

            webView.clearView();
            webView.stopLoading();

            if(serviceId == 0) {
                switchView(kulaAuthView, p_Animate);

                kulaAuthView.showLoginState();
                kulaAuthView.setVisibility(VISIBLE);
            }
            else {

                switchView(webView, p_Animate);
                kulaAuthView.clearAllInputs();
                kulaAuthView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Replaced by a new set on each animated switch; onInterceptTouchEvent and
     * onDetachedFromWindow act on whichever set is current.
     */
    AnimatorSet animatorSet = new AnimatorSet();

        void switchView(final View nextView, boolean p_Animate) {
            // The worker thread must exist before restartAuth runs, because restartAuth returns
            // early when workerHandler is null.
            startHandler();

        // Leaving the web view hides it and drops its page-finished hook, so a late page load
        // cannot reveal it again.
        if (nextView == webView) {
            restartAuth();
        }
        else {
            hideWebView();
        }

        if (nextView == kulaAuthView) {
                kulaAuthView.setVisibility(VISIBLE);
        }
            else {
            kulaAuthView.setVisibility(INVISIBLE);
            }

        if (nextView == authControl) {
                authControl.setVisibility(VISIBLE);
            }
        else {
                authControl.setVisibility(INVISIBLE);
            }

            final List<Animator> animators = new ArrayList<Animator>();
            final View previewView = currentView;
            currentView = nextView;

            // Without animation only the visibility changes above apply, and the next view is made
            // fully opaque. With animation, both
            // views are made visible at start and the previous one is hidden at the end,
            // overriding the INVISIBLE set above for the length of the fade. The set is cancelled
            // first so two fades never overlap.
            if (p_Animate) {
                animatorSet.cancel();
                animatorSet = new AnimatorSet();

                if(currentView != null) {
                    animators.add(ObjectAnimator.ofFloat(currentView, "alpha", 0f, 1f));
                }
                if(previewView != null) {
                    animators.add(ObjectAnimator.ofFloat(previewView, "alpha", 1f, 0f));
                }

                final View nnextView = currentView;
                animatorSet.playTogether(animators);
                animatorSet.setDuration(1500);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if(previewView != null) {
                            previewView.setVisibility(VISIBLE);
                        }
                        if(nnextView != null) {
                            nnextView.setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if(previewView != null) {
                            previewView.setVisibility(INVISIBLE);
                        }
                        if(nnextView != null) {
                            nnextView.setVisibility(VISIBLE);
                        }
                    }
                });
                animatorSet.start();
            } else if (nextView != null) {
                nextView.setAlpha(1f);
            }
        }

        // block touches while views are cross-fading
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {

            // Returning true routes the gesture to this view's own onTouchEvent, so the children
            // get no touches while the set runs.
            return animatorSet.isRunning();
        }

    public AuthWebView getAuthWebView() {
        return webView;
    }

        public c getOAuthService() {
            return oAuthService;
        }
    /**
     * Set by the worker runnable in restartAuth and read through getOAuthService. It is reset to
     * null at the start of each authorization and stays null for an id that has no config.
     */
    c oAuthService = null;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        progressBar = (ProgressBar) findViewById(AppResources.IdRes.progress);
        webView = (AuthWebView) findViewById(AppResources.IdRes.web);
        kulaAuthView = (KulaAuthView) findViewById(AppResources.IdRes.kula_auth);
        authControl = (AuthControlView) findViewById(AppResources.IdRes.auth_control);

        // Logout sends the AuthService logout intent for the current serviceId and calls the
        // listener only when a service has been chosen.
        if(authControl != null) {
                authControl.setVisibility(INVISIBLE);

                authControl.setOnLogoutClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View p_V) {
                        final Context context = getContext();
                        final int service = serviceId;
                        AuthService.createLogoutIntent(context, false, service);

                        if(logoutListener != null && service != -1) {
                                logoutListener.onLogout(serviceId);
                        }
                    }
                });
        }

        if (progressBar != null) {
                progressBar.setVisibility(INVISIBLE);
        }

        if (webView != null) {
            webView.setVisibility(INVISIBLE);
        }

        // One callback per resource type. A successful sign-in hides the web view, sends the login
        // intent to AuthService with the returned data, and then tells the login listener.
        for(final int type : AccountResource.RESOURCE_TYPES) {
            setListener(type, new OAuthCallback() {
                @Override
                public void onAuthSucceeded(Bundle data) {
                        hideWebView();
                        AuthService.createLoginIntent(getContext(), false, type, data);

                        if(loginListener != null) {
                                loginListener.onLogin(type, data);
                        }
                }

                @Override
                public void onAuthFailed() {}
            });
        }
    }

    public void showWebView() {
        progressBar.setVisibility(INVISIBLE);
        webView.setVisibility(VISIBLE);
        requestLayout();
    }

    public void hideWebView() {
        webView.setVisibility(INVISIBLE);
        progressBar.setVisibility(INVISIBLE);

        webView.setWebViewClientCallback(null);
    }

    /**
     * Shared page-finished hook, installed by restartAuth and removed by hideWebView. The first
     * page that finishes loading swaps the progress bar for the web view.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            AuthView.this.showWebView();
        }
    };

    Handler uiHandler = new Handler();

    /**
     * Both guards read shared fields under the view's lock. Without a worker thread or a chosen
     * service, the call only logs and returns.
     */
    void restartAuth() {
            Log.d("devuser-AuthView", "restart, nh: " + workerHandler + " s: " + serviceId);

        synchronized (this) {
            if (workerHandler == null) {
                    Log.d("devuser-AuthView", "Sorry, not restart in this time.");
                return;
            }

            if (serviceId == -1) {
                    Log.d("devuser-AuthView", "You should specify the service from Auth class.");
                return;
            }
        }

        // Posted to the UI thread first: it shows the progress bar over the hidden web view and
        // installs the hook that will reveal the view.
        final Runnable rStart = new Runnable() {
            @Override
            public void run() {
                    Log.d("devuser-AuthView", "rStart");

                progressBar.setVisibility(VISIBLE);
                webView.setVisibility(INVISIBLE);
                webView.setWebViewClientCallback(webViewClient);
            }
        };

        // UI-thread ending for any failure: it hides both the progress bar and the web view.
        final Runnable rFail = new Runnable() {
            @Override
            public void run() {
                    Log.d("devuser-AuthView", "rFail");

                progressBar.setVisibility(INVISIBLE);
                webView.setVisibility(INVISIBLE);
            }
        };

        // Runs on the worker thread, so building the service and fetching a token stay off the UI
        // thread. It picks the config class by serviceId, from 1 to 4. Only service 3 first calls
        // a() for a token, stores it in oAuthToken, and on failure reports through the service 3
        // callback. The URL then goes back to the UI thread to be loaded, and an id with no config
        // ends in rFail.
        final Runnable rGetAUrl = new Runnable() {
            @Override
            public void run() {
                i oAuthToken = null;

                uiHandler.post(rStart);

                    Log.d("devuser-AuthView", "rGetAUrl");

                oAuthService = null;
                if (serviceId == 4) {
                    oAuthService = InstagramConfig.createService();
                }
                if (serviceId == 1) {
                    oAuthService = FacebookConfig.createService();
                }
                if (serviceId == 2) {
                    oAuthService = VkConfig.createService();
                }
                if (serviceId == 3) {
                    oAuthService = TwitterConfig.createService();

                    try {
                        oAuthToken = oAuthService.a();
                    } catch (Throwable t) {
                        Log.wtf("devuser-AuthView", "twitter sucks", t);
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.getListener(3).onAuthFailed();
                            }
                        });
                        // rStart is removed in case it has not run yet, and rFail is queued behind
                        // the failure callback so the progress bar ends up hidden.
                        uiHandler.removeCallbacks(rStart);
                        uiHandler.post(rFail);
                        return;
                    }

                        AuthView.this.oAuthToken = oAuthToken;
                }

                if (oAuthService != null) {
                    // For every id other than 3, the local oAuthToken is still null when it is
                    // passed here.
                    final String url = oAuthService.a(oAuthToken);

                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("devuser-AuthView", "aurl: " + url);
                            webView.loadUrl(url);
                        }
                    });
                } else {
                    uiHandler.removeCallbacks(rStart);
                    uiHandler.post(rFail);
                }
            }
        };

        workerHandler.post(rGetAUrl);
    }

    /**
     * Holds the token that the last authorization obtained for service 3; it is written on the
     * worker thread.
     */
    public i oAuthToken = null;

    /**
     * Null while no worker thread is running. startHandler creates it lazily, and stopHandler
     * quits its looper and clears it, so the next switchView starts a fresh thread.
     */
    public Handler workerHandler = null;

    void startHandler() {
        if (workerHandler == null) {
                Log.d("devuser-AuthView", "startHandler");

            HandlerThread workerThread = new HandlerThread("devuser-AuthView");
            workerThread.start();

            this.workerHandler = new Handler(workerThread.getLooper());
        }
    }

    void stopHandler() {
            Log.d("devuser-AuthView", "stopHandler");

        if (workerHandler != null) {
            Looper l = workerHandler.getLooper();

            // Quitting drops any messages still queued, so a pending authorization does not run
            // after detach.
            l.quit();
            workerHandler = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        receiver.register(this.getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

            // Detaching stops the worker thread and the receiver, then cancels any running
            // cross-fade before removing its listeners.
            stopHandler();
            receiver.unregister(this.getContext());

            animatorSet.cancel();
            animatorSet.removeAllListeners();
    }
}
