/*
 * Returns a TaskHandle when called, and takes no arguments.
 */
package crashlytics;

import tasks.TaskHandle;

public interface TaskSupplier {
    TaskHandle call();
}
