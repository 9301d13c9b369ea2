/*
 * Singleton Firebase ObjectEncoder that never encodes: encode throws what
 * EncoderSupport.noEncoderFor builds for the value and ignores context. Class loading creates
 * INSTANCE and runs a static block over protobuf tags 1 to 3 with default int encoding.
 */
package app.shared;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

import common.CommonUtils;

public final class ThreeFieldEncoder implements ObjectEncoder {

   public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

   // Builds the field annotations for tags 1 to 3; the results are not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(1, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(2, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(3, Protobuf.IntEncoding.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      // The exception comes from EncoderSupport, built from value alone.
      throw EncoderSupport.noEncoderFor(value);
   }
}
