/*
 * A StatusCallback whose success value is Boolean.TRUE.
 */
package location;

import tasks.CompletionSource;

public class CompletionCallback extends StatusCallback {

    public CompletionCallback(CompletionSource source) {
        super(Boolean.TRUE, source);
    }
}
