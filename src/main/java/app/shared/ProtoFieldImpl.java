/*
 * Implements the Protobuf annotation as a plain object, so a field's tag and integer encoding can
 * be supplied at runtime. annotationType reports Protobuf.class, which lets the object stand where
 * that annotation is expected.
 */
package app.shared;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

public final class ProtoFieldImpl implements Protobuf {
   public final int tag;
   public final Protobuf.IntEncoding intEncoding;

   public ProtoFieldImpl(int tag, Protobuf.IntEncoding intEncoding) {
      this.tag = tag;
      this.intEncoding = intEncoding;
   }

   @Override
   public int tag() {
      return tag;
   }

   @Override
   public Protobuf.IntEncoding intEncoding() {
      return intEncoding;
   }

   @Override
   public Class<? extends Annotation> annotationType() {
      return Protobuf.class;
   }
}
