/*
 * Holds the resolution the camera asked for and, once provideSurface is called, the surface, the
 * executor and the consumer for the outcome.
 */
package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import media.MediaConsumer;

/** A camera's request for a surface of the given resolution; the camera uses what is provided later. */
public class CameraSurfaceRequest {
    public final Size resolution;
    /**
     * These three fields stay null until provideSurface is called. A second call replaces all
     * three together.
     */
    public Surface surface;
    public Executor executor;
    public MediaConsumer resultConsumer;

    public CameraSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, MediaConsumer resultConsumer) {
        this.surface = surface;
        this.executor = executor;
        this.resultConsumer = resultConsumer;
    }
}
