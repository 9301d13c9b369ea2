/*
 * A public slot for a future completer; a test sets a value through it to finish the future.
 */
package requests;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class RequestListener {
    public CallbackToFutureAdapter.Completer completer;
}
