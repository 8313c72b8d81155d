/*
 * Turns an HTML text into a flat list of top-level jsoup elements. First it unescapes literal `\n`
 * and `\"` and turns `br` tags into newlines. Then it parses the text as a body fragment and
 * rebuilds the body's top-level children. Lone `center`, `span` and `b` elements are wrapped in
 * `p`, `photos` divs are flattened into gallery and paragraph elements, and empty `p`, `strong`
 * and `div` elements are dropped. Callers use only the static `parse`; the lazily made instance
 * holds no fields.
 */
package com.m039.kula.library.parser;

import android.util.Log;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BodyParser {

    private static BodyParser instance = null;

    private static BodyParser getInstance() {
        if (instance == null) {
            instance = new BodyParser();
            Log.d("kula-BodyParser", "BodyParser.getInstance");
        }

        return instance;
    }

    /**
     * Returns null for a null body.
     */
    public static Elements parse(final String body) {
        return getInstance().parseBody(body);
    }

    private Elements parseBody(final String body) {
        if (body == null)
            return null;

        String content = cleanHtml(body);
        Element root = Jsoup.parseBodyFragment(content).body();

        appendKeptChildren(root);

        return root.children();
    }

    /**
     * The first pattern matches a backslash followed by `n` and makes it a real newline. The
     * second turns a backslash followed by a quote into a plain quote. The third matches from
     * `<br` to the nearest `>`, so "a<br/>b" and "a<br>b" both become "a", newline, "b".
     */
    private String cleanHtml(final String unclean) {
        return unclean
                .replaceAll("\\\\n",  "\n")   // new line
                .replaceAll("\\\\\"", "\"")   // double quotes
                .replaceAll("\\<br.*?/?\\>",  "\n");   // to new line
    }

    /**
     * Each top-level child is detached by `collectChild` while being sorted into `children`. The
     * kept ones are then appended back, so the body ends with only them, in collection order.
     */
    private void appendKeptChildren(final Element root) {
        // `children()` returns a separate list, so the removals done during the loop do not
        // disturb it.
        Elements elements = root.children();
        Elements children = new Elements();

        for (Element e: elements) {
            collectChild(children, root, e);
        }

        // empty paragraphs, strong and div elements are dropped
        for (Element element: children) {
            final String name = element.tagName();
            // A `span`, `center` or `b` that was wrapped in `p` always passes this check, because
            // the new `p` contains the original element.
            if ((name.equals("p") || name.equals("strong") || name.equals("div"))
                    && element.html().isEmpty()) {
                continue;
            }
            root.appendChild(element);
        }
    }

    /**
     * Decides what, if anything, `e` contributes to `list`, then always detaches `e` from `root`.
     * Elements put in `list` from inside `e`'s subtree stay attached there until `appendChild`
     * later moves them under `root`.
     */
    private void collectChild(final Elements list, final Element root, Element e) {
        Log.d("kula-BodyParser", String.format("modifyAndAppend, t: %s, cn: %s", e.tagName(), e.className()));

        final String name = e.tagName();
        // Only a childless `center`, `span` or `b` is kept. One that has child elements is removed
        // and collected nowhere, so it vanishes from the output.
        if (name.equals("center") || name.equals("span") || name.equals("b")) {
            Elements children = e.children();
            if (children.size() == 0) {
                // `wrap` puts the new `p` in `e`'s place, and `e` is reassigned to that `p`. The
                // final `remove()` therefore detaches the wrapper, not just the inner element,
                // which would otherwise leave the `p` in `root`.
                e = e.wrap("<p></p>").parent();
                list.add(e);
            }
        } else if (name.equals("div") && e.className().equals("photos")) {
            Elements photos = e.children();
            if (photos.size() > 0) {
                // Only the first child of the `photos` div is examined, and it must itself be a
                // div; every other child is lost.
                Element containerDiv = photos.get(0);
                if (containerDiv.tagName().equals("div")) {
                    Elements div = containerDiv.children();
                    // Matches a container with exactly two divs whose first is the gallery, for
                    // example `<div class="utpub-gallery">` followed by a caption div. The caption
                    // becomes a `p` inside the gallery, and only the gallery is collected.
                    if (div.size() == 2 && div.get(0).tagName().equals("div")
                            && div.get(0).className().equals("utpub-gallery")
                            && div.get(1).tagName().equals("div")) {
                        div.get(1).tagName("p");
                        // `appendChild` moves the node out of `containerDiv`. The `div` list is a
                        // separate snapshot, so `div.get(0)` is unaffected.
                        div.get(0).appendChild(div.get(1));
                        list.add(div.get(0));
                    } else {
                        // Fallback layout: gallery divs are kept as they are, other divs are
                        // renamed to `p`, and non-div children are dropped.
                        for (Element child: div) {
                            if (child.tagName().equals("div")) {
                                if (child.className().equals("utpub-gallery")) {
                                    list.add(child);
                                    continue;
                                }

                                child.tagName("p");
                                list.add(child);
                            }
                        }
                    }
                }
            }
        } else {
            // Any other element, including divs of other classes, is collected unchanged.
            list.add(e);
        }

        e.remove();
    }

}
