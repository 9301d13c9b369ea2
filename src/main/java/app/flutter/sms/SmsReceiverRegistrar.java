/*
 * Once the SMS retriever task succeeds, replaces the plugin's SMS receiver with a new one for the
 * given code pattern, registers it for the SMS_RETRIEVED broadcast and completes the caller's
 * result with null. The result completed is the one passed in, not the plugin's shared result.
 */
package app.flutter.sms;

import android.content.IntentFilter;
import android.os.Build;

import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;

import tasks.SuccessListener;

public final class SmsReceiverRegistrar implements SuccessListener {
    public final SmsPlugin plugin;
    public final String codePattern;
    public final MethodChannel.Result result;

    public SmsReceiverRegistrar(SmsPlugin plugin, String codePattern, MethodChannel.Result result) {
        this.plugin = plugin;
        this.codePattern = codePattern;
        this.result = result;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Called before smsReceiver is overwritten below, while the field still holds the earlier
        // receiver.
        plugin.unregisterSmsReceiver();
        // The receiver holds the plugin only through a weak reference.
        SmsCodeReceiver receiver = new SmsCodeReceiver(new WeakReference(plugin), this.codePattern);
        plugin.smsReceiver = receiver;
        // From Android 13 (TIRAMISU) registration goes through ExportedReceivers with the same
        // receiver and filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ExportedReceivers.register(plugin.activity, receiver,
                    new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
        } else {
            plugin.activity.registerReceiver(receiver, new IntentFilter(
                    "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
        }
        this.result.success(null);
    }
}
