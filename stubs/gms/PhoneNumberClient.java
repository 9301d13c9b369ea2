// Stand-in for Google Play services' phone-number hint client: the hint screen is an activity
// for ACTION_PHONE_NUMBER_HINT, which puts the picked number in EXTRA_PHONE_NUMBER; a result
// without it is refused.
package gms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import app.shared.TaskUtils;

import identity.SignInOptions;

import tasks.TaskHandle;

public class PhoneNumberClient {
    public static final String ACTION_PHONE_NUMBER_HINT = "com.google.android.gms.auth.api.phone.ACTION_PHONE_NUMBER_HINT";
    public static final String EXTRA_PHONE_NUMBER = "com.google.android.gms.auth.api.phone.EXTRA_PHONE_NUMBER";
    public final Activity activity;

    public PhoneNumberClient(Activity activity, SignInOptions options) {
        this.activity = activity;
    }

    /** A task with the PendingIntent that opens the hint screen. */
    public TaskHandle getPhoneNumberHintIntent() {
        // Play services shows its own hint screen; this targets this app's package.
        Intent intent = new Intent(ACTION_PHONE_NUMBER_HINT).setPackage(activity.getPackageName());
        return TaskUtils.completed(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    public String getPhoneNumberFromIntent(Intent data) {
        String phoneNumber = data.getStringExtra(EXTRA_PHONE_NUMBER);
        if (phoneNumber == null) {
            // Play services throws an ApiException here, not IllegalArgumentException.
            throw new IllegalArgumentException("The hint result holds no phone number");
        }
        return phoneNumber;
    }
}
