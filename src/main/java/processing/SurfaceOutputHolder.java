/*
 * A public slot for the completer of a close future, which the tests expect to be set.
 */
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class SurfaceOutputHolder {
    public CallbackToFutureAdapter.Completer closeCompleter;
}
