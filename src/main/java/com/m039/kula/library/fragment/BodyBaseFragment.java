/*
 * Builds article-body fragments and holds what they share. The static factories pick a native
 * (type 0) or web (type 1) subclass, and fall back to web when BodyElements.isHtmlSupported
 * rejects the body. They put the body into the fragment arguments, and setBody and getBody then
 * read and write that same argument entry, which the subclasses render. Subclasses report taps
 * through the notify methods, which forward them to the registered listeners.
 */
package com.m039.kula.library.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.m039.base.library.item.KContent;
import com.m039.kula.library.activity.YoutubeVideoActivity;
import com.m039.kula.library.item.BodyElements;
import com.m039.kula.library.parsing.BodyUtil;

public class BodyBaseFragment extends ArticleBaseFragment {

    /**
     * Defaults to the web variant; null content yields null.
     */
    public static BodyBaseFragment create(KContent content) {
        return create(content, 1/* web */);
    }

    public static BodyBaseFragment create(KContent content, int type) {
        if (content == null) {
            return null;
        } else {
            return createForBody(content.getBody(), type);
        }
    }

    /**
     * Any type other than 0 or 1 returns null with no arguments set. For example, type 0 with a
     * body that isHtmlSupported refuses becomes type 1 and gets a BodyWebFragment.
     */
    public static BodyBaseFragment createForBody(String body, int type) {
        if (type == 0/* native */) {
            if (!BodyElements.isHtmlSupported(body)) {
                type = 1/* web */;
            }
        }

        BodyBaseFragment bodyFragment = null;

        switch (type) {
            case 0/* native */:
                bodyFragment = new BodyNativeFragment();
                break;
            case 1/* web */:
                bodyFragment = new BodyWebFragment();
                break;
            default:
                break;
        }

        if (bodyFragment != null) {
            Bundle args = new Bundle();
            args.putString("com.m039.kula.library.fragment.extra.body", body);
            bodyFragment.setArguments(args);
        }

        return bodyFragment;
    }

    public void setContent(KContent c) {
        if (c != null) {
            setBody(c.getBody());
        }
    }

    /**
     * Writes only into an existing arguments Bundle, so on a fragment not built by createForBody
     * the body is dropped and getBody keeps returning null.
     */
    public void setBody(String body) {
        if (getArguments() != null) {
            getArguments().putString("com.m039.kula.library.fragment.extra.body", body);
        }
    }

    public String getBody() {
        if (getArguments() != null) {
            return getArguments().getString("com.m039.kula.library.fragment.extra.body", null);
        } else {
            return null;
        }
    }

    public String[] getBodyParts() {
        return BodyUtil.extractImageUrls(getBody());
    }

    public interface ImageClickListener {
        void onImageClick(String url);
    }

    public interface LinkClickListener {
        void onLinkClick(String url);
    }

    public interface VideoClickListener {
        void onVideoClick(String videoId);
    }

    ImageClickListener imageClickListener = null;
    LinkClickListener linkClickListener = null;
    VideoClickListener videoClickListener = null;

    public void setImageClickListener(ImageClickListener l) {
        imageClickListener = l;
    }

    protected void notifyImageClick(String url) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(url);
        }
    }

    public void setLinkClickListener(LinkClickListener l) {
        linkClickListener = l;
    }

    protected void notifyLinkClick(String url) {
        if (linkClickListener != null) {
            linkClickListener.onLinkClick(url);
        }
    }

    /**
     * Without a listener, the video opens in YoutubeVideoActivity, but only when the YouTube API
     * service reports SUCCESS; otherwise the tap is ignored.
     */
    protected void notifyVideoClick(String videoId) {
        if (videoClickListener != null) {
            videoClickListener.onVideoClick(videoId);
        } else {
            // default behaviour
            Activity activity = getActivity();
            if (activity != null) {
                final YouTubeInitializationResult availability =
                        YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(activity);
                if (availability == YouTubeInitializationResult.SUCCESS) {
                    activity.startActivity(YoutubeVideoActivity.createIntent(activity,
                            videoId));
                }
            }
        }
    }

    /**
     * Image and link listeners are cleared here, so callers must register them again after the
     * view is recreated; the video listener is left in place.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        imageClickListener = null;
        linkClickListener = null;
    }
}
