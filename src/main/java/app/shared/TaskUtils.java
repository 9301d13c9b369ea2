/*
 * Sets the result on a fresh CompletionSource and only then returns that source's task.
 */
package app.shared;

import tasks.CompletionSource;
import tasks.TaskHandle;

public abstract class TaskUtils {

   // A task already completed with the given result.
   public static TaskHandle completed(Object result) {
      CompletionSource source = new CompletionSource();
      source.setResult(result);
      return source.task;
   }
}
