/*
 * A public, mutable slot for one future completer, which the tests expect to be filled.
 */
package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class SettableHolder {
    public CallbackToFutureAdapter.Completer completer;
}
