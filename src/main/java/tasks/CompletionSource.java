/*
 * Pairs a new TaskHandle with two setters. Only the first setter call takes effect: a second call,
 * of either kind, throws IllegalStateException from complete.
 */
package tasks;

/** Completes its task once, with a result or an exception. */
public class CompletionSource {
    public final TaskHandle task = new TaskHandle();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
