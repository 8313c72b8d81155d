package com.m039.base.library;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Helpers for keyed item collections. */
public class CollectionUtils {

    public interface Keyed {
        String getKey();
    }

    public static <T extends Keyed> Map<String, T> indexByKey(Collection<T> items) {
        Map<String, T> map = new HashMap<String, T>();
        if (items != null) {
            for (T item : items) {
                map.put(item.getKey(), item);
            }
        }
        return map;
    }

    /** A null collection gives null. */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        if (collection == null) {
            return null;
        }
        return new ArrayList<T>(collection);
    }
}
