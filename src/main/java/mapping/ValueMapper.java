/*
 * Maps one value object to another.
 */
package mapping;

public interface ValueMapper {
    Object map(Object value);
}
