/*
 * Handles the SMS_RETRIEVED broadcast by taking the message text, running the code pattern over it
 * and sending the first match to Dart on the plugin's channel as "smsCode". The plugin is held
 * weakly, so this receiver never keeps it alive.
 */
package app.flutter.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives SMS_RETRIEVED, finds the code in the message with the pattern and sends it to Dart while
 * the plugin is alive.
 */
public final class SmsCodeReceiver extends BroadcastReceiver {
    /**
     * Once the plugin has been collected, get() returns null and onReceive drops the message.
     */
    public final WeakReference<SmsPlugin> plugin;
    public final String codePattern;

    public SmsCodeReceiver(WeakReference<SmsPlugin> plugin, String codePattern) {
        this.plugin = plugin;
        this.codePattern = codePattern;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action returns at once, before the message is read.
        if (!"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            return;
        }
        SmsPlugin plugin = this.plugin.get();
        String message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        if (plugin == null || message == null) {
            return;
        }
        // The pattern is compiled for each message. group() is the whole first match, so the
        // pattern \d{6} on "Code 123456 for login" sends "123456", and no match sends nothing.
        Matcher matcher = Pattern.compile(codePattern).matcher(message);
        if (matcher.find()) {
            plugin.channel.invokeMethod("smsCode", matcher.group());
        }
    }
}
