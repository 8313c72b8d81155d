/*
 * Captures the activity's window as a bitmap and keeps it as one JPEG in the app cache. The file
 * can then be loaded, deleted, or uploaded to S3 and shared as a time-limited presigned link. All
 * file work runs on one single-thread executor, so these operations run in the order they were
 * queued and never overlap on the shared file. initScreenshot must run first: it sets the file,
 * bucket and name format. Callbacks run on the executor thread.
 */
package com.m039.base.library.report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.ResponseHeaderOverrides;
import com.m039.base.library.resources5.Resources2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScreenshotUtil {

    static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Stays null if the cache directory is unavailable. Saves then do nothing, and loads and
     * uploads report null.
     */
    static File file = null;
    static String bucket = null;
    /**
     * initScreenshot replaces it with a pattern that embeds the device's ANDROID_ID. uploadFile
     * fills the remaining %s with the upload time in milliseconds.
     */
    static String nameFormat = "screenshot-%s.jpg";

    /**
     * Constants
     */
    private static final String TAG = "m039-ScreenshotUtil";

    /**
     * Screenshots
     */

    public static void takeScreenshot(Activity activity) {

        // Only the capture runs on the calling thread; writing the bitmap to disk is queued on the
        // executor.
        final Bitmap screenshot;
        try {
            View contentView = activity.findViewById(android.R.id.content);
            View rootView = null;
            Bitmap b = null;

            if (contentView != null
                    && (rootView = contentView.getRootView()) != null) {

                rootView.setDrawingCacheEnabled(true);
                Bitmap whatISee = rootView.getDrawingCache();
                if (whatISee != null) {
                    try {
                        // Taken before the drawing cache is switched off below. An NPE here leaves
                        // b null, and saving null later deletes the stored file.
                        b = Bitmap.createBitmap(whatISee);

                    } catch (NullPointerException e) {
                    }
                }
                rootView.setDrawingCacheEnabled(false);
            }

            screenshot = b;
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    saveBitmap(screenshot);
                    Log.d(TAG, "takeScreenshotAsync: " + screenshot );
                }
            });

        } catch (OutOfMemoryError e) {
            // Running out of memory during capture skips the save, so any previously stored
            // screenshot is kept.
            System.gc();
            Log.wtf(TAG, "OutOfMemoryError in takeScreenshotAsync", e);
        }
    }

    public interface ScreenshotCallback {
        public void onScreenshot(Bitmap bitmap);
    }

    /**
     * A null callback queues nothing. Any save queued earlier finishes before the load. The
     * callback gets the bitmap, or null when no file exists or loading fails.
     */
    public static void getScreenshot(final ScreenshotCallback callback) {
        if (callback != null) {
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (fileExists()) {
                            Bitmap b = null;
                            b = loadBitmap();
                            callback.onScreenshot(b);
                        } else {
                            callback.onScreenshot(null);
                        }
                    } catch (Exception e) {
                        Log.wtf(TAG, "getScreenshotAsync: ", e);
                        callback.onScreenshot(null);
                    }
                    Log.d(TAG, "getScreenshotAsync: " + fileExists() );
                }
            });
        }
    }

    public static void deleteScreenshot() {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                deleteFile();
                Log.d(TAG, "deleteScreenshotAsync" );
            }
        });
    }

    public interface UploadCallback {
        public void onUploaded(String url);
    }

    /**
     * Unlike getScreenshot, the task is queued even with a null callback. The callback receives
     * the presigned URL, or null when no file exists or anything fails.
     */
    public static void uploadScreenshot(final UploadCallback callback) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                String url = null;
                try {
                    if (fileExists()) {
                        url = uploadFile();
                        if (callback != null) callback.onUploaded(url);
                    } else {
                        if (callback != null) callback.onUploaded(null);
                    }
                } catch (Exception e) {
                    Log.wtf(TAG, "uploadScreenshotAsync: ", e);
                    if (callback != null) callback.onUploaded(null);
                }
                Log.d(TAG, "uploadScreenshotAsync: " + url );
            }
        } );
    }

    /**
     * Needs AwsUtil.initAws to have run first. Otherwise getClient returns null, the call throws,
     * and the catch in uploadScreenshot reports null.
     */
    private static String uploadFile() {
        String fileName = null;
        AmazonS3Client s3 = AwsUtil.getClient().getS3Client();

        if (s3 != null) {
            try {
                long time = System.currentTimeMillis();
                // With the format screenshot-ID-%s.jpg and a time of 1000, the object key becomes
                // screenshot-ID-1000.jpg, so each upload gets its own key.
                fileName = String.format(nameFormat, time);
                s3.putObject(new PutObjectRequest(bucket, fileName, file));

                ResponseHeaderOverrides md = new ResponseHeaderOverrides();
                md.setContentType("image/jpeg");
                // presigned link stays valid for 7 days, the most a SigV4 link may last (the SDK
                // signs every endpoint outside s3.amazonaws.com with SigV4)
                Date expirationDate = new Date(time + 7L * 24 * 60 * 60 * 1000);

                GeneratePresignedUrlRequest req = new GeneratePresignedUrlRequest(bucket, fileName);
                req.setExpiration(expirationDate);
                // Makes S3 answer the link with an image/jpeg content type, whatever the stored
                // object's metadata says.
                req.setResponseHeaders(md);
                URL url = s3.generatePresignedUrl(req);

                fileName = url.toURI().toString();
            } catch (Exception e) {
                fileName = null;
                Log.wtf(TAG, "uploadScreenshot", e);
            }
        }

        return fileName;
    }

    /**
     * A null bitmap or a failed write deletes the file, so an older screenshot is not later loaded
     * or uploaded in place of the new one.
     */
    private static void saveBitmap(final Bitmap b) {
        if (b == null ? true
                : !writeBitmap(b)) {

            deleteFile();
        }
    }

    private static boolean writeBitmap(final Bitmap b) {
        boolean success = false;
        if (file != null && b != null) {

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                // The bitmap is recycled once compressed, so it must not be drawn afterwards.
                b.recycle();
                fos.flush();
                fos.close();
                success = true;
            } catch (FileNotFoundException e) {
                Log.wtf(TAG, "saveScreenshot", e);
            } catch (IOException e) {
                Log.wtf(TAG, "saveScreenshot", e);
            } catch (Exception e) {
                Log.wtf(TAG, "saveScreenshot", e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.wtf(TAG, "saveScreenshot", e);
                    }
                }
            }
        }
        return success;
    }

    private static void deleteFile() {
        if (file != null) {
            file.delete();
        }
    }

    private static boolean fileExists() {
        return file == null ? false : file.exists();
    }

    private static Bitmap loadBitmap() {
        Bitmap bitmap = null;
        if (file != null) {
            try {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            } catch (Throwable e) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    public static void initScreenshot(Context context) {
        Log.d(TAG, "onApplicationCreate");

        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            file = new File(cacheDir, "screenshot.jpg");
        }

        bucket = context.getString(Resources2.StringIds.screenshot_bucket);

        // The doubled %% comes out of this first format as %s, which leaves a slot for the upload
        // time.
        ScreenshotUtil.nameFormat = String.format("screenshot-%s-%%s.jpg",
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

        Log.d(TAG, String.format("  file = %s, bucket = %s, name-fmt = %s",
                file, bucket, nameFormat));

        // Queued at start-up, so a screenshot left from an earlier run is deleted before any later
        // save or upload.
        deleteScreenshot();
    }
}
