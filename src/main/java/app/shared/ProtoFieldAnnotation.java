package app.shared;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoFieldAnnotation {
   int tag();

   EncodingStrategy intEncoding();
}
