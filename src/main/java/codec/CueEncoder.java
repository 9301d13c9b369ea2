/*
 * Serializes cues into a byte array with DataOutputStream: an 8-byte duration, a 4-byte count,
 * then each cue, to be read back in that order.
 */
package codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public final class CueEncoder {

    /** The duration, the cue count and each cue, as DataInputStream reads them back. */
    public static byte[] encode(List<String> cues, long durationUs) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (String cue : cues) {
                // writeUTF writes a 2-byte length followed by modified UTF-8, so ["Hi"] with any
                // duration makes 8+4+2+2 = 16 bytes. A cue over 65535 encoded bytes throws, which
                // surfaces as UncheckedIOException.
                out.writeUTF(cue);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
