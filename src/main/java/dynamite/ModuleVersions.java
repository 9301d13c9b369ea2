/*
 * Reports a module's remote and local version numbers for a context.
 */
package dynamite;

import android.content.Context;

public interface ModuleVersions {
    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);

    int getLocalVersion(Context context, String moduleId);
}
