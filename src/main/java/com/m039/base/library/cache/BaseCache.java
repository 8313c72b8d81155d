package com.m039.base.library.cache;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Abstract cache whose storage is defined by subclasses through read, exists and write. Locking
 * per name is shared by every instance, so two caches using the same name also share one lock.
 */
public abstract class BaseCache {

  /**
   * One lock per cache name, created on first use. Access to the map is guarded by the
   * BaseCache.class monitor, and the shown methods only ever add entries.
   */
  static volatile Map<String, ReadWriteLock> locks
      = new HashMap<String, ReadWriteLock>();
  

  public String name = "";

  // ---------------------------------------------------------------------------

  public BaseCache() { }
  
  public BaseCache(String name) {
    this.name = name;
  }
  
  public String getName() {
    return name;
  }

  // ---------------------------------------------------------------------------

  /** Loads an object with the specified name from the cache. Descendants implement
   *  how the cache store the object.
   *  @return An object stored in the cache. */
  public abstract Object read(String name);

  public abstract boolean exists(String name);

  // ---------------------------------------------------------------------------

  /** Writes an object to the cache. Descendants implement how the cache store
   * the object. */
  public abstract Object write(String name, Object object);

  // ---------------------------------------------------------------------------

  /** Downloads an object from URL, and after download, writes it in cache. */
  public static Object download(String url, BaseCache cache) {
    cache.log("> download", url, "cache = " + cache);

    Object object = null;
    // A null or empty url skips the connection entirely and returns null.
    if (null != url && !url.isEmpty()) {
      URLConnection connection = null;
      InputStream stream       = null;

      try {
        connection = new URL(url).openConnection();
        connection.setUseCaches(true);

        // The content is cast to InputStream. Any content object that is not a stream throws here
        // and is caught below, so the result is null.
        stream = (InputStream) (Object) connection.getContent();
        // The url doubles as the cache key. write gets the still-open stream and must read it
        // before returning, because the finally block closes it.
        object = cache.write(url, stream);
      } catch (Exception e) {
        Log.wtf("m039-Cache", "download [" + url + "] failed", e);
        // Every failure is logged and turned into a null result instead of being thrown to the
        // caller.
        object = null;
      } finally {
        if (stream != null) {
          try {
            stream.close();
          } catch (Exception e) {
          }
        }
        // Only HTTP connections have a disconnect step; other URL schemes are just left after the
        // stream closes.
        if (connection instanceof HttpURLConnection) {
          ((HttpURLConnection) connection).disconnect();
        }
      }
    }
    return object;
  }

  // ---------------------------------------------------------------------------

  /** Loads an object. If an object is found in the cache, method finishes it's
   * execution. If the object was not found, loads and writes it to the cache.
   * This may work a little bit longer than method #getCached.
   * @return The downloaded object, or null if it was already cached or the
   * download failed. */
  public Object load(String name) {
    ReadWriteLock lock;
    
    // Getting or creating the lock under the class monitor makes concurrent callers for the same
    // name share one lock instance.
    synchronized (BaseCache.class) {
      lock = locks.get(name);
      if (lock == null) {
        lock = new ReentrantReadWriteLock();
        locks.put(name, lock);
      }
    }

    Object object = null;
    lock.readLock().lock();
    try {
      if (exists(name)) {
        // we isn't need to load anything here in synchronized state since we exist(name)
      } else {
        // A ReentrantReadWriteLock cannot upgrade read to write, since that would deadlock. So the
        // read lock is dropped before the write lock is taken.
        lock.readLock().unlock();
        lock.writeLock().lock();
        try {
          // Checked again because another thread may have downloaded this name between releasing
          // the read lock and taking the write lock.
          if (exists(name)) {
            // we isn't need to load anything here in synchronized state since we exist(name)
          } else {
            object = download(name, this);
          }
          // The read lock is taken before the write lock is released (a downgrade). This way the
          // outer finally releases exactly one read lock on both paths.
          lock.readLock().lock();
        } finally {
          lock.writeLock().unlock();
        }
      }
    } finally {
      lock.readLock().unlock();
    }

    // Null when the object was already cached or the download failed. Only a fresh download
    // returns the written object.
    return object;
  }

  // ---------------------------------------------------------------------------

  /** Gets an object from the cache. There's no downloading here. */
  public Object getCached(String name) {
    ReadWriteLock lock;

    synchronized (BaseCache.class) {
      lock = locks.get(name);
      if (lock == null) {
        lock = new ReentrantReadWriteLock();
        locks.put(name, lock);
      }
    }

    // Blocks while load holds the write lock for the same name, so a download in progress is never
    // read half-written.
    lock.readLock().lock();
    try {
      return readCache(name, this);
    } finally {
      lock.readLock().unlock();
    }
  }

  /**
   * Static and unlocked. Callers that need coordination with load go through getCached.
   */
  public static Object readCache(String name, BaseCache cache) {
    cache.log("> getCache", name, "cache = " + cache);
    return cache.read(name);
  }

  // ---------------------------------------------------------------------------

  protected void log(String string, String tag, String message) {
    if (message == null) {
      Log.d("m039-Cache", String.format("%s | tag [%s]", string, tag, message));
    } else {
      Log.d("m039-Cache", String.format("%s | tag [%s]\n  %s", string, tag, message));
    }
  }

  // ---------------------------------------------------------------------------

}
