package app.shared;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

import common.CommonUtils;

/**
 * Encoder for two fields, tagged 1 and 2. It holds no state, so INSTANCE is shared.
 */
public final class TwoFieldEncoderC implements ObjectEncoder {

   public static final TwoFieldEncoderC INSTANCE = new TwoFieldEncoderC();

   // Builds the field annotations for tags 1 and 2; the results are not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(1, Protobuf.IntEncoding.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(2, Protobuf.IntEncoding.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      throw EncoderSupport.noEncoderFor(value);
   }
}
