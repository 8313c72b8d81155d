package com.m039.base.library;

import java.io.File;
import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/** File listing and trimming helpers for the disk caches. */
public class FileUtils {

    public static long totalSize(Collection<File> files) {
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        return size;
    }

    public static TreeSet<File> listFilesNewestFirst(File dir) {
        return listFiles(dir, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return compareByTime(rhs, lhs);
            }
        });
    }

    public static TreeSet<File> listFilesOldestFirst(File dir) {
        return listFiles(dir, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return compareByTime(lhs, rhs);
            }
        });
    }

    /**
     * Deletes files in the set's order until at least bytes are freed. Returns the bytes freed.
     */
    public static long deleteUntilBytes(TreeSet<File> files, long bytes) {
        long deleted = 0;
        for (File file : files) {
            if (deleted >= bytes) {
                break;
            }
            long length = file.length();
            if (file.delete()) {
                deleted += length;
            }
        }
        return deleted;
    }

    /** Equal times are ordered by name, so files with the same time are all kept. */
    static int compareByTime(File lhs, File rhs) {
        long l = lhs.lastModified();
        long r = rhs.lastModified();
        if (l != r) {
            return l < r ? -1 : 1;
        }
        return lhs.getPath().compareTo(rhs.getPath());
    }

    static TreeSet<File> listFiles(File dir, Comparator<File> comparator) {
        TreeSet<File> set = new TreeSet<File>(comparator);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    set.add(file);
                }
            }
        }
        return set;
    }
}
