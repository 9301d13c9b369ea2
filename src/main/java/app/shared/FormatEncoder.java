/*
 * Encodes a PayloadMessage for the Firebase proto encoder by adding its format field to the
 * EncoderContext. The field uses protobuf tag 1 and the name "format".
 */
package app.shared;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

import common.CommonUtils;
import encoding.EncoderContext;
import encoding.EncoderField;

import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements ObjectEncoder {

   public static final FormatEncoder INSTANCE = new FormatEncoder();
   /**
    * Built once in the static block and reused by every encode call; it pairs the name "format"
    * with the tag-1 annotation map.
    */
   public static final EncoderField FORMAT_DESCRIPTOR;

   static {
      HashMap map = CommonUtils.mapOf(Protobuf.class, new ProtoFieldImpl(1, Protobuf.IntEncoding.DEFAULT));
      FORMAT_DESCRIPTOR = new EncoderField("format", CommonUtils.fromMap(map));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // If value is not a PayloadMessage, or context is not an EncoderContext, the cast throws
      // ClassCastException.
      PayloadMessage message = (PayloadMessage) value;
      EncoderContext encoder = (EncoderContext) context;
      PayloadData payload = message.format;
      encoder.add(FORMAT_DESCRIPTOR, payload);
   }
}
