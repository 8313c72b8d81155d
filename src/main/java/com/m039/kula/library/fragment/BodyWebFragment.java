/*
 * Shows an article body inside a WebView. The body is substituted into an HTML template that is
 * read once from raw resources into static fields. Spaces are then normalized and YouTube iframes
 * are swapped for a second template, and the page is loaded with the asset folder as base URL.
 * Scripts in the page call back through JSInterface, registered as "Android", whose methods
 * forward taps to the listeners of BodyBaseFragment. The page is reloaded in onCreateView and on
 * every setBody, and torn down in onDestroyView, after which the client callbacks see a null
 * webView and stop.
 */
package com.m039.kula.library.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.m039.base.library.StringUtils;
import com.m039.base.library.Utils;
import com.m039.kula.library.parsing.YoutubeUtil;
import com.m039.kula.library.resources.Resources2;

import java.util.HashMap;

@SuppressLint("SetJavaScriptEnabled")
@TargetApi(17)
public class BodyWebFragment extends BodyBaseFragment {

    public static class BodyWebView extends WebView {

        public BodyWebView(Context context) {
            super(context);
        }

        public BodyWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BodyWebView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return super.onTouchEvent(event);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return super.onKeyDown(keyCode, event);
        }

    }

    public class JSInterface {

        @JavascriptInterface
        public void log(String line) {
            Log.d("kula-BodyWebFragment", "js: " + line);
        }

        @JavascriptInterface
        public void onImageClick(String url) {
            Log.d("kula-BodyWebFragment", "JSInterface.onImageClick: " + url);
            notifyImageClick(url);
        }

        @JavascriptInterface
        public void onLinkClick(String url) {
            Log.d("kula-BodyWebFragment", "JSInterface.onLinkClick: " + url);

            notifyLinkClick(url);
        }

        @JavascriptInterface
        public void onVideoClick(String videoId) {
            Log.d("kula-BodyWebFragment", "JSInterface.onVideoClick: " + videoId);

            notifyVideoClick(videoId);
        }

    }

    WebView webView = null;

    /**
     * Both templates are static, so the first instance's onCreate reads them from resources and
     * every later instance in the process shares them.
     */
    static String bodyTemplate = null;
    static String videoTemplate = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources res = getResources();

        if (bodyTemplate == null) {
            bodyTemplate = StringUtils.readAll(res.openRawResource(Resources2.Raws.body_web_fragment__template));
        }

        if (videoTemplate == null) {
            videoTemplate = StringUtils.readAll(res.openRawResource(Resources2.Raws.video__template));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.d("kula-BodyWebFragment", String.format("onCreateView: container w %s h %s", container.getMeasuredWidth(), container.getMeasuredHeight()));
        View view = inflater.inflate(Resources2.Layouts.f_body_web, container, false);

        webView = (WebView) view.findViewById(Resources2.Ids.web);

        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);

            Log.d("kula-BodyWebFragment", "version: " + Build.VERSION.SDK_INT);
            if (Build.VERSION.SDK_INT >= 16) {
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }

            settings.setLoadWithOverviewMode(true);
            settings.setPluginState(WebSettings.PluginState.OFF);

            webView.addJavascriptInterface(new JSInterface(), "Android");
            updateAdapter(getBody());

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // page *should* be loaded at some moment
                    Log.d("kula-BodyWebFragment", "onPageFinished: url = " + url);

                    // After every finished load, calls the page's android__on_page_finished
                    // function, unless the view was destroyed meanwhile.
                    if (webView != null) {
                        webView.loadUrl("javascript:android__on_page_finished()");
                    }
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    if (webView == null) {
                        return;
                    }

                    WebView.HitTestResult result = webView.getHitTestResult();

                    Log.d("kula-BodyWebFragment", String.format("onLoadResource: url = %s, hit_test_result = %s", url, result));

                    // A YouTube video resource that loads while the hit test reports a known
                    // element (type above 0, i.e. not UNKNOWN_TYPE) is stopped; with no hit result
                    // or a non-YouTube URL, loading continues.
                    if (result != null) {
                        if (YoutubeUtil.isYoutubeVideo(1, url)) {
                            if (result.getType() > 0) {
                                view.stopLoading();

                                Log.d("kula-BodyWebFragment", "RESLOAD: " + Uri.parse(url).toString());
                            }
                        }
                    }
                }

                // Returning true keeps the WebView from navigating anywhere, so any navigation the
                // page requests never happens inside this view.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.d("kula-BodyWebFragment", "[!] shouldOverrideUrlLoading: url = " + url);
                    return true;
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {

                // Returning true marks the message as handled after logging it.
                @Override
                public boolean onConsoleMessage(ConsoleMessage cm) {
                    Log.d("kula-BodyWebFragment", cm.message() + " -- From line " +
                            cm.lineNumber() + " of " + cm.sourceId());
                    return true;
                }

                // Full-screen custom views are handed to the chrome client of the activity's
                // VideoWebFragment; with no such fragment the request is ignored.
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    VideoWebFragment fragment = VideoWebFragment.findVideoWebFragment(getActivity());

                    if (fragment != null) {
                        fragment.getChromeClient().onShowCustomView(view, callback);
                    }
                }

                // The requested orientation is dropped and the two-argument form is forwarded.
                @Override
                public void onShowCustomView(View view, int requestedOrientation,
                        CustomViewCallback callback) {
                    VideoWebFragment fragment = VideoWebFragment.findVideoWebFragment(getActivity());

                    if (fragment != null) {
                        fragment.getChromeClient().onShowCustomView(view, callback);
                    }
                }

                @Override
                public void onHideCustomView() {
                    VideoWebFragment fragment = VideoWebFragment.findVideoWebFragment(getActivity());

                    if (fragment != null) {
                        fragment.getChromeClient().onHideCustomView();
                    }
                }

            });
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * The JavaScript interface is removed before destroy so page scripts can no longer call into
     * this fragment; nulling webView turns later callbacks and updateAdapter into no-ops.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (webView != null) {
            webView.removeJavascriptInterface("Android");
            webView.destroy();
        }

        webView = null;
    }

    /**
     * super.setBody stores the body first; updateAdapter then reloads the page only if the view
     * exists.
     */
    @Override
    public void setBody(String body) {
        super.setBody(body);

        updateAdapter(body);
    }

    /**
     * Text zoom in percent, 110 by default; a new value takes effect only at the next
     * updateAdapter, since setTextZoom2 does not reload.
     */
    int textZoom = 110;

    public void setTextZoom2(int textZoom) {
        this.textZoom = textZoom;
    }

    void updateAdapter(String body) {
        if (webView != null) {
            HashMap<String, String> replacements = new HashMap<String, String>();
            replacements.put("body", body);
            replacements.put("font", getString(Resources2.Strings.f_body_web__default_font));

            String html = StringUtils.replacePlaceholders(
                    replacements, bodyTemplate, '#', '#');

            webView.getSettings().setDefaultTextEncodingName("UTF-8");

            html = normalizeSpaces(html);
            html = replaceYoutubeIframes(html);

            Utils.logLines("kula-BodyWebFragment", "html: " + html);

            webView.getSettings().setTextZoom(textZoom);

            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        }
    }

    /**
     * Replaces each U+202F narrow no-break space with an ordinary space.
     */
    String normalizeSpaces(String html) {
        final String kCodePoint = "\u202f";

        return html.replaceAll(kCodePoint, " ");
    }

    String replaceYoutubeIframes(String html) {
        Activity activity = getActivity();
        if (activity != null) {
            final YouTubeInitializationResult availability =
                    YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(activity);
            if (availability == YouTubeInitializationResult.SUCCESS) {
                final HashMap<String, String> replacements = new HashMap<String, String>();
                replacements.put("video_id", "$1");
                return html.replaceAll("<iframe.*?youtube\\.com/embed/(.*?)[\\?\"].*?>.*?</iframe>",
                        StringUtils.replacePlaceholders(replacements, videoTemplate, '#', '#'));
            }
        }

        return html;
    }

}
