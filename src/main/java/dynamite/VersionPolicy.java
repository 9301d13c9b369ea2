/*
 * Picks a module from its versions and returns a SelectionResult.
 */
package dynamite;

import android.content.Context;

public interface VersionPolicy {
    SelectionResult selectModule(Context context, String moduleId, ModuleVersions versions);
}
