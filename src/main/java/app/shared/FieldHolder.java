/*
 * Holds one volatile field, which UnsafeCasHelper compare-and-sets by its offset.
 */
package app.shared;

public final class FieldHolder {
   public volatile Object value;
}
