/*
 * Declares no members; it is an empty class in the cameraplugin package.
 */
package cameraplugin;

public class PreviewProxy {
}
