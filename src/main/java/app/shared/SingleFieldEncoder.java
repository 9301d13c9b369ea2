package app.shared;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

import common.CommonUtils;

/**
 * Encoder for a single field with tag 1. It holds no state.
 */
public final class SingleFieldEncoder implements ObjectEncoder {

   /**
    * Shared stateless instance.
    */
   public static final SingleFieldEncoder INSTANCE = new SingleFieldEncoder();

   // Builds the field annotation for tag 1; the result is not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(1, Protobuf.IntEncoding.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      throw EncoderSupport.noEncoderFor(value);
   }
}
