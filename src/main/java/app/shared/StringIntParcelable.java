/*
 * SafeParcelable with two strings and a count. writeToParcel writes them as safe-parcel fields 2
 * to 4 inside an object header. The fields are mutable and are set after construction.
 */
package app.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<StringIntParcelable> CREATOR = new ParcelableCreatorFactory(6);
   public int count;
   public String primaryText;
   public String secondaryText;

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(out);
      // Because writeNull is false, a null primaryText or secondaryText is left out of the parcel
      // rather than written as a null field.
      SafeParcelWriter.writeString(out, 2, this.primaryText, false);
      SafeParcelWriter.writeString(out, 3, this.secondaryText, false);
      SafeParcelWriter.writeInt(out, 4, this.count);
      SafeParcelWriter.finishObjectHeader(out, header);
   }
}
