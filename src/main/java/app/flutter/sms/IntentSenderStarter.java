/*
 * On task success, treats the result as a PendingIntent and launches it from the plugin's activity
 * with request code 11012, the code HintResultListener checks. Any launch exception is printed and
 * sent to the plugin's pending result as "ERROR".
 */
package app.flutter.sms;

import android.app.PendingIntent;
import android.content.IntentSender;

import tasks.SuccessListener;

public final class IntentSenderStarter implements SuccessListener {
    public final SmsPlugin plugin;

    public IntentSenderStarter(SmsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onSuccess(Object obj) {
        PendingIntent pendingIntent = (PendingIntent) obj;
        try {
            IntentSender intentSender = pendingIntent.getIntentSender();
            plugin.activity.startIntentSenderForResult(intentSender, 11012, null, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            plugin.result.error("ERROR", e.getMessage(), e);
        }
    }
}
