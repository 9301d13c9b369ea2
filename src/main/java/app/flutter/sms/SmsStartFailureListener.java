/*
 * Fails the given Flutter result with code ERROR_START_SMS_RETRIEVER and a fixed message when
 * starting the SMS retriever fails, passing the exception as details.
 */
package app.flutter.sms;

import io.flutter.plugin.common.MethodChannel;

import tasks.FailureListener;

public final class SmsStartFailureListener implements FailureListener {
    public final MethodChannel.Result result;

    public SmsStartFailureListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onFailure(Exception exception) {
        result.error("ERROR_START_SMS_RETRIEVER", "Can't start sms retriever", exception);
    }
}
