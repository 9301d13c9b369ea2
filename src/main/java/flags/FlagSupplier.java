/*
 * Returns a flag's current value as an Object.
 */
package flags;

public interface FlagSupplier {
    Object getValue();
}
