/*
 * Renders an image taken from parsed article HTML. isImageElement decides whether an element fits,
 * and setElement stores it and fills an image view and an optional caption. The image URL is the
 * src of the element itself when it is an img, and otherwise the src of its first child; Picasso
 * loads that URL into the image view. The caption is the inner HTML of the second child, passed
 * through Html.fromHtml, and the caption view is hidden when there is no second child. The views
 * are bound in onFinishInflate, so an element set before that is not drawn until it is set again.
 */
package com.m039.kula.library.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.m039.kula.library.item.BodyElements;
import com.m039.kula.library.resources.Resources2;
import com.squareup.picasso.Picasso;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ImageElementView extends FrameLayout implements BodyElements.ElementSetter {

    /* *********************************************
     *
     * static methods
     *
     **********************************************/

    public static boolean isImageElement(
            Element e
    ) {
        // Three shapes are accepted: a bare img, an a whose first child is an img, or a div with
        // class exactly utpub-gallery whose first child is an img. That gallery div also satisfies
        // GalleryElementView.isGalleryElement.
        if (e.tagName().equals("img")) {
            return true;
        } else if (e.tagName().equals("a")) {
            Elements children = e.children();
            if (children.size() >= 1) {
                return children.get(0).tagName().equals("img");
            }
        } else if (e.tagName().equals("div")) {
            if (e.className().equals("utpub-gallery")) {
                Elements children = e.children();
                if (children.size() >= 1) {
                    return children.get(0).tagName().equals("img");
                }
            }
        }

        return false;
    }

    /* *********************************************
     *
     * constructors
     *
     **********************************************/

    public ImageElementView(
            Context context
    ) {
        super(context);
    }

    public ImageElementView(
            Context context,
            AttributeSet attrs
    ) {
        super(context, attrs);

    }

    /* *********************************************
     *
     * vars
     *
     **********************************************/

    TextView textView = null;
    ImageView imageView = null;

    /* *********************************************
     *
     * overriding
     *
     **********************************************/

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(Resources2.Ids.text);
        imageView = (ImageView) findViewById(Resources2.Ids.image);
    }

    /* *********************************************
     *
     * ElementSetter
     *
     **********************************************/

    private Element mElement = null;

    public Element getElement() {
        return mElement;
    }

    @Override
    public void setElement(Element element) {
        mElement = element;
        updateViews();
    }

    private void updateViews() {
        if (mElement != null) {
            // imageView update
            if (imageView != null) {
                Element img = null;
                if (mElement.tagName().equals("img")) {
                    img = mElement;
                } else {
                    // For an element that is not an img, this relies on isImageElement having
                    // checked that its first child is the img. An element with no children would
                    // make child(0) throw.
                    img = mElement.child(0);
                }

                String imgSrc = img.attr("src");
                // The src attribute is passed as written, and Picasso loads it into the view
                // asynchronously.
                Picasso.with(getContext()).load(imgSrc).into(imageView);
            }

            // textView update
            if (textView != null) {
                Elements children = mElement.children();
                // A bare img has no children, so its caption is always hidden. For an a or div
                // wrapper, the second child is the caption.
                if (children.size() > 1) {
                    Element child = children.get(1);
                    textView.setText(Html.fromHtml(child.html()));
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }
}
