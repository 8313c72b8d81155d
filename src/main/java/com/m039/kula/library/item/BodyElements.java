/*
 * Classifies jsoup body elements as text, image or gallery by asking each widget class's
 * predicate, and inflates the matching layout for one element. The checks always run in that
 * order, so an element that matches several predicates is treated as the first one it matches.
 */
package com.m039.kula.library.item;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m039.kula.library.parser.BodyParser;
import com.m039.kula.library.resources.Resources2;
import com.m039.kula.library.widget.GalleryElementView;
import com.m039.kula.library.widget.ImageElementView;
import com.m039.kula.library.widget.TextElementView;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BodyElements {

    /**
     * Single-method callback that receives one body element.
     */
    public interface ElementSetter {
        void setElement(Element element);
    }

    public static boolean isHtmlSupported(String html) {
        Elements elements = BodyParser.parse(html);
        return areElementsSupported(elements);
    }

    /**
     * An empty list counts as supported; the scan stops and logs at the first element that no
     * predicate accepts.
     */
    public static boolean areElementsSupported(Elements e) {
        boolean result = true;
        for (Element _e : e) {
            if (!TextElementView.isTextElement(_e) &&
                    !ImageElementView.isImageElement(_e) &&
                    !GalleryElementView.isGalleryElement(_e)) {
                result = false;
                Log.d("kula-BodyElement", String.format("isSupported[-] at 'e' = %s, with 'parent' = %s", _e, _e.parent()));
                break;
            }
        }
        return result;
    }

    public static int getElementType(Element e) {
        // Codes: text 0, gallery 1, image 2, and -1 for null or unrecognised elements; image is
        // tested before gallery even though its code is higher.
        int result = -1;
        if (e != null) {
            if (TextElementView.isTextElement(e)) {
                result = 0;
            } else if (ImageElementView.isImageElement(e)) {
                result = 2;
            } else if (GalleryElementView.isGalleryElement(e)) {
                result = 1;
            }
        }
        return result;
    }

    public static int getElementTypeCount() {
        // Fixed value; every non-negative code from getElementType falls below it.
        return 4;
    }

    public static View inflateElementView(Element element, ViewGroup parent) {
        View result = null;

        // A null element throws, and an element no predicate accepts returns null. Views are
        // inflated without attaching, so the caller must add them to parent.
        if (element == null) {
            throw new RuntimeException("You're insane");
        } else {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (TextElementView.isTextElement(element)) {
                result = inflater.inflate(Resources2.Layouts.e_native_body__text, parent, false);
            } else if (ImageElementView.isImageElement(element)) {
                result = inflater.inflate(Resources2.Layouts.e_native_body__image, parent, false);
            } else if (GalleryElementView.isGalleryElement(element)) {
                result = inflater.inflate(Resources2.Layouts.e_native_body__gallery, parent, false);
            }
        }

        return result;
    }
}
