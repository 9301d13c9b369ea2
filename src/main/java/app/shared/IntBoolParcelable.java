/*
 * SafeParcelable holding an int and a boolean. writeToParcel writes them as safe-parcel fields 1
 * and 2 inside an object header. Reading back is left to the CREATOR supplied by
 * ParcelableCreatorFactory.
 */
package app.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntBoolParcelable extends AbstractSafeParcelable {

   public static final Parcelable.Creator<IntBoolParcelable> CREATOR = new ParcelableCreatorFactory(16);
   public final int value;
   public final boolean enabled;
   public IntBoolParcelable(int value, boolean enabled) {
      this.value = value;
      this.enabled = enabled;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The offset returned here must be passed to finishObjectHeader after the last field, so the
      // object's length can be filled in.
      int header = SafeParcelWriter.beginObjectHeader(out);
      SafeParcelWriter.writeInt(out, 1, this.value);
      SafeParcelWriter.writeBoolean(out, 2, this.enabled);
      SafeParcelWriter.finishObjectHeader(out, header);
   }
}
