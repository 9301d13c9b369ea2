/*
 * Declares no fields; PayloadMessage refers to it as its format.
 */
package app.shared;

public final class PayloadData {
}
