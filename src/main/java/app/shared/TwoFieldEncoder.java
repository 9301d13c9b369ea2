package app.shared;

import androidx.camera.core.impl.A0_2;

import common.CommonUtils;
import encoding.ValueEncoder;

/**
 * Encoder for two fields, tagged 1 and 2. It holds no state, so INSTANCE is shared.
 */
public final class TwoFieldEncoder implements ValueEncoder {

   public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

   // Builds the field annotations for tags 1 and 2; the results are not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(1, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(2, EncodingStrategy.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      throw A0_2.k(value);
   }
}
