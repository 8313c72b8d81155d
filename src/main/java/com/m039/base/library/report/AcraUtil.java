/*
 * Sets up crash reporting through ACRA and, when configured, replaces its sender with a nested
 * sender that posts form-encoded reports over HTTP. initAcra must run first. It initialises ACRA,
 * installs a configuration carrying the form key, and then lets configureReporter choose the
 * sender. sendBugReport reuses the same path for user feedback: it stores email, comment and
 * screenshot URL as ACRA custom data and triggers a silent report. The sender checks a flag in
 * that shared custom data to tell feedback from a crash, and clears all four keys after each
 * attempt.
 */
package com.m039.base.library.report;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.m039.base.library.AppInfo;
import com.m039.base.library.resources5.Resources2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.ErrorReporter;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class AcraUtil {

	/**
	 * Always returns true, because ACRA sends the report in the background and a send failure
	 * never reaches the caller. Requires initAcra to have run.
	 */
	public static boolean sendBugReport(String email, String description, String screenshotUrl) {
		ErrorReporter reporter = ACRA.getErrorReporter();
		reporter.putCustomData("from_send_bug_bug", "true");
		reporter.putCustomData("email", email);
		reporter.putCustomData("comment", description);
		reporter.putCustomData("screenshot_url", screenshotUrl);
		// A silent report with a null throwable makes ACRA send a report without crashing the app,
		// and the sender reads the custom data set above.
		reporter.handleSilentException(null);
		return true;
	}

    /**
     * ACRA must be initialised before its configuration is built and installed. The form key must
     * be in the installed configuration because the sender builds its target path from
     * ACRA.getConfig().formKey().
     */
    public static void initAcra(Application application) {
        Log.d("m039-ACRAUtil", "onApplicationCreate");

        ACRA.init(application);

        ACRAConfiguration config = ACRA.getNewDefaultConfig(application);

        // 1. setup form key
        config.setFormKey(application.getString(Resources2.StringIds.acra_form_key));
        Log.d("m039-ACRAUtil", "  form-key: " + config.formKey());

        // 2. setup debugability
        if (AppInfo.debugFlag) {
            config.setSendReportsInDevMode(true);
        }

        ACRA.setConfig(config);

        // 3. configure reporter
        configureReporter(application);
    }

    /**
     * Installs the custom sender only when the form key string equals the API key string;
     * otherwise ACRA keeps the sender it already has.
     */
    private static void configureReporter(Application application) {
        String acraFormKey = application.getString(Resources2.StringIds.acra_form_key);
        String hockeyAppApiKey = application.getString(Resources2.StringIds.hockey_app_api_key);

        if (acraFormKey != null && acraFormKey.equals(hockeyAppApiKey)) {
            // An optional string "hockey_app__base_url" points the reports at another server.
            int baseUrlId = application.getResources().getIdentifier("hockey_app__base_url", "string", application.getPackageName());
            // getIdentifier returns 0 when no such string resource exists, and the built-in base
            // URL is then kept.
            if (baseUrlId != 0) {
                HockeyAppReporter.baseUrl = application.getString(baseUrlId);
            }
            ACRA.getErrorReporter().setReportSender(new HockeyAppReporter());
            Log.d("m039-ACRAUtil", "  use hockey-app reporter");
        } else {
            Log.d("m039-ACRAUtil", "  use default reporter");
        }
    }

    /**
     * Send crash to hockeyapp.net
     */
    private static class HockeyAppReporter implements ReportSender {
        /**
         * Static, so configureReporter can override it before the sender is installed. The target
         * is baseUrl + form key + crashesPath; a form key of abc gives baseUrl followed by
         * abc/crashes.
         */
        private static String baseUrl = "https://rink.hockeyapp.net/api/2/apps/";
        private static String crashesPath = "/crashes";

        @Override public void send(CrashReportData report) throws ReportSenderException {
            ErrorReporter reporter = ACRA.getErrorReporter();
            // Only the exact string "true" left by sendBugReport marks feedback; a missing flag
            // means an ordinary crash report.
            boolean isFeedback = "true".equals(reporter.getCustomData("from_send_bug_bug"));
            String reportText = buildReportText(report, ACRA.getErrorReporter(), isFeedback);
            String appPath = baseUrl + ACRA.getConfig().formKey() + crashesPath;
            ReportSenderException failure = null;
            HttpClient httpClient = new DefaultHttpClient();
            try {
                HttpPost httpPost = new HttpPost(appPath);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("raw", reportText));
                nameValuePairs.add(new BasicNameValuePair("userID", report.get(ReportField.INSTALLATION_ID)));
                // Feedback takes contact and description from the custom data stored by
                // sendBugReport, while crash reports take them from the fields ACRA collected.
                if (isFeedback) {
                    nameValuePairs.add(new BasicNameValuePair("contact", reporter.getCustomData("email")));
                    nameValuePairs.add(new BasicNameValuePair("description", reporter.getCustomData("comment")));
                } else {
                    nameValuePairs.add(new BasicNameValuePair("contact", report.get(ReportField.USER_EMAIL)));
                    nameValuePairs.add(new BasicNameValuePair("description", report.get(ReportField.USER_COMMENT)));
                }
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

                // A non-2xx status or any exception is printed and rethrown as
                // ReportSenderException after the custom data below is cleared.
                HttpResponse response = httpClient.execute(httpPost);
                if (response.getEntity() != null) {
                    response.getEntity().consumeContent();
                }
                int status = response.getStatusLine().getStatusCode();
                // Integer division keeps only the status class. 201 / 100 is 2 and passes, while
                // 302 / 100 is 3 and 404 / 100 is 4, so both fail.
                if (status / 100 != 2) {
                    throw new IOException("Unexpected HTTP status " + status);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failure = new ReportSenderException("Failed to send report", e);
            } finally {
                httpClient.getConnectionManager().shutdown();
            }

            // Cleared after every attempt, successful or not, so a later crash report is not taken
            // for feedback or given a stale email and comment.
            reporter.putCustomData("email", null);
            reporter.putCustomData("comment", null);
            reporter.putCustomData("screenshot_url", null);
            reporter.putCustomData("from_send_bug_bug", null);
            // Rethrown only after the cleanup above, so ACRA still learns that the send failed.
            if (failure != null) {
                throw failure;
            }
        }

        /**
         * Builds the raw body from the header lines, a blank line, and then either the
         * BUG_FEEDBACK marker or the stack trace. The user's email, comment and screenshot URL are
         * included only for feedback.
         */
        private String buildReportText(CrashReportData report, ErrorReporter errorReporter, Boolean feedback){
            Date currentDate = new Date();
            StringBuilder builder = new StringBuilder();

            builder.append("Package: " + report.get(ReportField.PACKAGE_NAME)+"\n");
            builder.append("Version: " + report.get(ReportField.APP_VERSION_CODE) + "\n");
            builder.append("Android: " + report.get(ReportField.ANDROID_VERSION) + "\n");
            // Manufacturer and date come from the device at send time, not from the collected
            // report.
            builder.append("Manufacturer: " + Build.MANUFACTURER+"\n");
            builder.append("Model: " + report.get(ReportField.PHONE_MODEL) + "\n");
            builder.append("Date: " + currentDate + "\n");
            if (feedback) {
                builder.append("Email: " + errorReporter.getCustomData("email") + "\n");
                builder.append("Comment: " + errorReporter.getCustomData("comment") + "\n");
                builder.append("Screenshot url: " + errorReporter.getCustomData("screenshot_url") + "\n");
            }
            builder.append("\n");
            if (feedback) {
                builder.append("BUG_FEEDBACK");
            } else {
                builder.append(report.get(ReportField.STACK_TRACE));
            }

            return builder.toString();
        }
    }

}
