/*
 * Names a field to encode, with its map of properties kept as given.
 */
package encoding;

import java.util.Map;

public class EncoderField {
    public final String name;
    public final Map properties;

    public EncoderField(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
