/*
 * Small static helpers that make one-entry maps, make unmodifiable copies and join strings.
 */
package common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CommonUtils {

    public static HashMap mapOf(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** An unmodifiable copy. */
    public static Map fromMap(Map map) {
        // Copying first means later changes to the given map do not show through the result.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static String concat(String... parts) {
        // Joins with no separator: ("a", "b") gives "ab", and no parts give "".
        return String.join("", parts);
    }
}
