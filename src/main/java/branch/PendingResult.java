/*
 * Posts every answer to a Handler on the main looper, so these methods may be called from any
 * thread while Flutter still receives its channel results on the main thread.
 */
package branch;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

/** Hands each answer to the wrapped result on the main looper. */
public class PendingResult implements MethodChannel.Result {
    public final MethodChannel.Result result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PendingResult(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        // success returns before the answer is delivered. Posts from one thread run in the order
        // they were made.
        handler.post(() -> result.success(value));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> result.error(code, message, details));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }
}
