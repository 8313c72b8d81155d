/*
 * Stores bitmaps as PNG files named by Utils.md5 of the key, in a per-filter directory under a
 * common root in the app cache directory. Each instance registers its directory with the
 * BitmapCacheSystem singleton when built, and each write first asks that system to trim all
 * registered directories. Reads and writes take a per-key read/write lock from a static map, so
 * different keys proceed in parallel while a key's file is written at most once. trimToSize uses
 * one fixed-name lock from the same map.
 */
package com.m039.base.library.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.m039.base.library.FileUtils;
import com.m039.base.library.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BitmapStorageCache extends BaseCache {

    /**
     * Gains one lock per distinct name and nothing here removes entries; all access goes through
     * the synchronized block in lockFor.
     */
    static volatile Map<String, ReadWriteLock> locks2 = new HashMap<>();

    /**
     * Returns the same lock for equal names, so exists, read and write on one key exclude each
     * other.
     */
    static ReadWriteLock lockFor(String name) {
        ReadWriteLock l;
        synchronized (locks2) {
            l = locks2.get(name);
            if (l == null) {
                l = new ReentrantReadWriteLock();
                locks2.put(name, l);
            }
        }
        return l;
    }

    protected File rootDir;
    protected File cacheDir;

    public BitmapStorageCache(Context context) {
        this(context, null, "original");
    }

    public BitmapStorageCache(Context context, String tag, String filter) {
        super(tag);

        Log.d("jdoe-BitmapStorageCache", String.format("constructor: t: %s f: %s", tag, filter));

        File extdir = context.getExternalCacheDir();
        if (extdir == null) {
            extdir = context.getCacheDir();
        }

        rootDir = new File(extdir, "BitmapStorageCache");
        cacheDir = new File(rootDir, filter);

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        BitmapCacheSystem bcs = BitmapCacheSystem.getInstance();

        // The "original" filter registers with adjustment -100, which gives it twice the holder
        // weight of filters registered at 0.
        if (filter.equals("original")) {
            bcs.register(this, -100, 1.0f);
        } else {
            bcs.register(this);
        }
    }

    public File getFile(String name) {
        return resolveFile(cacheDir, name);
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /**
     * Gives null when Utils.md5 returns null; exists then reports false.
     */
    File resolveFile(File aRootDir, String aName) {
        String s = Utils.md5(aName);
        return (s != null ? new File(aRootDir, s) : null);
    }

    /**
     * The read lock is reentrant, so read and write can call this while already holding the key's
     * read or write lock.
     */
    @Override
    public boolean exists(final String aName) {
        File f = getFile(aName);
        ReadWriteLock lck = lockFor(aName);
        boolean result = false;
        lck.readLock().lock();
        try {
            result = (f != null && f.exists());
        } finally {
            lck.readLock().unlock();
        }
        return result;
    }

    @Override
    public Object read(final String aName) {
        Bitmap o = null;
        File f = getFile(aName);
        if (f != null) {
            ReadWriteLock lck = lockFor(aName);
            lck.readLock().lock();
            try {
                if (exists(aName)) {
                    o = BitmapFactory.decodeFile(f.getAbsolutePath());
                }
            }
            catch(OutOfMemoryError aE) {
                System.gc();
                Log.wtf("jdoe-BitmapStorageCache", "OutOfMemoryError", aE);
            }
            finally {
                lck.readLock().unlock();
            }
        }
        Log.d("jdoe-BitmapStorageCache", String.format("get [%s] %s\n  %s\n  %s",
                aName, (o == null) ? "-" : "+",
                f.getAbsolutePath(), getName()));
        return o;
    }

    /**
     * Accepts a Bitmap or an InputStream, which is decoded first. Returns the decoded bitmap for a
     * stream and the input unchanged otherwise, or null if decoding gave null or saving threw.
     * When the file already exists nothing is decoded and the input comes back as given.
     */
    @Override
    public Object write(final String aName, Object aObj) {
        // Trimming runs before this key's lock is taken, so the file about to be written is not
        // counted in this pass.
        BitmapCacheSystem.getInstance().trimAll();
        final File f = getFile(aName);
        ReadWriteLock lck = lockFor(aName);
        lck.readLock().lock();
        boolean result = false;
        try {
            boolean exists = exists(aName);
            if (!exists) {
                // upgrade to the write lock, re-check, then downgrade back to the read lock
                lck.readLock().unlock();
                lck.writeLock().lock();
                try {
                    // Another thread may have written the file between releasing the read lock and
                    // getting the write lock.
                    exists = exists(aName);
                    if (!exists) {
                        try {
                            Object obj = aObj;
                            if (obj instanceof InputStream) {
                                obj = BitmapFactory.decodeStream((InputStream) obj);
                            }
                            aObj = obj;
                            if (obj instanceof Bitmap) {
                                FileOutputStream fou = new FileOutputStream(f);
                                try {
                                    // The class-wide monitor serializes compression across all
                                    // keys and instances, and trimToSize deletes under the same
                                    // monitor.
                                    synchronized (BitmapStorageCache.class) {
                                        // PNG ignores the quality value 0.
                                        result = ((Bitmap) obj).compress(Bitmap.CompressFormat.PNG, 0, fou);
                                    }
                                } finally {
                                    try {
                                        fou.close();
                                    } finally {
                                        // When compress returned false the file is deleted, even
                                        // if close threw.
                                        if (!result) {
                                            f.delete();
                                        }
                                    }
                                }
                            }
                        }
                        catch(OutOfMemoryError aE) {
                            System.gc();
                            Log.wtf("jdoe-BitmapStorageCache", "put: OutOfMemoryError: ", aE);
                            aObj = null;
                        }
                        catch(Exception e) {
                            Log.wtf("jdoe-BitmapStorageCache", "put", e);
                            aObj = null;
                        }
                    }
                    // Downgrading before the write lock is released keeps the outer finally's read
                    // unlock balanced.
                    lck.readLock().lock();
                } finally {
                    lck.writeLock().unlock();
                }
            }
        } finally {
                lck.readLock().unlock();
        }
        Log.d("jdoe-BitmapStorageCache", String.format("put [%s] %s\n  %s\n  %s",
                aName, (result ? "+" : "-"),
                f.getAbsolutePath(), getName()));
        return aObj;
    }

    /**
     * Sums the directory under the shared read lock and takes the write lock only when it is over
     * the limit, then sums again. Example: 150 MB stored with a 100 MB limit passes a delta of 50
     * MB and the oldest-first set to deleteUntilBytes. Returns what deleteUntilBytes reports, or 0
     * when no deletion ran.
     */
    public static long trimToSize(File cacheDir, long maxSize)
    {
        final String tag = "jdoe-BitmapStorageCache";

        long recycleSize = 0;
        ReadWriteLock lock = lockFor("com.jdoe.base.library.cache.MAIN_LOCK");
        lock.readLock().lock();
        try {
            long size = FileUtils.totalSize(FileUtils.listFilesNewestFirst(cacheDir));
            if (size > maxSize) {
                lock.readLock().unlock();

                lock.writeLock().lock();
                try {
                    TreeSet<File> oldestSet = FileUtils.listFilesOldestFirst(cacheDir);
                    long oldestSetSize = FileUtils.totalSize(oldestSet);

                    if (oldestSetSize > maxSize) {
                        long maxSizeDelta = oldestSetSize - maxSize;

                        synchronized (BitmapStorageCache.class) {
                            recycleSize = FileUtils.deleteUntilBytes(oldestSet, maxSizeDelta);
                        }
                    }

                    lock.readLock().lock();
                }finally {
                    lock.writeLock().unlock();
                }
            }
        } finally {
            lock.readLock().unlock();
        }

        Log.d(tag, String.format("recycle [%s] l: %s d: %s", cacheDir, maxSize, recycleSize));

        return recycleSize;
    }

    @Override
    public String toString() {
        return String.format("BitmapStorageCache {tag %s, cache-dir %s}", getName(), getCacheDir());
    }
}
