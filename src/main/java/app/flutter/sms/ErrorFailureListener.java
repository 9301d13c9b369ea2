/*
 * Reports a failed task to the plugin's pending Flutter result as an "ERROR" error that carries
 * the exception message, after printing the stack trace.
 */
package app.flutter.sms;

import tasks.FailureListener;

public final class ErrorFailureListener implements FailureListener {
    public final SmsPlugin plugin;

    public ErrorFailureListener(SmsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onFailure(Exception exception) {
        exception.printStackTrace();
        this.plugin.result.error("ERROR", exception.getMessage(), exception);
    }
}
