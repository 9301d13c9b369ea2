/*
 * Holds one shared, mutable and unsynchronized list of flags.
 */
package flags;

import java.util.ArrayList;
import java.util.List;

public final class FlagRegistry {
    public static final List FLAGS = new ArrayList();
}
