/*
 * Drives SmsPlugin as a Flutter host would. register builds a Robolectric activity, registers the
 * plugin through a fake registrar and captures its activity-result listener. call invokes the
 * channel handler directly, and broadcastSms sends the retrieved-SMS broadcast and idles the main
 * looper so that receivers run. Whatever the plugin sends back to Dart is recorded in sentToDart
 * by the messenger lambda. Each test starts from a fresh registration.
 */
package app.flutter.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.util.Base64;

import gms.PhoneNumberClient;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tasks.CompletionSource;

/** Plays the Flutter host: registers the plugin, calls it through its channel, delivers results. */
@RunWith(RobolectricTestRunner.class)
public class SmsPluginTest {
    /**
     * The action the plugin's receiver listens for; the receiver counts look it up by this action.
     */
    static final String SMS_RETRIEVED = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";

    /** What the plugin answered to one call. */
    static class Answer implements MethodChannel.Result {
        /**
         * Set by either outcome. With it, a success carrying null can be told apart from no answer
         * at all.
         */
        boolean answered;
        Object value;
        String errorCode;

        public void success(Object result) {
            answered = true;
            value = result;
        }

        public void error(String code, String message, Object details) {
            answered = true;
            errorCode = code;
        }

        public void notImplemented() {
            // Goes through error with the code "notImplemented", so the unknown-method check can
            // read errorCode.
            error("notImplemented", null, null);
        }
    }

    Activity activity;
    final List<MethodCall> sentToDart = new ArrayList<>();
    PluginRegistry.ActivityResultListener resultListener;
    SmsPlugin plugin;

    @Before
    public void register() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BinaryMessenger messenger = (channel, call) -> sentToDart.add(call);
        SmsPlugin.registerWith(new PluginRegistry.Registrar() {
            public Activity activity() {
                return activity;
            }

            public BinaryMessenger messenger() {
                return messenger;
            }

            public PluginRegistry.Registrar addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
                resultListener = listener;
                return this;
            }
        });
        // The captured listener is expected to be a HintResultListener. Its plugin field gives
        // access to the plugin instance the tests drive.
        plugin = ((HintResultListener) resultListener).plugin;
    }

    Answer call(String method, Object arguments) {
        Answer answer = new Answer();
        // Calls the handler directly with plain Java arguments, with no message encoding on the
        // way.
        plugin.channel.handler.onMethodCall(new MethodCall(method, arguments), answer);
        return answer;
    }

    void broadcastSms(String message) {
        activity.sendBroadcast(new Intent(SMS_RETRIEVED)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message));
        // Without idling, the broadcast would stay queued on the main looper and no receiver would
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneNumberHintAnswersThePickedNumber() {
        Answer picked = call("requestPhoneNumberHint", null);
        // A hint request starts an intent sender with request code 11012. A result for 11011 is
        // not claimed and leaves the call unanswered.
        assertEquals(11012, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertFalse(resultListener.onActivityResult(11011, Activity.RESULT_OK, new Intent()));
        assertFalse(picked.answered);
        Intent data = new Intent().putExtra(PhoneNumberClient.EXTRA_PHONE_NUMBER, "+15550100");
        // The picked number is read from the PhoneNumberClient extra. A result without that extra
        // answers the error code ERROR.
        assertTrue(resultListener.onActivityResult(11012, Activity.RESULT_OK, data));
        assertEquals("+15550100", picked.value);
        Answer malformed = call("requestPhoneNumberHint", null);
        assertTrue(resultListener.onActivityResult(11012, Activity.RESULT_OK, new Intent()));
        assertEquals("ERROR", malformed.errorCode);

        Answer cancelled = call("requestPhoneNumberHint", null);
        // Cancelling counts as handled and answers success with null rather than an error.
        assertTrue(resultListener.onActivityResult(11012, Activity.RESULT_CANCELED, null));
        assertTrue(cancelled.answered);
        assertNull(cancelled.value);
    }

    @Test
    public void failedHintTaskAnswersError() {
        Answer answer = call("requestPhoneNumberHint", null);
        CompletionSource hint = new CompletionSource();
        // ErrorFailureListener answers the plugin's pending hint call with ERROR when the hint
        // task fails.
        hint.task.addOnFailureListener(new ErrorFailureListener(plugin));
        hint.setException(new IllegalStateException("no hint screen"));
        assertEquals("ERROR", answer.errorCode);
    }

    @Test
    public void smsCodeIsSentToDart() {
        // After a second listenForSmsCode exactly one receiver is registered, and the later
        // six-digit pattern is the one applied.
        call("listenForSmsCode", Collections.singletonMap("codePattern", "\\d{4}"));
        Answer listening = call("listenForSmsCode", Collections.singletonMap("codePattern", "\\d{6}"));
        assertTrue(listening.answered);
        assertNull(listening.value);
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(SMS_RETRIEVED)).size());

        broadcastSms("Your code is 123456.");
        assertEquals(1, sentToDart.size());
        assertEquals("smsCode", sentToDart.get(0).method);
        // Only the matched code, not the whole message, goes to Dart under the method smsCode.
        assertEquals("123456", sentToDart.get(0).arguments);
    }

    @Test
    public void failedRetrieverStartAnswersError() {
        Answer answer = new Answer();
        CompletionSource start = new CompletionSource();
        // SmsStartFailureListener answers the result it was given, not the plugin's, with
        // ERROR_START_SMS_RETRIEVER.
        start.task.addOnFailureListener(new SmsStartFailureListener(answer));
        start.setException(new IllegalStateException("no retriever"));
        assertEquals("ERROR_START_SMS_RETRIEVER", answer.errorCode);
    }

    @Test
    public void unregisteredListenerSendsNothing() {
        call("listenForSmsCode", Collections.singletonMap("codePattern", "\\d{6}"));
        // unregisterSmsListener removes the receiver, so the later broadcast sends nothing to
        // Dart.
        assertTrue(call("unregisterSmsListener", null).answered);
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(SMS_RETRIEVED)).isEmpty());
        broadcastSms("Your code is 123456.");
        assertTrue(sentToDart.isEmpty());
        // An unknown method is answered through notImplemented.
        assertEquals("notImplemented", call("somethingElse", null).errorCode);
    }

    @Test
    public void appSignatureHashesPackageAndCertificate() throws Exception {
        String packageName = activity.getPackageName();
        // Installs one fixed signature on the package, so the expected hash can be computed here.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(packageName).signatures =
                new Signature[] {new Signature("308201a2")};
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((packageName + " 308201a2").getBytes(StandardCharsets.UTF_8));
        // The expected value is SHA-256 over the package name, a space and the signature string.
        // The first 9 bytes are Base64-encoded without wrapping, which gives 12 characters, then
        // cut to 11.
        String expected = Base64.encodeToString(Arrays.copyOf(digest, 9), Base64.NO_WRAP).substring(0, 11);
        assertEquals(expected, call("getAppSignature", null).value);
    }
}
