/*
 * A Flutter SurfaceProducer callback that keeps, in a final field, the CameraSurfaceRequest it was
 * created for.
 */
package cameraplugin;

import camera.CameraSurfaceRequest;

import io.flutter.view.TextureRegistry;

public class SurfaceCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final CameraSurfaceRequest request;

    public SurfaceCallback(CameraSurfaceRequest request) {
        this.request = request;
    }
}
