/*
 * Renders a ByteString as escaped text, one byte at a time. Common control characters, quotes and
 * backslash get two-character escapes, and other bytes outside printable ASCII get backslash-octal
 * escapes. All remaining bytes are copied as they are.
 */
package app.shared;

import androidx.datastore.preferences.protobuf.ByteString;

public abstract class ProtoTextEscaper {

    public static String escapeBytes(ByteString input) {
        // Capacity equals the byte count, which is the smallest possible output, since each byte
        // yields at least one char.
        StringBuilder builder = new StringBuilder(input.size());

        for(int i = 0; i < input.size(); ++i) {
            byte b = input.byteAt(i);
            // Bytes 7 to 13 (bell through carriage return), the double quote, the single quote and
            // the backslash each map to a fixed two-character escape.
            switch(b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Non-printable bytes become three-digit octal escapes.
                    if (b < 32 || b > 126) {
                        builder.append('\\');
                        // The masks keep sign extension out: byte 1 gives \001, byte 127 gives
                        // \177, and byte -1 (0xFF) gives 3, 7, 7, that is \377.
                        builder.append((char)((b >>> 6 & 3) + 48));
                        builder.append((char)((b >>> 3 & 7) + 48));
                        builder.append((char)((b & 7) + 48));
                        break;
                    }

                    // Only printable ASCII from 32 to 126 reaches this line, and it is appended as
                    // the char itself.
                    builder.append((char)b);
            }
        }

        return builder.toString();
    }
}
