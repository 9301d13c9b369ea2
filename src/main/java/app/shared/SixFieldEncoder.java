/*
 * Singleton Firebase ObjectEncoder that cannot encode: encode throws the exception built by
 * EncoderSupport.noEncoderFor for the value and never touches context. Loading the class creates
 * INSTANCE and runs a static block over protobuf tags 1 to 6, each with default int encoding.
 */
package app.shared;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

import common.CommonUtils;

public final class SixFieldEncoder implements ObjectEncoder {

   /**
    * The encoder carries no state, so this single instance serves every caller.
    */
   public static final SixFieldEncoder INSTANCE = new SixFieldEncoder();

   // Builds the field annotations for tags 1 to 6; the results are not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(1, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(2, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(3, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(4, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(5, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(6, Protobuf.IntEncoding.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      // The exception is produced by EncoderSupport from value alone; calling encode on INSTANCE
      // fails the same way for any input.
      throw EncoderSupport.noEncoderFor(value);
   }
}
