/*
 * Caches bitmaps in three layers: an optional in-memory map of weak references, a per-name
 * directory of transformed images, and a shared "original" directory of decoded source images.
 * Writing an InputStream decodes it, applies the transformer, keeps the result in memory and saves
 * both copies as PNG files. Reading falls back from memory to the transformed directory, then to
 * transforming the saved original. Disk writes and recycling run on the supplied Handler when
 * there is one, otherwise inline on the caller's thread, and one static read/write lock guards
 * file access for every instance.
 */
package com.m039.base.library.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.m039.base.library.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@Deprecated
public class BitmapCache extends BaseCache {

    /**
     * Shared by every FileCache of every instance, so a write in any directory blocks reads in all
     * of them.
     */
    static ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Stores each entry as a PNG file under one directory, named by the Utils.md5 hash of the key.
     */
    class FileCache extends BaseCache {

        File directory;

        FileCache(File aDirectory) {
            directory = aDirectory;
        }

        @Override
        public boolean exists(String aName) {
            // Always reports false; callers in this file check files through exists2 instead.
            return false;
        }

        /**
         * The lock is reentrant, so this can be called while the caller already holds the shared
         * read lock or write lock, as read and write do.
         */
        boolean exists2(String aName) {
            ReadWriteLock lck = lock;
            File f = fileFor(aName);
            lck.readLock().lock();
            try {
                return f.exists();
            } finally {
                lck.readLock().unlock();
            }
        }

        @Override
        public Object read(String aName) {
            File f = fileFor(aName);
            Bitmap o = null;
            // fileFor gives null when the hash is null; nothing is decoded then and null is
            // returned.
            if (f != null) {
                String filePath = f.getAbsolutePath();
                ReadWriteLock lck = lock;
                lck.readLock().lock();
                try {
                    if (exists2(aName)) {
                        o = BitmapFactory.decodeFile(filePath);
                    }
                } finally {
                    lck.readLock().unlock();
                }
            }
            log("get [storage]", aName, "obj = " + o + "\n  dir = " + directory);
            return o;
        }

        /**
         * Returns the Boolean from compress only when this call wrote the file. It returns null
         * when the file already existed, no file could be named, or writing threw.
         */
        @Override
        public Object write(String aName, Object aObj) {
            log("put [storage]", aName, "obj = " + aObj + "\n  dir = " + directory);
            Boolean result = null;
            if (fileFor(aName) != null) {
                ReadWriteLock lck = lock;
                lck.readLock().lock();
                try {
                    if (!exists2(aName)) {
                        // upgrade to the write lock, re-check, then downgrade back to the read lock
                        lck.readLock().unlock();
                        // A held read lock cannot be upgraded in ReentrantReadWriteLock, so it is
                        // released first; another thread may create the file in that gap, hence
                        // the second exists2 check.
                        lck.writeLock().lock();
                        try {
                            if (!exists2(aName)) {
                                try {
                                    FileOutputStream fou = new FileOutputStream(fileFor(aName));
                                    try {
                                        // The quality argument has no effect for PNG, so the
                                        // bitmap is saved losslessly.
                                        result = ((Bitmap) aObj).compress(Bitmap.CompressFormat.PNG, 90, fou);
                                    } finally {
                                        fou.close();
                                    }
                                } catch (Exception e) {
                                    // Failures in opening, compressing or closing are logged here
                                    // and leave result null.
                                    Log.wtf("jdoe-Cache", "Storage put", e);
                                }
                            }
                            // Taking the read lock before releasing the write lock downgrades
                            // without a gap and keeps the outer finally's read unlock balanced.
                            lck.readLock().lock();
                        } finally {
                            lck.writeLock().unlock();
                        }
                    }
                } finally {
                    lck.readLock().unlock();
                }
            }
            return result;
        }

        File fileFor(String aName) {
            String s = Utils.md5(aName);
            return s != null ? new File(directory, s) : null;
        }
    }

    /**
     * Holds values only through weak references, so an entry can vanish once nothing else
     * references the bitmap; read then gives null and the caller falls back to disk.
     */
    class MemoryCache extends BaseCache {

        Map<String, WeakReference<Object>> entries =
                Collections.synchronizedMap(new HashMap<String, WeakReference<Object>>());

        @Override
        public boolean exists(String aName) {
            return false;
        }

        @Override
        public Object write(String aName, Object aObject) {
            WeakReference<Object> ref = new WeakReference<>(aObject);
            log("put [memory]", aName, "obj = " + aObject);
            entries.put(aName, ref);
            return null;
        }

        @Override
        public Object read(String aName) {
            WeakReference<Object> ref = entries.get(aName);
            // A missing key and a cleared reference both yield null, but only the cleared case is
            // logged.
            Object o = (ref != null) ? ref.get() : null;
            if (ref != null) {
                log("get [memory]", aName, "obj = " + o);
            }
            return o;
        }
    }

    /**
     * Gates only the memory lookup and store in read; write of an InputStream stores into
     * memoryCache whatever this flag is.
     */
    boolean memoryEnabled = false;
    MemoryCache memoryCache;

    FileCache storage;
    /**
     * Directory "original" under getDirName(), shared by all instances with the same directory
     * name; storage is the per-name directory for transformed results.
     */
    FileCache originalStorage;

    Handler handler;

    /**
     * Uses the external cache directory, falling back to the internal one when getExternalCacheDir
     * returns null.
     */
    @Deprecated
    public BitmapCache(Context context, String aName, Handler aHandler) {
        super(aName);

        File extdir = context.getExternalCacheDir();
        if (extdir == null) {
            extdir = context.getCacheDir();
        }
        File odir = new File(extdir, getDirName() + "/original");
        if (!odir.exists()) {
            odir.mkdirs();
        }
        originalStorage = new FileCache(odir);
        // An empty name points storage at the same directory as originalStorage, so both file
        // caches then read and write the same files.
        File dir = new File(extdir, getDirName() + "/" + (aName.isEmpty() ? "original" : aName));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        storage = new FileCache(dir);
        handler = (aHandler != null) ? aHandler : null;
        memoryCache = new MemoryCache();
    }

    /**
     * Subclasses can override this to move both directories under another root name.
     */
    protected String getDirName() {
        return "BitmapCache";
    }

    public void setMemoryEnabled(boolean aEnable) {
        memoryEnabled = aEnable;
    }

    /**
     * Looks up an original file keyed by this cache's own name rather than by an entry name.
     */
    public boolean isOriginalCached() {
        return originalStorage.exists2(getName());
    }

    /**
     * Returns the transformed bitmap at once, while saving it to storage and recycling the
     * original are deferred to the handler or run inline. With no transformer set, transformed is
     * the original itself, so it is copied into storage and not recycled, since the caller
     * receives it.
     */
    @Override
    public Object read(final String aName) {
        Object obj = memoryEnabled ? memoryCache.read(aName) : null;
        if (obj == null) {
            obj = storage.read(aName);
            if (obj == null) {
                final Bitmap original = (Bitmap) originalStorage.read(aName);
                final Object transformed = (original != null) ? transform(original) : null;

                Runnable r = new Runnable() {

                    @Override
                    public void run() {
                        if (transformed != null) {
                            storage.write(aName, transformed);
                        }
                        if (original != transformed) {
                            original.recycle();
                        }
                    }
                };
                if (handler != null) {
                    handler.post(r);
                } else {
                    r.run();
                }

                obj = transformed;
            }
            if (memoryEnabled) {
                memoryCache.write(aName, obj);
            }
        }
        log("get [this]", aName, "obj  = " + obj);
        return obj;
    }

    /**
     * Only InputStream input is handled; any other type returns null. The decoded bitmap is
     * transformed and put in memory at once, and the file writes run later through the runnable.
     */
    @Override
    public Object write(final String aName, Object aObject) {
        log("put [this]", aName, "obj = " + aObject);
        if (aObject instanceof InputStream) {
            try {
                final Bitmap intialBitmap = BitmapFactory.decodeStream((InputStream) aObject);
                if (intialBitmap == null) {
                    return null;
                }
                final Object transformed = transform(intialBitmap);
                memoryCache.write(aName, transformed);
                Runnable r = new Runnable() {

                    @Override
                    public void run() {
                        originalStorage.write(aName, intialBitmap);
                        // When transform returns its input, only the original file is written, and
                        // the bitmap stays unrecycled because it is the value returned.
                        if (transformed != intialBitmap) {
                            storage.write(aName, transformed);
                            intialBitmap.recycle();
                        }
                    }
                };
                if (handler != null) {
                    handler.post(r);
                } else {
                    r.run();
                }
                return transformed;
            }catch (OutOfMemoryError e) {
                Log.wtf("jdoe-BitmapCache", "put", e);
            }
        }
        if (aObject instanceof Bitmap) {

        }
        return null;
    }

    /**
     * Checks only the original directory, so an entry counts as present even without a transformed
     * file.
     */
    @Override
    public boolean exists(String aName) {
        return originalStorage.exists2(aName);
    }

    /**
     * Applied to every decoded original; returning the same Bitmap keeps read and write from
     * recycling the source.
     */
    public interface BitmapTransformer {
        public Bitmap transform(Bitmap aBitmap);
    }

    BitmapTransformer transformer = null;

    public void setTransformer(BitmapTransformer aTransformer) {
        transformer = aTransformer;
    }

    /**
     * Identity when no transformer is set.
     */
    protected Bitmap transform(Bitmap src) {
        return transformer != null ? transformer.transform(src) : src;
    }
}
