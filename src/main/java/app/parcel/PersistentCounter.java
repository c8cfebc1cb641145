/*
 * Holds a named long counter that can cross process boundaries as a Parcelable. writeToParcel
 * emits the name and then the count, and the Parcel constructor reads them back in that order into
 * a fresh AtomicLong.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

import common.IndexedCreator;

public final class PersistentCounter implements Parcelable {
   public static final Creator<PersistentCounter> CREATOR = new IndexedCreator(28);
   public final String name;
   public final AtomicLong count;

   public PersistentCounter(String name) {
      this.name = name;
      this.count = new AtomicLong(0L);
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.name);
      dest.writeLong(this.count.get());
   }

   /**
    * Reads must follow writeToParcel's order, string before long, or each field would be decoded
    * from the other's bytes.
    */
   public PersistentCounter(Parcel in) {
      this.name = in.readString();
      this.count = new AtomicLong(in.readLong());
   }
}
