// Stand-in for Google Play services' SMS retriever client: starting succeeds, and the SMS arrives
// later as the SMS_RETRIEVED broadcast.
package gms;

import android.content.Context;

import app.shared.TaskUtils;

import tasks.TaskHandle;

public class SmsRetrieverClient {
    public final Context context;

    public SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public TaskHandle startSmsRetriever() {
        return TaskUtils.completed(null);
    }
}
