/*
 * Turns Serializer objects into byte arrays and back through a Parcel, and offers read/write pairs
 * for field values. Nullable values are written as a one-byte flag (0 for null, 1 for present)
 * followed by the value only when present, so each read helper must be called in the same order as
 * its matching write. Example: writeInteger(out, 0, 5) writes byte 1 then int 5, and
 * writeInteger(out, 0, null) writes only byte 0. The flags argument is passed on only by
 * writeParcelable and is otherwise ignored.
 */
package com.m039.base.library.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.List;

public class ParcelUtils {

    /**
     * A null serializer yields null bytes. The parcel is recycled even if writeToParcel2 throws.
     */
    public static byte[] toBytes(Serializer serializer) {
        byte[] bytes;
        if (serializer == null) {
            bytes = null;
        } else {
            Parcel parcel = Parcel.obtain();
            try {
                serializer.writeToParcel2(parcel, 0);
                bytes = parcel.marshall();
            } finally {
                parcel.recycle();
            }
        }
        return bytes;
    }

    /**
     * Fills the given instance in place rather than creating one; nothing happens if either
     * argument is null.
     */
    public static <T extends Serializer> void fromBytes(T serializer, byte[] serializedObj) {
        if (serializedObj != null && serializer != null) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(serializedObj, 0, serializedObj.length);
                // unmarshall leaves the read position at the end of the data, so it has to be
                // rewound before reading.
                parcel.setDataPosition(0);
                serializer.readFromParcel(parcel);
            } finally {
                parcel.recycle();
            }
        }
    }

    @SuppressWarnings("all")
    public static int readInt(Parcel in) {
        return in.readInt();
    }

    @SuppressWarnings("all")
    public static long readLong(Parcel in) {
        return in.readLong();
    }

    @SuppressWarnings("all")
    public static float readFloat(Parcel in) {
        return in.readFloat();
    }

    @SuppressWarnings("all")
    public static boolean readBoolean(Parcel in) {
        // Only the byte 1 reads as true, matching writeBoolean; any other byte gives false.
        return in.readByte() == 1;
    }

    /**
     * Strings carry no null flag here, because Parcel's own string encoding already handles null.
     */
    @SuppressWarnings("all")
    public static String readString(Parcel in) {
        return in.readString();
    }

    @SuppressWarnings("all")
    public static Boolean readBooleanObject(Parcel in) {
        // Consumes one byte for null and two for a value, mirroring writeBooleanObject.
        return readNullFlag(in)
                ? null
                : readBoolean(in);
    }

    @SuppressWarnings("all")
    public static Long readLongObject(Parcel in) {
        return readNullFlag(in)
                ? null
                : in.readLong();
    }

    @SuppressWarnings("all")
    public static Integer readIntObject(Parcel in) {
        return readNullFlag(in)
                ? null
                : in.readInt();
    }

    @SuppressWarnings("all")
    public static <T extends Parcelable> T readParcelable(Parcel in, ClassLoader loader) {
        return readNullFlag(in)
                ? null
                : (T) in.readParcelable(loader);
    }

    /**
     * Adds to the caller's list; when the flag says null the list is left as it was, so a null
     * written list reads back as an unchanged list.
     */
    @SuppressWarnings("all")
    public static void readList(Parcel in, List<? extends Parcelable> list, ClassLoader loader) {
        if (!readNullFlag(in)) {
            in.readList((List) list, loader);
        }
    }

    @SuppressWarnings("all")
    public static <T> void readTypedList(Parcel in, List<T> list, Parcelable.Creator<T> creator) {
        if (!readNullFlag(in)) {
            in.readTypedList(list, creator);
        }
    }

    @SuppressWarnings("all")
    public static SparseArray readSparseArray(Parcel in, ClassLoader loader) {
        return readNullFlag(in)
                ? null
                : in.readSparseArray(loader);
    }

    @SuppressWarnings("all")
    public static void writeInt(Parcel out, int flags, int value) {
        out.writeInt(value);
    }

    @SuppressWarnings("all")
    public static void writeLong(Parcel out, int flags, long value) {
        out.writeLong(value);
    }

    @SuppressWarnings("all")
    public static void writeFloat(Parcel out, int flags, float value) {
        out.writeFloat(value);
    }

    @SuppressWarnings("all")
    public static void writeBoolean(Parcel out, int flags, boolean value) {
        out.writeByte(value ? (byte) 1 : (byte) 0);
    }

    @SuppressWarnings("all")
    public static void writeString(Parcel out, int flags, String value) {
        out.writeString(value);
    }

    @SuppressWarnings("all")
    public static void writeParcelable(Parcel out, int flags, Parcelable value) {
        writeNullFlag(out, flags, value);
        if (value != null) {
            out.writeParcelable(value, flags);
        }
    }
    @SuppressWarnings("all")
    public static void writeInteger(Parcel out, int flags, Integer value) {
        writeNullFlag(out, flags, value);
        if (value != null) {
            // Unboxing happens only after the null check, so a null Integer never throws here. The
            // matching read is readIntObject.
            out.writeInt(value);
        }
    }

    @SuppressWarnings("all")
    public static void writeBooleanObject(Parcel out, int flags, Boolean value) {
        writeNullFlag(out, flags, value);
        if (value != null) {
            writeBoolean(out, flags, value);
        }
    }

    @SuppressWarnings("all")
    public static void writeLongObject(Parcel out, int flags, Long value) {
        writeNullFlag(out, flags, value);
        if (value != null) {
            out.writeLong(value);
        }
    }

    @SuppressWarnings("all")
    public static void writeList(Parcel out, int flags, List<? extends Parcelable> list) {
        writeNullFlag(out, flags, list);
        if (list != null) {
            out.writeList((List) list);
        }
    }

    @SuppressWarnings("all")
    public static <T extends Parcelable> void writeTypedList(Parcel out, int flags, List<T> list) {
        writeNullFlag(out, flags, list);
        if (list != null) {
            out.writeTypedList(list);
        }
    }

    @SuppressWarnings("all")
    public static void writeSparseArray(Parcel out, int flags, SparseArray<?> val) {
        writeNullFlag(out, flags, val);
        if (val != null) {
            out.writeSparseArray(val);
        }
    }

    /**
     * The meaning is the reverse of readNullFlag's result: here 1 means present, while
     * readNullFlag returns true for null.
     */
    @SuppressWarnings("all")
    private static void writeNullFlag(Parcel out, int flags, Object value) {
        out.writeByte(value == null ? (byte) 0 : (byte) 1);
    }

    @SuppressWarnings("all")
    private static boolean readNullFlag(Parcel in) {
        // Any byte other than 0 counts as present.
        return in.readByte() == 0;
    }

    /**
     * Implementations must read fields in exactly the order writeToParcel2 wrote them, since the
     * byte stream holds no field names.
     */
    public interface Serializer {
        void writeToParcel2(Parcel dest, int flags);
        void readFromParcel(Parcel dest);
    }
}
