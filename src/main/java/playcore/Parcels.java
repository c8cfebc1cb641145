/*
 * Static helper that writes a nullable Parcelable behind a presence flag.
 */
package playcore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a nullable Parcelable the way the binder protocol reads it back: an int flag (0 for
 * null, 1 otherwise), then the object itself.
 */
public final class Parcels {
    private Parcels() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // A null writes only the 0 flag, so the reader must check the flag before it reads an
        // object.
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
