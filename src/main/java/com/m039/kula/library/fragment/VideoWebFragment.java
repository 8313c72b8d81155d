/*
 * Shows a WebView's fullscreen custom view inside this fragment's video container and lets the
 * user leave it with the back key or a tap on the view below the video. The anonymous chrome
 * client holds the shared state. Showing stores the view and its callback, attaches the view and
 * arms the below-video view; hiding notifies the callback, detaches the view and disarms it. Back
 * presses, the key and click listeners, and onDestroyView all go through the client's
 * onHideCustomView.
 */
package com.m039.kula.library.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.m039.kula.library.resources.Resources2;

public class VideoWebFragment extends VideoBaseFragment {

    /**
     * Current fullscreen view and its callback; set together in onShowCustomView and cleared
     * together in onHideCustomView.
     */
    View mCustomView = null;
    FrameLayout mVideoContainer = null;
    WebChromeClient.CustomViewCallback mCustomViewCallback = null;

    /**
     * Layout views are non-null only between onCreateView and onDestroyView, so the chrome client
     * null-checks each one before use.
     */
    View mBelowVideoContainer = null;
    View mAboveVideoContainer = null;

    public WebChromeClient getChromeClient() {
        return mChromeClient;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(Resources2.Layouts.f_video_web, container, false);
        mVideoContainer = (FrameLayout) root.findViewById(Resources2.Ids.video_container);
        mAboveVideoContainer = root.findViewById(Resources2.Ids.above_video_container);
        mBelowVideoContainer = root.findViewById(Resources2.Ids.below_video_container);
        return root;
    }

    void handleBackPressed() {
        Log.d("kula-VideoWebFragment", "onBackPressed");
        getChromeClient().onHideCustomView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs before the references are cleared, so the callback is still told the view is gone
        // and the view is removed from the container while it is still known.
        getChromeClient().onHideCustomView();

        mCustomViewCallback = null;
        mVideoContainer = null;
        mCustomView = null;

        mAboveVideoContainer = null;
        mBelowVideoContainer = null;
    }

    WebChromeClient mChromeClient = new WebChromeClient() {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.d("kula-VideoWebFragment", "onShowCustomView: view = " + view);
            Log.d("kula-VideoWebFragment", "onShowCustomView: view.is MediaControlled = " + (view instanceof MediaController));

            // if a view already exists then immediately terminate the fullscreen mode
            if (mCustomView != null) {
                if (mVideoContainer != null)
                    mVideoContainer.removeView(mCustomView);
            }
            // The previous callback is notified before it is replaced, so a second show without a
            // hide still ends the earlier fullscreen session.
            if (mCustomViewCallback != null)
                mCustomViewCallback.onCustomViewHidden();

            mCustomViewCallback = callback;
            mCustomView = view;

            if (mVideoContainer != null)
                mVideoContainer.addView(mCustomView);

            // Back-key handling needs a focused view: an already-focused child gets the key
            // listener, otherwise the custom view itself requests focus; a custom view that is not
            // a ViewGroup gets neither.
            if (mCustomView instanceof ViewGroup) {
                final ViewGroup v = (ViewGroup) mCustomView;
                final View childView = v.getFocusedChild();
                if (childView != null) {
                    childView.setFocusableInTouchMode(true);
                    childView.setOnKeyListener(mKeyListener);
                } else {
                    mCustomView.requestFocus();
                }
            }

            if (mBelowVideoContainer != null) {
                mBelowVideoContainer.setOnKeyListener(mKeyListener);
                mBelowVideoContainer.setOnClickListener(mClickListener);
                mBelowVideoContainer.setFocusableInTouchMode(true);
                mBelowVideoContainer.setClickable(true);
                // Opacity jumps straight to 1 here, while hiding fades it back to 0 with an
                // animator.
                mBelowVideoContainer.setAlpha(1);
            }
        }

        @Override
        public void onHideCustomView() {
            Log.d("kula-VideoWebFragment", "onHideCustomView ");
            if (mCustomViewCallback != null)
                mCustomViewCallback.onCustomViewHidden();

            if (mCustomView != null) {
                if (mVideoContainer != null)
                    mVideoContainer.removeView(mCustomView);
            }

            // Clearing both fields makes a repeated hide harmless: the callback is not called
            // again and no view is removed twice.
            mCustomViewCallback = null;
            mCustomView = null;

            if (mBelowVideoContainer != null) {
                mBelowVideoContainer.setOnKeyListener(null);
                mBelowVideoContainer.setFocusableInTouchMode(false);
                mBelowVideoContainer.setClickable(false);
                ObjectAnimator.ofFloat(mBelowVideoContainer, "alpha", 1, 0).start();
            }
        }
    };

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getChromeClient().onHideCustomView();
        }
    };

    View.OnKeyListener mKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            boolean result = false;
            // Only the back key is consumed, and returning true stops further dispatch. The
            // listener sees both the press and the release, so hiding can run twice, which the
            // null checks in onHideCustomView tolerate.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleBackPressed();
                result = true;
            }
            return result;
        }
    };

    public static VideoWebFragment findVideoWebFragment(Activity activity) {
        VideoWebFragment result = null;
        if (activity != null) {
            // The tagged fragment must be a VideoBaseFragment or this cast throws; null is
            // returned for a null activity, for no fragment under the tag, or for a fragment of
            // another subclass.
            VideoBaseFragment fragment = (VideoBaseFragment) activity.getFragmentManager()
                    .findFragmentByTag("m039-VideoBaseFragment");
            if (fragment instanceof VideoWebFragment) {
                result = (VideoWebFragment) fragment;
            }
        }
        return result;
    }

    /**
     * Frame layout that never intercepts touch events, so touches are dispatched on to its
     * children.
     */
    public static class InterceptFrameLayout extends FrameLayout {

        public InterceptFrameLayout(Context context) {
            super(context);
        }

        public InterceptFrameLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
