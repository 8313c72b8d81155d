/*
 * Shows a paragraph from parsed article HTML as styled text. isTextElement accepts a p, or a div
 * whose only child is a p. setElement stores the element and renders the paragraph's inner HTML
 * through Html.fromHtml, taking the first child in the div case. The text view is bound in
 * onFinishInflate without redrawing, so an element set earlier appears only when it is set again.
 */
package com.m039.kula.library.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.m039.kula.library.item.BodyElements;
import com.m039.kula.library.resources.Resources2;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TextElementView extends FrameLayout implements BodyElements.ElementSetter {

    /* *********************************************
     *
     * static methods
     *
     **********************************************/

    public static boolean isTextElement(
            Element e
    ) {
        boolean value = false;

        final String tagName = e.tagName();
        // A div with two children, such as a p and an img, is rejected even when the first child
        // is the p. Any other tag is accepted only if it is a p itself.
        if (tagName.equals("div")) {
            Elements children = e.children();
            if (children.size() == 1) {
                value = children.get(0).tagName().equals("p");
            }
        } else {
            value = tagName.equals("p");
        }

        return value;
    }

    /* *********************************************
     *
     * constructors
     *
     **********************************************/

    public TextElementView(
            Context context
    ) {
        super(context);
    }

    public TextElementView(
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

    private void updateText() {
        if (mElement != null) {
            if (mElement.tagName().equals("p")) {
                if (textView != null) {
                    // html() returns the inner markup, so the p tag itself is not passed to
                    // fromHtml.
                    textView.setText(Html.fromHtml(mElement.html()));
                }
            } else {
                if (textView != null) {
                    // This relies on isTextElement: the element must have a first child, otherwise
                    // child(0) throws. The attributes of the wrapping div are not shown.
                    textView.setText(Html.fromHtml(mElement.child(0).html()));
                }
            }
        }
    }
}
