/*
 * A callback that receives a finished TaskHandle.
 */
package tasks;

public interface CompletionListener {
    void onComplete(TaskHandle task);
}
