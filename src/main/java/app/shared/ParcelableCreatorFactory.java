/*
 * Rebuilds one of three parcelable types from a SafeParcel-style parcel, chosen by kind: 6, 8, or
 * any other value, which includes 16. Each branch reads fields until the end position taken from
 * the object header, treating readHeader's value as the field id. Fields that never appear keep
 * their defaults of null, 0 or false. newArray makes the same choice by kind.
 */
package app.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what writeToParcel wrote, by the same ids: kind 6 StringIntParcelable, 8
 * MultiValueParcelable, 16 IntBoolParcelable.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {
   public final int kind;

   public ParcelableCreatorFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public Object createFromParcel(Parcel in) {
      // end is where this object's data stops. The loops check it before each field, so an empty
      // object returns all defaults.
      int end = SafeParcelReader.validateObjectHeader(in);
      switch (this.kind) {
         case 6:
            StringIntParcelable strings = new StringIntParcelable();
            while (in.dataPosition() < end) {
               int id = SafeParcelReader.readHeader(in);
               if (id == 2) {
                  strings.primaryText = SafeParcelReader.readString(in);
               } else if (id == 3) {
                  strings.secondaryText = SafeParcelReader.readString(in);
               } else {
                  // Any id other than 2 or 3 is read as the int count.
                  strings.count = SafeParcelReader.readInt(in);
               }
            }
            return strings;
         case 8:
            int major = 0, minor = 0, patch = 0, sequence = 0;
            long timestampMillis = 0;
            while (in.dataPosition() < end) {
               int id = SafeParcelReader.readHeader(in);
               if (id == 5) {
                  timestampMillis = SafeParcelReader.readLong(in);
               } else {
                  // Every id except 5 is read as an int and then assigned by id; ids other than 2,
                  // 3 and 4 go to sequence.
                  int value = SafeParcelReader.readInt(in);
                  if (id == 2) {
                     major = value;
                  } else if (id == 3) {
                     minor = value;
                  } else if (id == 4) {
                     patch = value;
                  } else {
                     sequence = value;
                  }
               }
            }
            // For example, fields 2=1, 3=4 and 5=1000 give MultiValueParcelable(1, 4, 0, 0, 1000).
            return new MultiValueParcelable(major, minor, patch, sequence, timestampMillis);
         default:
            int value = 0;
            boolean enabled = false;
            while (in.dataPosition() < end) {
               // Id 1 is read as the int; every other id is read as the boolean.
               if (SafeParcelReader.readHeader(in) == 1) {
                  value = SafeParcelReader.readInt(in);
               } else {
                  enabled = SafeParcelReader.readBoolean(in);
               }
            }
            return new IntBoolParcelable(value, enabled);
      }
   }

   @Override
   public Object[] newArray(int size) {
      switch (this.kind) {
         case 6:
            return new StringIntParcelable[size];
         case 8:
            return new MultiValueParcelable[size];
         default:
            return new IntBoolParcelable[size];
      }
   }
}
