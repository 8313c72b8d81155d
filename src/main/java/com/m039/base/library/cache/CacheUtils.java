/*
 * Loads a bitmap off the UI thread and hands it back through a BitmapCallback on the thread that
 * started the load. A picUrl of the form "drawable:<name>" is decoded from app resources, and
 * anything else is fetched with Picasso. Both paths post their blocking work to a worker Handler
 * supplied by the caller and post the result to a Handler bound to the calling thread. loadAsync
 * creates a one-shot worker thread for a single load, and loadInto is the ImageView shortcut over
 * it.
 */
package com.m039.base.library.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.m039.base.library.res.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class CacheUtils {

  public static void loadInto(Context context, final ImageView imageView, String picUrl) {
    if (imageView == null) return;

    loadAsync(context, picUrl, new BitmapCallback() {
      @Override public void onBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
      }
    });
  }

  public static void loadAsync(Context context, String picUrl, BitmapCallback callback) {
    HandlerThread workerThread = new HandlerThread("m039-CacheUtils");
    workerThread.start();
    Handler handler = new Handler(workerThread.getLooper());
    
    loadBitmap(context, picUrl, callback, handler);

    // The quit task is queued after the load task that loadBitmap posted, so the worker Looper
    // quits only once that load has run, and each thread serves exactly one load.
    handler.post(new Runnable() {
      @Override public void run() {
        Looper.myLooper().quit();
      }
    });
  }

  public static void loadBitmap(Context context, final String picUrl, final BitmapCallback callback, Handler handler) {
    if (context == null || handler == null) {
      return;
    }

    // A null URL reports null here at once; both loaders then return early on the null, so the
    // callback fires just this once.
    if (picUrl == null && callback != null) {
      callback.onBitmap(null);
    }

    // Bound to the calling thread's Looper, so callbacks run on the thread that called loadBitmap,
    // which therefore must have a Looper.
    final Handler uiHandler = new Handler();
    
    // For example "drawable:auth__kula_user_pic" passes "auth__kula_user_pic" to loadResource.
    if (picUrl != null && picUrl.startsWith("drawable:")) {
      loadResource(context.getResources(), picUrl.split(":")[1], callback, handler, uiHandler);
    } else {
      loadPicasso(context, new BitmapStorageCache(context), picUrl, callback, handler, uiHandler);
    }
  }

//------------------------------------------------------------------------------

  private static void loadResource(final Resources res, final String dataSource, final BitmapCallback callback, Handler handler, final Handler uiHandler) {
    if (res == null || dataSource == null || dataSource.isEmpty() || callback == null || handler == null || uiHandler == null) {
      return;
    }

    handler.post(new Runnable() {
      @Override public void run() {
        int id = 0;
        // Only this one name maps to a drawable; any other name leaves id at 0 and the callback
        // receives null.
        if (dataSource.equals("auth__kula_user_pic")) {
          id = R.drawable.auth__kula_user_pic;
        }

        final Bitmap bitmap = id == 0 ? null : BitmapFactory.decodeResource(res, id);
        uiHandler.post(new Runnable() {
          @Override public void run() {
            callback.onBitmap(bitmap);
          }
        });
      }
    });
  }

//------------------------------------------------------------------------------
  
  private static void loadPicasso(final Context context, final BitmapStorageCache cache, final String picUrl, final BitmapCallback callback, Handler handler, final Handler uiHandler) {
    if (picUrl == null || picUrl.isEmpty() || callback == null || cache == null || handler == null || uiHandler == null) {
      return;
    }

    handler.post(new Runnable() {
      @Override public void run() {
        try {
          // get() blocks until the image is loaded, which is why this runs on the worker handler
          // rather than the calling thread.
          final Bitmap bitmap = Picasso.with(context).load(picUrl).get();
          uiHandler.post(new Runnable() {
            @Override public void run() {
              callback.onBitmap(bitmap);
            }
          });
        } catch (IOException e) {
          uiHandler.post(new Runnable() {
            @Override public void run() {
              callback.onBitmap(null);
            }
          });
          Log.wtf("m039-CacheUtils", e);
        }
      }
    });
  }

//------------------------------------------------------------------------------

  public interface BitmapCallback {
    public void onBitmap(Bitmap bitmap);
  }

}
