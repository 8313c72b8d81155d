/*
 * Static helpers with no common thread: a blocking GET that pulls a JSON object out of the
 * response body, setting up an on-disk HTTP response cache, reading a stream as text, MD5 hex
 * hashing, text dumps of lists and maps, asset fonts for TextViews, soft keyboard control,
 * joining, relative time text and screen size. Most methods stand alone. setFont shares
 * typefaceCache across calls, keyed by font file name, so each asset font is created once per
 * process and then reused.
 */
package com.m039.base.library;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.m039.base.library.report.CrashUtil;
import com.m039.base.library.util.ResourceUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Misc utils.
 */
public class Utils {

    static Map<String, URL> urlCache = new HashMap<String, URL>();

    /**
     * Runs the GET on the calling thread, so it belongs off the main thread. Returns null when
     * there is no entity, when there are no braces, or when the braced text is not an object.
     * IOException and JSONException are logged, not thrown.
     */
    static public JSONObject getJson(String url) {
        JSONObject json = null;

        Log.d("jsmith-Utils", "getJson url [" + url + "]");

        // A new client is made for each call, and the finally block shuts down its connection
        // manager on every path.
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpGet httpGet = new HttpGet(url);
            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity httpEntity = response.getEntity();

            if (httpEntity != null) {
                String JSONResponse = EntityUtils.toString(httpEntity, "UTF-8");

                // Only the span from the first '{' to the last '}' is parsed, which drops any
                // wrapper around the object. For the body cb({"a":1}); the indexes are 3 and 9,
                // giving {"a":1}.
                int idx_1 = JSONResponse.indexOf('{');
                int idx_2 = JSONResponse.lastIndexOf('}');

                if (idx_1 != -1 && idx_2 != -1) {
                    Object newJson = new JSONTokener(JSONResponse.substring(idx_1, idx_2 + 1)).nextValue();

                    // Because the substring starts with '{', nextValue either yields a JSONObject
                    // or throws, so this check only guards the cast.
                    if (newJson instanceof JSONObject)
                        json = (JSONObject) newJson;
                }
            }
        } catch (IOException e) {
            Log.e("jsmith-Utils", e.getLocalizedMessage());
        } catch (JSONException e) {
            Log.e("jsmith-Utils", e.getLocalizedMessage());
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        return json;
    }

    public static final Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    private static final long HTTP_CACHE_SIZE = 100 * 1024 * 1024; // 100 MiB

    /**
     * Caps the cache in the "http" folder of the app cache directory at 104857600 bytes. The
     * platform class is reached through reflection, so this code still loads where that class is
     * absent. Any exception there falls back to the library cache, and a failure of that cache is
     * only logged.
     */
    public static void installResponseCache(Context context) {
        File httpCacheDir = new File(context.getCacheDir(), "http");

        try {
            // use reflection to activate the saving response cache API.
            Class.forName("android.net.http.HttpResponseCache")
                    .getMethod("install", File.class, long.class)
                    .invoke(null, httpCacheDir, HTTP_CACHE_SIZE);
        } catch (Exception httpResponseCacheNotAvailable) {
            Log.d("jsmith-Utils", "android.net.http.HttpResponseCache not available, probably because we're running on a pre-ICS version of Android. Using com.integralblue.httpresponsecache.HttpHttpResponseCache.");

            try {
                com.integralblue.httpresponsecache.HttpResponseCache.install(
                        httpCacheDir,
                        HTTP_CACHE_SIZE);
            } catch (Exception e) {
                Log.wtf("jsmith-Utils", "Failed to set up com.integralblue.httpresponsecache.HttpResponseCache", e);
            }
        }
    }

    /**
     * Reads UTF-8 text in chunks of up to 65536 chars until read returns -1; a read of 0 just
     * loops again. Any exception discards the partial text and returns null. The stream is not
     * closed here, so the caller still owns it.
     */
    public static String streamToString(InputStream stream) {
        int n = 0;
        char[] buffer = new char[1024 * 64];
        StringBuilder out = new StringBuilder();
        String value;

        try {
            Reader in = new InputStreamReader(stream, "UTF-8");

            do {
                n = in.read(buffer, 0, buffer.length);
                if (n > 0) {
                    out.append(buffer, 0, n);
                }
            } while(n >= 0);
        } catch (Exception e) {
            return null;
        }

        value = out.toString();

        return value;
    }

    /**
     * Null input gives null, and a missing MD5 algorithm gives "". getBytes uses the platform
     * default charset, so non-ASCII input can hash differently on another charset.
     */
    public static String md5(String s) {
        String hashword = null;

        if (s == null) {
            hashword = null;
        } else {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(s.getBytes());
                byte[] digest = md5.digest();

                StringBuffer result = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    // Masking with 0xFF makes the byte unsigned, so -1 prints as ff rather than
                    // ffffffff. toHexString adds no leading zero, so the byte 0x0a appends just a,
                    // and the result can be shorter than 32 chars.
                    result.append(Integer.toHexString(0xFF & digest[i]));
                }
                hashword = result.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hashword = "";
            }
        }
        return hashword;
    }

    /**
     * Writes a header, then one line per element indented by two spaces. Prefix L with [a, b]
     * gives "L [2]", then "  a" and "  b", each ending in a newline. A null list gives "", and
     * mapToString uses the same layout with key => value lines.
     */
    public static String listToString(String prefix, List<?> list) {
        String res = "";

        if (list != null) {
            StringBuilder text = new StringBuilder();

            Iterator<?> iterator = list.iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                text.append("  " + obj + "\n");
            }

            res += prefix + " [" + list.size() + "]\n" + text.toString();
        }

        return res;
    }

    public static String mapToString(String prefix, Map<?, ?> map) {
        String res = "";
        if (map != null) {
            StringBuilder text = new StringBuilder();

            Iterator<?> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();

                text.append("  " + obj + " => " + map.get(obj) + "\n");
            }

            res += prefix + " [" + map.size() + "]\n" + text.toString();
        }

        return res;
    }

    /**
     * A name that ResourceUtils.isValidString rejects resets the view to Typeface.DEFAULT.
     * Otherwise aliases are turned into file names, and the typeface comes from typefaceCache or
     * from an exact, case-sensitive match in assets/fonts. In both cases the view's current style,
     * such as bold, is kept. Misses are not cached, so every call with a missing name rescans the
     * folder and reports again.
     */
    public static void setFont(TextView view, String font) {
        boolean found = false;

        if (!ResourceUtils.isValidString(font)) {
            Typeface oldTypeface = view.getTypeface();
            if (oldTypeface != null) {
                view.setTypeface(Typeface.DEFAULT, oldTypeface.getStyle());
            } else {
                view.setTypeface(Typeface.DEFAULT);
            }
        } else {
            // Map style aliases to font files.
            if (font.equals("auth") || font.equals("button")) {
                font = "PFDinTextCompPro-Regular.ttf";
            } else {
                if (font.equals("main_story_title") || font.equals("filter")) {
                    font = "HelveticaNeueCondensedBold.ttf";
                } else if (font.equals("main_story_body")) {
                    font = "arial.ttf";
                }
            }

            Context context = view.getContext();
            AssetManager tf = context.getAssets();
            if (typefaceCache.get(font) != null) {
                Typeface oldTypeface = view.getTypeface();
                if (oldTypeface != null) {
                    view.setTypeface(typefaceCache.get(font), oldTypeface.getStyle());
                } else {
                    view.setTypeface(typefaceCache.get(font));
                }
            } else {
                try {
                    for (String file : tf.list("fonts")) {
                        if (file.equals(font)) {
                            File fontFile = new File("fonts", file);

                            if (typefaceCache.get(font) == null)
                                typefaceCache.put(font, Typeface.createFromAsset(tf, fontFile.toString()));

                            Typeface newTypeface = typefaceCache.get(font);

                            Typeface oldTypeface = view.getTypeface();
                            if (oldTypeface != null) {
                                view.setTypeface(newTypeface, oldTypeface.getStyle());
                            } else {
                                view.setTypeface(newTypeface);
                            }

                            found = true;
                            break;
                        }
                    }
                    if (found == false) {
                        CrashUtil.reportMessage("Font file not found: " + font);
                    }
                } catch (IOException e) {
                    Log.e("jsmith-Utils", "I couldn't set font face to the TextView");
                }
            }
        }
    }

    /**
     * Null, empty and one-char input all return null, so "a" gives null, while "hELLO" gives
     * "Hello". Lowercasing uses English rules whatever the device locale.
     */
    public static String capitalize(String s) {
        String res = null;

        if (s != null && s.length() > 1)
            res = Character.toUpperCase(s.charAt(0)) + s.substring(1).toLowerCase(Locale.ENGLISH);

        return res;
    }

    /**
     * toggleSoftInput flips the keyboard state, so calling this while the keyboard is showing can
     * hide it. The EditText only supplies a Context.
     */
    public static void showSoftInput(EditText view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideSoftInput(EditText view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * split drops trailing empty strings, so a final newline logs no blank entry.
     */
    public static void logLines(String tag, String s) {
        String[] lines = s.split("\n");
        for (String line : lines) {
            Log.d(tag, line);
        }
    }

    /**
     * Adds the separator after every element, then trims the last one: [a, b] with ", " builds "a,
     * b, " and returns "a, b". An empty array returns "" because the trim is skipped.
     */
    public static String join(Object[] object, String s) {
        StringBuilder builder = new StringBuilder();

        for (Object o : object)
            builder.append(o + s);

        if (object.length >= 1) {
            int length = builder.length();
            builder.delete(length - s.length(), length);
        }

        return builder.toString();
    }

    /**
     * timestamp is in seconds and is scaled to milliseconds, so 90 becomes 90000 before it is
     * compared with the current time.
     */
    public static String formatRelativeTime(long timestamp) {
        Long now = System.currentTimeMillis();
        Long msTimestamp = timestamp * 1000;
        String ret = (String)DateUtils.getRelativeTimeSpanString(msTimestamp, now, 0);
        return ret;
    }

    /**
     * Returns current screen size.
     *
     * @return Point instance with width and height.
     */
    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        return size;
    }

}
