/*
 * Adapts a MediaConsumer to an action picked by kind; only kind 2 does anything.
 */
package callbacks;

import android.view.Surface;

import media.MediaConsumer;

/** Kind 2 releases the Surface in target once the camera reports its result. */
public class CallbackAdapter implements MediaConsumer {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        // The result itself is ignored. With kind 2, target must be a Surface, or the cast throws
        // ClassCastException.
        if (kind == 2) {
            ((Surface) target).release();
        }
    }
}
