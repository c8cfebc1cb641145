package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.records.ParcelRecord;
import app.util.LongPair;

public final class SwitchingParcelCreator implements Parcelable.Creator {
   public final int kind;

   public SwitchingParcelCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      switch (this.kind) {
         case 1:
            return new ParcelRecord(source);
         default:
            return new LongPair(source.readLong(), source.readLong());
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.kind) {
         case 1:
            return new ParcelRecord[size];
         default:
            return new LongPair[size];
      }
   }
}
