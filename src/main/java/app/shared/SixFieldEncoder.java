package app.shared;

import androidx.camera.core.impl.A0_2;

import common.CommonUtils;
import encoding.ValueEncoder;

/**
 * Encoder for six fields, tagged 1 to 6. It has no instance fields, so the single INSTANCE below
 * serves every caller that needs it.
 */
public final class SixFieldEncoder implements ValueEncoder {

   /**
    * Shared instance. The class holds no state.
    */
   public static final SixFieldEncoder INSTANCE = new SixFieldEncoder();

   // Builds the field annotations for tags 1 to 6; the results are not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(1, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(2, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(3, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(4, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(5, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(6, EncodingStrategy.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      throw A0_2.k(value);
   }
}
