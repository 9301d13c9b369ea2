/*
 * Mutable holder for the local version, the remote version and the selection.
 */
package dynamite;

public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
