/*
 * Adds one field's value to an encoding; it may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface EncoderContext {
    void add(EncoderField field, Object value) throws IOException;
}
