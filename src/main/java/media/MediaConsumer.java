/*
 * Single-method callback that receives one value.
 */
package media;

public interface MediaConsumer {
    void accept(Object value);
}
