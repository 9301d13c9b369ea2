/*
 * Single-method callback that is passed one state object to forward.
 */
package cameraplugin;

public interface StateForwarder {
    void forward(Object state);
}
