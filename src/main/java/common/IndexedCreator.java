/*
 * Parcelable.Creator dispatcher. Both creator methods switch on the same index, so one instance
 * serves a single parcelable class.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.PersistentCounter;

/**
 * One Parcelable.Creator shared by several parcelable classes; the index given at construction
 * picks the class it reads and the array type it makes.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (index) {
            // Only index 28 is handled, reading a PersistentCounter from the parcel; any other
            // index throws IllegalArgumentException.
            case 28:
                return new PersistentCounter(source);
            default:
                throw new IllegalArgumentException("No parcelable class for creator index " + index);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array type must match the object type above, so both switches list the same cases.
        switch (index) {
            case 28:
                return new PersistentCounter[size];
            default:
                throw new IllegalArgumentException("No parcelable class for creator index " + index);
        }
    }
}
