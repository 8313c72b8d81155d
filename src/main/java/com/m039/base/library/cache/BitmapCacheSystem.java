/*
 * Splits one byte budget across registered bitmap cache directories and trims each directory to
 * its share. Caches register into holders keyed by an integer adjustment. Each new registration
 * recomputes holder shares from those keys and spreads each holder's share over its directories by
 * their own weights. trimAll then trims every directory to maxBytes times its normalized weight,
 * and one static instance holds all this state.
 */
package com.m039.base.library.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class BitmapCacheSystem {

    private static class CacheHolder {

        /**
         * Equality looks only at the directory, so a second registration for the same directory is
         * rejected even with a different weight.
         */
        static class Item {

            File dir;
            float weight = 1f;
            /**
             * Fraction of the whole byte budget for this directory, set by normalize.
             */
            float normalizedWeight;

            Item(File aDir, float aW) {
                dir = aDir;
                weight = aW;
            }

            @Override
            public boolean equals(Object object) {
                boolean sameSame = false;

                if (this == object) {
                    sameSame = true;
                } else if (object instanceof Item) {
                    sameSame = this.dir.equals(((Item) object).dir);
                }

                return sameSame;
            }

            @Override
            public String toString() {
                return String.format("Item {dir: %s, w %s, cw %s}", dir, weight, normalizedWeight);
            }
        }

        ArrayList<Item> items = new ArrayList<>();
        /**
         * This holder's share of the budget, set by recomputeWeights before normalize runs.
         */
        float weight;

        boolean add(BitmapStorageCache aCache, float aW) {
            Item i = new Item(aCache.getCacheDir(), aW);
            return items.contains(i) ? false : items.add(i);
        }

        /**
         * Example: holder weight 0.4 with item weights 1 and 3 gives normalized weights 0.1 and
         * 0.3.
         */
        void normalize() {
            float s = 0;
            for (Item i : items) {
                s += i.weight;
            }
            for (Item i : items) {
                i.normalizedWeight = (i.weight / s) * weight;
            }
        }

        public long trim(long aByteCfg) {
            long result = 0;
            for (Item i : items) {
                // Example: a 128 MiB budget with normalizedWeight 0.25 gives a 33554432-byte
                // limit; the cast truncates any fraction.
                long bxWeight = (long) (aByteCfg * i.normalizedWeight);
                result += BitmapStorageCache.trimToSize(i.dir, bxWeight);
            }
            return result;
        }

        @Override
        public String toString() {
            return String.format("CacheHolder[%s] {items:%s, pw: %s}", items.size(), items, weight);
        }
    }

    /**
     * Default of 60 MiB, which init replaces with 128 MiB.
     */
    long maxBytes = 60 * 1024 * 1024;
    HashMap<Integer, CacheHolder> holders = new HashMap<>();
    private static BitmapCacheSystem instance = new BitmapCacheSystem();

    /**
     * Each BitmapStorageCache constructor already registers itself with adjustment 0, so these
     * outer register calls find the same directory and return false.
     */
    public static void init(Context ctx) {
        BitmapCacheSystem bcs = BitmapCacheSystem.getInstance();
        bcs.register(new BitmapStorageCache(ctx, null, "filter"));
        bcs.register(new BitmapStorageCache(ctx, null, "size"));
        BitmapCacheSystem.getInstance().setMaxBytes(128 * 1024 * 1024);
    }

    public static BitmapCacheSystem getInstance() {
        return instance;
    }

    public void setMaxBytes(long aMaxBytes) {
        maxBytes = aMaxBytes;
    }

    public long trimAll() {
        long result = 0;
        for (CacheHolder ch : holders.values()) {
            result += ch.trim(maxBytes);
        }

        final String TAG = "jdoe-BitmapStorageCacheSystem";

        Log.d(TAG, String.format("reycle: %s", result));

        return result;
    }

    public boolean register(BitmapStorageCache aCache) {
        return register(aCache, 0);
    }

    public boolean register(BitmapStorageCache aCache, int adjustment) {
        return register(aCache, adjustment, 1f);
    }

    /**
     * A holder is created on first use of an adjustment, and weights are recomputed only when a
     * new directory was actually added.
     */
    public boolean register(BitmapStorageCache aCache, int adjustment, float aWeight) {
        CacheHolder ch = holders.get(adjustment);
        if (ch == null) {
            ch = new CacheHolder();
            holders.put(
                    adjustment,
                    ch);
        }
        boolean result = ch.add(aCache, aWeight);
        final String TAG = "jdoe-BitmapStorageCacheSystem";

        Log.d(TAG, String.format("register [%s]: %s %s %s", result ? "+" : "-", aCache, adjustment, aWeight));
        if (result) {
            recomputeWeights();
        }
        return result;
    }

    /**
     * Each holder first gets (100 - adjustment) / 200, so lower adjustments get larger shares and
     * an adjustment of 100 gets none. Example: keys 0 and -100 give 0.5 and 1.0, normalized by
     * their sum 1.5 to 1/3 and 2/3 of the budget.
     */
    void recomputeWeights() {
        float maxWeight = 100;
        float step = maxWeight * 2;

        float weightSum = 0;
        for (Integer w : holders.keySet()) {
            CacheHolder h = holders.get(w);
            h.weight = (maxWeight - w) / step;
            weightSum += h.weight;
        }
        for (Integer w : holders.keySet()) {
            CacheHolder h = holders.get(w);
            h.weight /= weightSum;
            h.normalize();
        }
    }
}
