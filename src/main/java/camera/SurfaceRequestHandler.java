/*
 * Single-method callback that is handed a CameraSurfaceRequest to configure.
 */
package camera;

public interface SurfaceRequestHandler {
    void configureSurface(CameraSurfaceRequest request);
}
