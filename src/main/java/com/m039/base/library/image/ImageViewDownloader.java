/*
 * Base hooks for loading an image into an ImageView from memory, storage or the network, with each
 * stage reported through three overridable callbacks keyed by Source. Nine prebuilt Task runnables
 * each bind one callback to one source, so a stage can be posted to the handler as an object
 * instead of being called directly. The instance holds the target view, the current url, and the
 * loading and enabled flags. A failure clears loading only when it comes from the network.
 */
package com.m039.base.library.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageViewDownloader extends ImageDownloaderBase {
    static final String TAG = "m039-ImageViewDownloader";

    /**
     * Static, so one pool of ten threads is shared by every downloader instance.
     */
    static ExecutorService executor = Executors.newFixedThreadPool(10);

    protected ImageView imageView = null;
    String url = null;
    boolean loading = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the downloader, so
     * construction needs a thread with a Looper, and tasks posted here run on that thread.
     */
    public Handler handler = new Handler();
    boolean enabled = true;

    Task startMemoryTask = new Task() {
        @Override
        public void run() {
            onStart(Source.MEMORY);
        }
    };

    Task startStorageTask = new Task() {
        @Override
        public void run() {
            onStart(Source.STORAGE);
        }
    };

    Task startNetTask = new Task() {
        @Override
        public void run() {
            onStart(Source.NET);
        }
    };

    Task failMemoryTask = new Task() {
        @Override
        public void run() {
            onGetFail(Source.MEMORY);
        }
    };

    Task failStorageTask = new Task() {
        @Override
        public void run() {
            onGetFail(Source.STORAGE);
        }
    };

    Task failNetTask = new Task() {
        @Override
        public void run() {
            onGetFail(Source.NET);
        }
    };

    Task changeMemoryTask = new Task() {
        @Override
        public void run() {
            onUrlChanged(Source.MEMORY);
        }
    };

    Task changeStorageTask = new Task() {
        @Override
        public void run() {
            onUrlChanged(Source.STORAGE);
        }
    };

    Task changeNetTask = new Task() {
        @Override
        public void run() {
            onUrlChanged(Source.NET);
        }
    };

    public ImageViewDownloader(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Called when loading from the given source starts.
     */
    protected void onStart(Source source) {
        Log.d(TAG, String.format("%s {%s} [%s] [%s]", "onStart", hashCode(), url, source));
    }

    /**
     * Called when loading from the given source fails.
     */
    protected void onGetFail(Source source) {
        Log.d(TAG, String.format("%s {%s} [%s] [%s]", "onGetFail", hashCode(), url, source));
        // Only the NET source resets loading; a MEMORY or STORAGE failure leaves the flag as it
        // was.
        if (source == Source.NET) {
            loading = false;
        }
    }

    /**
     * Called when the url changes.
     */
    protected void onUrlChanged(Source source) {
        Log.d(TAG, String.format("%s {%s} [%s] [%s]", "onUrlChanged", hashCode(), url, source));
    }

    public enum Source {
        MEMORY,
        STORAGE,
        NET
    }

    /**
     * Runnable whose own run does nothing; each task above overrides run to forward one Source to
     * one hook.
     */
    private class Task implements Runnable {
        boolean active = true;
        Bitmap bitmap = null;

        @Override
        public void run() {
        }
    }
}
