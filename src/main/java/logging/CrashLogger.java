/*
 * Writes debug and warning lines through android.util.Log; instance is one shared logger.
 */
package logging;

import android.util.Log;

/** Logs under the FirebaseCrashlytics tag. */
public class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable thrown) {
        Log.w("FirebaseCrashlytics", message, thrown);
    }
}
