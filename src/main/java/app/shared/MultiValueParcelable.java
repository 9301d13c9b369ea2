/*
 * SafeParcelable carrying four ints and a long timestamp. writeToParcel writes each value as a
 * numbered safe-parcel field between an object header and its finish call. The CREATOR comes from
 * ParcelableCreatorFactory.
 */
package app.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MultiValueParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<MultiValueParcelable> CREATOR = new ParcelableCreatorFactory(8);
   /**
    * Unlike the other fields, major is not final and can be changed after construction.
    */
   public int major;
   public final int minor;
   public final int patch;
   public final long timestampMillis;
   public final int sequence;

	/**
	 * The arguments come in the order major, minor, patch, sequence, timestampMillis.
	 * writeToParcel, however, writes timestampMillis as field 5 before sequence as field 6, so
	 * callers must pass sequence fourth.
	 */
	public MultiValueParcelable(int major, int minor, int patch, int sequence, long timestampMillis) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.timestampMillis = timestampMillis;
		this.sequence = sequence;
	}

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(out);
      // Field ids run from 2 to 6; no field 1 is written.
      SafeParcelWriter.writeInt(out, 2, this.major);
      SafeParcelWriter.writeInt(out, 3, this.minor);
      SafeParcelWriter.writeInt(out, 4, this.patch);
      SafeParcelWriter.writeLong(out, 5, this.timestampMillis);
      SafeParcelWriter.writeInt(out, 6, this.sequence);
      SafeParcelWriter.finishObjectHeader(out, header);
   }
}
