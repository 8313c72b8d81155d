/*
 * Describes an image's width, height and the midpoints of faces found in it. It can be filled by
 * JsonReader parsing, from a Parcel, or through setters and addFace. A size of -1 stands for an
 * unknown dimension. Each nested KFace holds one midpoint, and faces whose midpoint cannot be read
 * are dropped while parsing. The ParcelableItem methods reuse the same parcel read and write code.
 */
package com.m039.base.library.item;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonReader;

import com.m039.base.library.net.JsonParsable;
import com.m039.base.library.provider.BaseItemContentProvider;
import com.m039.base.library.util.ParcelUtils;

import java.io.IOException;
import java.util.ArrayList;

public class KImageInfo extends BaseItem implements Parcelable, JsonParsable, BaseItemContentProvider.ItemAccessor.ParcelableItem {

    /**
     * -1 - invalid size
     */
    protected float mWidth = -1, mHeight = -1;

    /**
     * getFaces returns this list itself, so callers see and can change the object's face list.
     */
    protected ArrayList<KFace> mFaces = new ArrayList<>();

    public KImageInfo() {
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setWidth(float width) {
        mWidth = width;
    }

    public void setHeight(float height) {
        mHeight = height;
    }

    /**
     * Replaces any existing faces, leaving exactly one face at (x, y).
     */
    public void addFace(float x, float y) {
        mFaces.clear();
        KFace face = new KFace();
        face.mMidPoint = new PointF(x, y);
        mFaces.add(face);
    }

    public ArrayList<KFace> getFaces() {
        return mFaces;
    }

    /*
        BaseItem
     */

    @Override
    public String getKey() {
        // Every instance returns the same empty key.
        return "";
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /*
        JsonParsable
     */

    @Override
    public void parse(JsonReader reader) throws IOException {
        // Reset before reading so keys absent from the JSON leave width and height at -1 and the
        // face list empty.
        mWidth = -1;
        mHeight = -1;
        mFaces.clear();

        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();

            if (name.equals("width")) {
                try {
                    // The value is read as text and then parsed. For example, "640" or the number
                    // 640 both give 640.0. Unparseable text such as "wide" leaves width at -1.
                    mWidth = Float.parseFloat(reader.nextString());
                } catch (NumberFormatException e) {
                    // do nothing now
                }
            } else if (name.equals("height")) {
                try {
                    mHeight = Float.parseFloat(reader.nextString());
                } catch (NumberFormatException e) {
                    // do nothing now
                }
            } else if (name.equals("faces")) {
                // Each array element is handed to KFace.parse, which consumes one full face
                // object.
                reader.beginArray();
                while (reader.hasNext()) {
                    KFace face = new KFace();
                    face.parse(reader);
                    // Keeps only faces whose midpoint parsed. A face with no "mid_point" or a
                    // malformed one is dropped.
                    if (face.hasMidPoint()) {
                        mFaces.add(face);
                    }
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
    }

    /*
        Parcelable
     */

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

        // Emptied before the typed list is read so the result reflects only this parcel's faces.
        mFaces.clear();
        // The order must match writeToParcel2: base fields, width, height, faces.
        mWidth = ParcelUtils.readFloat(in);
        mHeight = ParcelUtils.readFloat(in);
        ParcelUtils.readTypedList(in, mFaces, KFace.CREATOR);
    }

    @Override
    public void writeToParcel2(Parcel dest, int flags) {
        super.writeToParcel2(dest, flags);

        ParcelUtils.writeFloat(dest, flags, mWidth);
        ParcelUtils.writeFloat(dest, flags, mHeight);
        ParcelUtils.writeTypedList(dest, flags, mFaces);
    }

    /*
      ParcelableItem
    */

    @Override
    public void writeToParcel3(Parcel dest, int flags) {
        // Writes the same layout as writeToParcel2.
        writeToParcel2(dest, flags);
    }

    @Override
    public void writeToParcel4(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<KImageInfo> CREATOR = new Creator<KImageInfo>() {

        @Override
        public KImageInfo createFromParcel(Parcel in) {
            return new KImageInfo(in);
        }

        @Override
        public KImageInfo[] newArray(int size) {
            return new KImageInfo[size];
        }
    };

    /**
     * Used by CREATOR.
     */
    private KImageInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel2(dest, flags);
    }

    @Override
    public String toString() {
        return String.format("{ name: '%s', width: '%s', height: '%s', faces: %s }",
            KImageInfo.class.getSimpleName(),
            mWidth,
            mHeight,
            mFaces);
    }

    public static class KFace extends BaseItem implements Parcelable, JsonParsable {

        /**
         * Null means this face has no usable midpoint.
         */
        private PointF mMidPoint = null;

        public KFace() {}

        @Override
        public int getViewType() {
            return 0;
        }

        @Override
        public String getKey() {
            return "";
        }

        /**
         * Private, but the enclosing class calls it to filter faces after parsing.
         */
        private boolean hasMidPoint() {
            return mMidPoint != null;
        }

        /*
            JsonParsable
         */

        @Override
        public void parse(JsonReader reader) throws IOException {
            reader.beginObject();

            mMidPoint = null;

            while (reader.hasNext()) {
                String name = reader.nextName();

                // Expects an array whose first two values parse as x and y. For example, ["120.5",
                // "80"] gives (120.5, 80). A non-numeric string, a null or nested token, or a
                // one-element array clears the midpoint. The remaining elements are then skipped
                // so endArray lines up.
                if (name.equals("mid_point")) {
                    reader.beginArray();
                    mMidPoint = new PointF();
                    try {
                        mMidPoint.x = Float.parseFloat(reader.nextString());
                        mMidPoint.y = Float.parseFloat(reader.nextString());
                    } catch (IllegalStateException | NumberFormatException e) {
                        mMidPoint = null;
                        while (reader.hasNext()) {
                            reader.skipValue();
                        }
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                }
            }

            reader.endObject();
        }

        /*
            Parcelable
         */

        @Override
        public void readFromParcel(Parcel in) {
            super.readFromParcel(in);

            // The midpoint is read back as a Parcelable PointF using PointF's class loader, in the
            // same slot that writeToParcel2 writes.
            mMidPoint = (PointF) ParcelUtils.readParcelable(in, PointF.class.getClassLoader());
        }

        @Override
        public void writeToParcel2(Parcel dest, int flags) {
            super.writeToParcel2(dest, flags);

            ParcelUtils.writeParcelable(dest, flags, mMidPoint);
        }

        public static final Creator<KFace> CREATOR = new Creator<KFace>() {

            @Override
            public KFace createFromParcel(Parcel in) {
                return new KFace(in);
            }

            @Override
            public KFace[] newArray(int size) {
                return new KFace[size];
            }
        };

        private KFace(Parcel in) {
            readFromParcel(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            writeToParcel2(dest, flags);
        }

        /*
            Util methods
         */

        public PointF getMidPoint() {
            return mMidPoint;
        }

        @Override
        public String toString() {
            return String.format("{ name: '%s', mid_point: '%s' }",
                KFace.class.getSimpleName(),
                mMidPoint);
        }
    }
}
