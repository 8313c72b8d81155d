/*
 * Shows a jsoup element matched by isGalleryElement as raw markup. setElement stores the element
 * and writes its full HTML string, from toString, into the child text view. The text view is
 * looked up in onFinishInflate, and no text is set there. An element set before inflation finishes
 * is therefore not shown until it is set again.
 */
package com.m039.kula.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.m039.kula.library.item.BodyElements;
import com.m039.kula.library.resources.Resources2;

import org.jsoup.nodes.Element;

public class GalleryElementView extends FrameLayout implements BodyElements.ElementSetter {

    /* *********************************************
     *
     * static methods
     *
     **********************************************/

    public static boolean isGalleryElement(
            Element e
    ) {
        // Matches only a div whose class attribute is exactly utpub-gallery. A div that has other
        // classes as well does not match.
        return e.tagName().equals("div") && e.className().equals("utpub-gallery");
    }

    /* *********************************************
     *
     * constructors
     *
     **********************************************/

    public GalleryElementView(
            Context context
    ) {
        super(context);
    }

    public GalleryElementView(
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

    /* *********************************************
     *
     * overriding
     *
     **********************************************/

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(Resources2.Ids.text);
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
        updateText();
    }

    /**
     * Nothing happens while the element or the text view is missing, so a null element leaves the
     * previous text in place.
     */
    private void updateText() {
        if (mElement != null) {
            if (textView != null) {
                textView.setText(mElement.toString());
            }
        }
    }
}
