/*
 * Registers a broadcast receiver with the RECEIVER_EXPORTED flag, which lets broadcasts from other
 * apps, not only this one, reach it.
 */
package app.flutter.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ExportedReceivers {

    /** Registers the receiver as exported, as API 33 and up require a flag. */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
