/*
 * Holds one Flutter method result in a final field.
 */
package geolocator;

import io.flutter.plugin.common.MethodChannel;

public class ServiceStatusHandler {
    public final MethodChannel.Result result;

    public ServiceStatusHandler(MethodChannel.Result result) {
        this.result = result;
    }
}
