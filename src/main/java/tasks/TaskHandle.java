/*
 * Holds the one-time outcome of a task. complete stores the result or exception and sets the flag
 * under the lock, then calls the listeners of the matching kind that were registered before it. A
 * listener added after completion is called at once, on the adding thread, and only if its kind
 * matches the outcome. Success means only that the exception is null, so a null result still
 * counts as a success.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

/** The outcome of a task; listeners run on the thread that completes it, or at once once it is done. */
public class TaskHandle {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<SuccessListener> successListeners = new ArrayList<>();
    private final List<FailureListener> failureListeners = new ArrayList<>();

    /**
     * Returns false until complete has run, and after a failure.
     */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns null before completion, after a failure, and for a success with a null result.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * The completion check and the add happen under one lock, so a listener either lands in the
     * list before complete copies the outcome or sees complete set. It is never dropped in
     * between. Returns this so calls can be chained.
     */
    public TaskHandle addOnSuccessListener(SuccessListener listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public TaskHandle addOnFailureListener(FailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /**
     * Package-private, so only classes in tasks, such as CompletionSource, can finish a task. The
     * listeners run outside the lock. A listener that adds another listener therefore takes the
     * call-at-once path and does not change the list being iterated.
     */
    void complete(Object result, Exception exception) {
        synchronized (this) {
            // A second completion throws and leaves the first outcome and its listeners untouched.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            this.complete = true;
        }
        if (exception == null) {
            for (SuccessListener listener : successListeners) {
                listener.onSuccess(result);
            }
        } else {
            for (FailureListener listener : failureListeners) {
                listener.onFailure(exception);
            }
        }
    }
}
