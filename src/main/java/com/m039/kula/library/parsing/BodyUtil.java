/*
 * Parses the HTML bodies of KContent items with jsoup to pull out image URLs and plain text, and
 * to compute BodyInfo flags that compare the item's own image and preview against its body. Each
 * method returns an empty or default result for null input instead of throwing.
 */
package com.m039.kula.library.parsing;

import android.net.Uri;
import android.util.Log;

import com.m039.base.library.item.KContent;
import com.m039.base.library.report.CrashUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BodyUtil {

    private static final String TAG = "kula-BodyUtil";

    /* KContent */

    public static String[] extractImageUrls(String html) {
        String[] urls;

        if (html == null) {
            urls = new String[0];
        } else {
            ArrayList<String> list = new ArrayList<>();
            Document doc = Jsoup.parseBodyFragment(html);
            for (Element e : doc.body().getElementsByTag("img")) {
                // Without a base URI a relative src cannot be resolved and comes back empty, but
                // it is still added to the list.
                String absUrl = e.absUrl("src");
                list.add(absUrl);
            }
            urls = list.toArray(new String[list.size()]);
        }

        return urls;
    }

    public static String extractBodyText(KContent i) {
        String bodyText;
        if (i == null || i.getBody() == null) {
            bodyText = "";
        } else {
            Document doc = Jsoup.parseBodyFragment(i.getBody());
            bodyText = doc.body().text();
        }
        return bodyText;
    }

    /* BodyInfo */

    public static BodyInfo parseBodyInfo(KContent item) {
        BodyInfo bodyInfo;

        if (item == null || item.getBody() == null) {
            bodyInfo = new BodyInfo();
        } else {
            bodyInfo = new BodyInfo();

            try {
                Document doc = Jsoup.parseBodyFragment(item.getBody());
                Element body = doc.body();
                String img = item.getImg();

                if (img != null) {
                    Elements elements = body.getElementsByTag("img");
                    if (elements.size() > 0) {
                        try {
                            String targetSegment = Uri.parse(img).getLastPathSegment();
                            Uri uri2 = Uri.parse(elements.first().attr("src"));
                            String firstImgSegment = uri2.getLastPathSegment();

                            if (targetSegment.equals(firstImgSegment)) {
                                bodyInfo.firstImageMatches = true;
                            }

                            // Scans every body image, including the first, and stops at the first
                            // match.
                            Iterator<Element> iterator = elements.iterator();
                            while (iterator.hasNext()) {
                                Element e = iterator.next();
                                Uri uri = Uri.parse(e.attr("src"));
                                String targetSegment2 = uri.getLastPathSegment();

                                if (targetSegment.equals(targetSegment2)) {
                                    bodyInfo.containsImage = true;
                                    break;
                                }
                            }
                        } catch (NullPointerException e) {
                            bodyInfo.containsImage = false;
                        }
                    }
                }

                String preview = item.getPreview();
                if (preview != null) {
                    // The preview is reduced to plain text first; a preview with no text sets both
                    // flags, since every string contains and starts with it.
                    Document previewDoc = Jsoup.parseBodyFragment(preview);
                    String firstText = previewDoc.body().text();
                    String bodyText = body.text();

                    if (bodyText.contains(firstText)) {
                        bodyInfo.containsTitle = true;
                    }

                    if (bodyText.startsWith(firstText)) {
                        bodyInfo.startsWithTitle = true;
                    }
                }

                Log.d(TAG, String.format("parseBodyForBodyInfo: bodyInfo : %s , title = %s", bodyInfo, item.getTitle()));
            } catch (Exception e) {
                CrashUtil.report(e);
            }
        }

        return bodyInfo;
    }

    /**
     * All flags start false; containsTitle and startsWithTitle are derived from the item's
     * preview, not from its title.
     */
    public static class BodyInfo {

        public boolean containsImage = false;
        public boolean firstImageMatches = false;
        public boolean containsTitle = false;
        public boolean startsWithTitle = false;

        @Override
        public String toString() {
            return String.format("ci: %s, iIF: %s, cp: %s, swp: %s",
                    containsImage,
                    firstImageMatches,
                    containsTitle,
                    startsWithTitle);
        }
    }
}
