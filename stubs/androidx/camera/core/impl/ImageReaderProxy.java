// Stand-in for CameraX's ImageReaderProxy: a reader of camera images.
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    /**
     * CameraX declares this to return an ImageProxy.
     */
    AutoCloseable acquireLatestImage();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
