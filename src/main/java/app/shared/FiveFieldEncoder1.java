package app.shared;

import androidx.camera.core.impl.A0_2;

import common.CommonUtils;
import encoding.ValueEncoder;

/**
 * Encoder for a message with five fields, tagged 1 to 5. It has no instance fields, so the single
 * INSTANCE below is shared by every caller.
 */
public final class FiveFieldEncoder1 implements ValueEncoder {

   /**
    * Shared instance. The class holds no state.
    */
   public static final FiveFieldEncoder1 INSTANCE = new FiveFieldEncoder1();

   // Builds the field annotations for tags 1 to 5; the results are not kept.
   static {
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(1, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(2, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(3, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(4, EncodingStrategy.DEFAULT)));
      CommonUtils.fromMap(CommonUtils.mapOf(ProtoFieldAnnotation.class, new ProtoFieldImpl(5, EncodingStrategy.DEFAULT)));
   }

   // Always throws.
   @Override
   public final void encode(Object value, Object context) {
      throw A0_2.k(value);
   }
}
