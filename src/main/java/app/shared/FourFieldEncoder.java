package app.shared;

import androidx.camera.core.impl.A0_2;

import common.CommonUtils;
import encoding.ValueEncoder;

/**
 * Encoder for a message with four fields, tagged 1 to 4. It has no instance fields, so the single
 * INSTANCE serves every caller.
 */
public final class FourFieldEncoder implements ValueEncoder {

   /**
    * Shared instance. Nothing else here creates one.
    */
   public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

   // Builds the field annotations for tags 1 to 4; the results are not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(1, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(2, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(3, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(4, EncodingStrategy.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      throw A0_2.k(value);
   }
}
