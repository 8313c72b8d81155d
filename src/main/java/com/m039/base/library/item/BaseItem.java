/*
 * Base for parcelable list items. It writes the view type and key to a parcel and reads them back
 * into mCurrentParcelVersion and mCurrentId. Subclasses supply getViewType and getKey, and they
 * extend the parcel methods by calling super first, so these two values always lead the stream.
 */
package com.m039.base.library.item;

import android.os.Parcel;

import com.m039.base.library.CollectionUtils;
import com.m039.base.library.util.ParcelUtils;

public abstract class BaseItem implements CollectionUtils.Keyed, ParcelUtils.Serializer {

    protected static final String TAG = "m039-Item";

    public static final String NO_ID = "";

    protected int mCurrentParcelVersion = -1;
    protected String mCurrentId = null;
    protected boolean mConcise = true;

    protected abstract int getViewType();

    /**
     * Reads an int and then a string, the same order in which writeToParcel2 writes the view type
     * and the key.
     */
    @Override
    public void readFromParcel(Parcel in) {
        mCurrentParcelVersion = ParcelUtils.readInt(in);
        mCurrentId = ParcelUtils.readString(in);
    }

    @Override
    public void writeToParcel2(Parcel out, int flags) {
        ParcelUtils.writeInt(out, flags, getViewType());
        ParcelUtils.writeString(out, flags, getKey());
    }

    public void setConcise(boolean concise) {
        mConcise = concise;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int hashCode() {
        // Starts from the identity hash plus 17 and folds in mCurrentId and the key, skipping
        // whichever is null. Two distinct instances therefore hash differently even when both
        // strings match.
        int result = super.hashCode() + 17;

        if (mCurrentId != null) {
            result = result * 32 + mCurrentId.hashCode();
        }

        String key = getKey();
        if (key != null) {
            result = result * 32 + key.hashCode();
        }

        return result;
    }
}
