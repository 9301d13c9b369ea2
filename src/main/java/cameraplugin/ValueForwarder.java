/*
 * Single-method callback that is passed one value object to forward.
 */
package cameraplugin;

public interface ValueForwarder {
    void forward(Object value);
}
