/*
 * One Parcelable.Creator serves two types, picked by kind. A kind of 1 rebuilds a PerfSession from
 * the parcel, and any other value rebuilds a Timer from two longs. newArray makes the same choice,
 * so arrays match the objects created.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

public final class SwitchingParcelCreator implements Parcelable.Creator {
   public final int kind;

   public SwitchingParcelCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      switch (this.kind) {
         case 1:
            return new PerfSession(source);
         default:
            // Java evaluates arguments left to right, so the first long in the parcel becomes
            // Timer's first constructor argument.
            return new Timer(source.readLong(), source.readLong());
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.kind) {
         case 1:
            return new PerfSession[size];
         default:
            return new Timer[size];
      }
   }
}
