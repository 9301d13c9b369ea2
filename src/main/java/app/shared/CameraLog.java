/*
 * Writes warnings to Android's log only while minLevel is at or below Log.WARN.
 */
package app.shared;

import android.util.Log;

public abstract class CameraLog {

   // The lowest level written; 0 until Logging.prepare sets the default.
   public static int minLevel;

   public static void warn(String tag, String message) {
      // With the default Log.DEBUG (3) below Log.WARN (5), warnings are written; a level above
      // WARN silences them.
      if (minLevel <= Log.WARN) {
         Log.w(tag, message);
      }
   }
}
