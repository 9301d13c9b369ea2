/*
 * Gates Android logging behind an enabled flag that starts false, so every log method does nothing
 * until enabled is set. One instance is created lazily through getInstance. Its constructor also
 * creates the shared FlagProvider of kind 0 once and keeps it as delegate. The formatted variants
 * always use the English locale, so the output does not vary with device settings.
 */
package app.perf.logging;

import android.util.Log;

import java.util.Locale;

/** Writes log messages under the FirebasePerformance tag while enabled. */
public final class PerfLogger {
    public static volatile PerfLogger instance = null;
    public final FlagProvider delegate;
    public boolean enabled = false;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads without taking the lock on every call.
     */
    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public PerfLogger() {
        FlagProvider provider;
        // Locking on FlagProvider.class makes the null check and creation atomic, so concurrent
        // constructors share one sharedInstance.
        synchronized (FlagProvider.class) {
            if (FlagProvider.sharedInstance == null) {
                FlagProvider.sharedInstance = new FlagProvider(0);
            }
            provider = FlagProvider.sharedInstance;
        }
        this.delegate = provider;
    }

    public final void logDebug(String message) {
        if (this.enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    public final void logDebugFormat(String format, Object... args) {
        if (this.enabled) {
            String text = String.format(Locale.ENGLISH, format, args);
            Log.d("FirebasePerformance", text);
        }
    }

    public final void logErrorFormat(String format, Object... args) {
        if (this.enabled) {
            String text = String.format(Locale.ENGLISH, format, args);
            Log.e("FirebasePerformance", text);
        }
    }

    public final void logInfoFormat(String format, Object... args) {
        if (this.enabled) {
            String text = String.format(Locale.ENGLISH, format, args);
            Log.i("FirebasePerformance", text);
        }
    }

    public final void logWarn(String message) {
        if (this.enabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public final void logWarnFormat(String format, Object... args) {
        if (this.enabled) {
            String text = String.format(Locale.ENGLISH, format, args);
            Log.w("FirebasePerformance", text);
        }
    }
}
