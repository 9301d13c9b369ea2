/*
 * Takes the newest image from an ImageReaderProxy and passes it to the consumer.
 */
package camera;

import androidx.camera.core.impl.ImageReaderProxy;

import media.MediaConsumer;

/** Counts the images that arrive and hands the latest one to its consumer. */
public class ImageForwarder {
    public final Object lock = new Object();
    public int imageCount;
    public final MediaConsumer consumer;

    public ImageForwarder(MediaConsumer consumer) {
        this.consumer = consumer;
    }

    public void forwardImages(ImageReaderProxy reader) {
        // A null image means none is waiting, and nothing is passed on. This method never closes
        // the image, so the consumer holds it and must close it.
        AutoCloseable image = reader.acquireLatestImage();
        if (image != null) {
            consumer.accept(image);
        }
    }
}
