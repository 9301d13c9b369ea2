/*
 * Singleton Firebase ObjectEncoder that rejects every value: encode throws the exception from
 * EncoderSupport.noEncoderFor and ignores context. Loading the class creates INSTANCE and runs a
 * static block over protobuf tags 1 to 4 with default int encoding.
 */
package app.shared;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

import common.CommonUtils;

public final class FourFieldEncoder implements ObjectEncoder {

   public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

   // Builds the field annotations for tags 1 to 4; the results are not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(1, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(2, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(3, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(4, Protobuf.IntEncoding.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      // The exception is built by EncoderSupport from value alone; nothing is written to context.
      throw EncoderSupport.noEncoderFor(value);
   }
}
