/*
 * Wraps a MethodChannel. close sets the channel's handler to null, so incoming calls stop reaching
 * any handler.
 */
package channel;

import io.flutter.plugin.common.MethodChannel;

public class ClosableChannel {
    public final MethodChannel channel;

    public ClosableChannel(MethodChannel channel) {
        this.channel = channel;
    }

    /** Takes the channel's method-call handler off. */
    public void close() {
        channel.setMethodCallHandler(null);
    }
}
