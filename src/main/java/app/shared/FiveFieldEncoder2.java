/*
 * Firebase ObjectEncoder singleton whose encode call always fails: it throws whatever
 * EncoderSupport.noEncoderFor builds for the value and leaves context untouched. Class loading
 * creates INSTANCE and walks five protobuf tags with default int encoding in the static block.
 */
package app.shared;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

import common.CommonUtils;

public final class FiveFieldEncoder2 implements ObjectEncoder {

   /**
    * Holds no per-call state, so every caller can share this single instance.
    */
   public static final FiveFieldEncoder2 INSTANCE = new FiveFieldEncoder2();

   // Builds the field annotations for tags 1 to 5; the results are not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(1, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(2, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(3, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(4, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(5, Protobuf.IntEncoding.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      // The thrown exception comes from EncoderSupport, which receives only value.
      throw EncoderSupport.noEncoderFor(value);
   }
}
