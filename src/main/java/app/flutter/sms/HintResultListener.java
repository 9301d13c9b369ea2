package app.flutter.sms;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import gms.PhoneNumberClient;

import identity.SignInOptions;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Completes the plugin's pending result with the phone number picked from the hint screen.
 */
public final class HintResultListener implements PluginRegistry.ActivityResultListener {
    public final SmsPlugin plugin;

    public HintResultListener(SmsPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code used when the phone number hint is launched.
        if (requestCode == 11012) {
            try {
                MethodChannel.Result result = plugin.result;
                // Returns true only when a result is pending. Without one it returns false. An
                // exception caught while reading the number is logged and answered as an error.
                if (result != null) {
                    // A cancelled hint or a missing intent answers null instead of failing.
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        Activity activity = plugin.activity;
                        String phoneNumber = new PhoneNumberClient(Preconditions.checkNotNull(activity),
                                new SignInOptions()).getPhoneNumberFromIntent(intent);
                        plugin.result.success(phoneNumber);
                    } else {
                        result.success(null);
                    }
                    return true;
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
                plugin.result.error("ERROR", e.getMessage(), e);
                return true;
            }
        }
        return false;
    }
}
