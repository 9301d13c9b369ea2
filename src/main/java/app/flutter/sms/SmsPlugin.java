/*
 * Answers one Flutter method channel, "app.flutter.sms", with four calls: a phone-number hint,
 * listening for an SMS code, dropping that listener, and reporting an app signature hash.
 * registerWith builds the channel, makes the plugin its handler and adds a HintResultListener for
 * activity results. The hint and SMS calls answer later, through listeners attached to the tasks
 * their clients return. The pending hint result and the registered SmsCodeReceiver are the state
 * shared with those listeners.
 */
package app.flutter.sms;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import gms.PhoneNumberClient;
import gms.SmsRetrieverClient;

import identity.SignInOptions;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * The plugin that the Flutter host starts: phone-number hint, SMS code listening and the app
 * signature, over one method channel.
 */
public final class SmsPlugin implements MethodChannel.MethodCallHandler {
    public final MethodChannel channel;
    public final Activity activity;
    // The pending result of the phone-number hint.
    public MethodChannel.Result result;
    public SmsCodeReceiver smsReceiver;

    public SmsPlugin(MethodChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    public static void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "app.flutter.sms");
        SmsPlugin plugin = new SmsPlugin(channel, registrar.activity());
        channel.setMethodCallHandler(plugin);
        registrar.addActivityResultListener(new HintResultListener(plugin));
    }

    /**
     * Clearing the field after unregistering makes a second call do nothing; Android's
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    public void unregisterSmsReceiver() {
        if (this.smsReceiver != null) {
            this.activity.unregisterReceiver(this.smsReceiver);
            this.smsReceiver = null;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "requestPhoneNumberHint":
                // The result is stored before the request starts, so the listeners, which are
                // given this plugin, can answer it later. A second request made before the first
                // finishes replaces the earlier result.
                this.result = result;
                new PhoneNumberClient(this.activity, new SignInOptions()).getPhoneNumberHintIntent()
                        .addOnSuccessListener(new IntentSenderStarter(this))
                        .addOnFailureListener(new ErrorFailureListener(this));
                return;
            case "listenForSmsCode":
                // This is null when Dart sends no "codePattern". It is handed unchanged to the
                // registrar along with this call's result, which is not stored on the plugin.
                String codePattern = call.argument("codePattern");
                new SmsRetrieverClient(this.activity).startSmsRetriever()
                        .addOnSuccessListener(new SmsReceiverRegistrar(this, codePattern, result))
                        .addOnFailureListener(new SmsStartFailureListener(result));
                return;
            case "unregisterSmsListener":
                unregisterSmsReceiver();
                // Answers null whether or not a receiver was registered.
                result.success(null);
                return;
            case "getAppSignature":
                PackageHasher hasher = new PackageHasher(this.activity);
                String packageName = hasher.getPackageName();
                try {
                    Signature[] signatures = hasher.getPackageManager()
                            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                    // Only the first signature is hashed, together with the package name. A
                    // missing package answers with the error code "ERROR".
                    result.success(PackageHasher.hash(packageName, signatures[0].toCharsString()));
                } catch (PackageManager.NameNotFoundException e) {
                    result.error("ERROR", e.getMessage(), e);
                }
                return;
            default:
                // Any other method name is reported back as not implemented.
                result.notImplemented();
        }
    }
}
