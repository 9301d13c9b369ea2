/*
 * Holds a PayloadData in its format field, which is null until assigned.
 */
package app.shared;

public final class PayloadMessage {
   public PayloadData format;
}
