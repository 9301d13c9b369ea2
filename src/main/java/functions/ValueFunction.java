/*
 * Maps one object to another object.
 */
package functions;

public interface ValueFunction {
    Object apply(Object value);
}
