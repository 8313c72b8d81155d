// Stand-in for the obfuscated HockeyApp SDK (not served by any registry): the crash manager
// registration. It sends the saved crash reports (d_2.crashes) to the app's crashes route below the
// string resource "hockey_app__base_url" (base url + app id + "/crashes", form field "raw"); those
// the server did not take are saved again. Without that setting they stay saved.
package net.hockeyapp.android;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class i {

    private static final String TAG = "HockeyApp-CrashManager";

    /** The app ids the crash manager was registered with, oldest first. */
    public static final List<String> registrations = Collections.synchronizedList(new ArrayList<String>());

    /** Registers the crash manager of appId for this activity and sends the saved crashes. */
    public static void a(Activity activity, String appId) {
        registrations.add(appId);
        int baseUrlId = activity.getResources().getIdentifier("hockey_app__base_url", "string", activity.getPackageName());
        final List<Throwable> saved = new ArrayList<Throwable>();
        synchronized (d_2.crashes) {
            if (baseUrlId != 0) {
                saved.addAll(d_2.crashes);
                d_2.crashes.clear();
            }
        }
        if (saved.isEmpty()) {
            return;
        }
        final String url = activity.getString(baseUrlId) + appId + "/crashes";
        final String header = "Package: " + activity.getPackageName() + "\nAndroid: " + Build.VERSION.RELEASE
                + "\nManufacturer: " + Build.MANUFACTURER + "\nModel: " + Build.MODEL + "\n\n";
        new Thread() {
            @Override
            public void run() {
                // the ones the server did not take are saved again, before any saved meanwhile
                List<Throwable> kept = new ArrayList<Throwable>();
                for (Throwable crash : saved) {
                    StringWriter trace = new StringWriter();
                    crash.printStackTrace(new PrintWriter(trace));
                    if (!send(url, header + trace)) {
                        kept.add(crash);
                    }
                }
                d_2.crashes.addAll(0, kept);
            }
        }.start();
    }

    /** Posts one report; true when the server took it. */
    private static boolean send(String url, String raw) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(("raw=" + URLEncoder.encode(raw, "UTF-8")).getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            return code / 100 == 2;
        } catch (Exception e) {
            Log.w(TAG, "crash report not sent", e);
            return false;
        }
    }
}
