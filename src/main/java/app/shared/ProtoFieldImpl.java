package app.shared;

import java.lang.annotation.Annotation;

public final class ProtoFieldImpl implements ProtoFieldAnnotation {
   public final int tag;
   public final EncodingStrategy intEncoding;

   public ProtoFieldImpl(int tag, EncodingStrategy intEncoding) {
      this.tag = tag;
      this.intEncoding = intEncoding;
   }

   @Override
   public int tag() {
      return tag;
   }

   @Override
   public EncodingStrategy intEncoding() {
      return intEncoding;
   }

   @Override
   public Class<? extends Annotation> annotationType() {
      return ProtoFieldAnnotation.class;
   }
}
