package app.shared;

import android.util.Log;

/**
 * Sets CameraLog's minimum level to Log.DEBUG, but only while it is still unset.
 */
public abstract class Logging {

   // Sets CameraLog's level to its default the first time.
   public static void prepare() {
      // Zero marks the level as unset, so a level chosen earlier is kept.
      if (CameraLog.minLevel == 0) {
         CameraLog.minLevel = Log.DEBUG;
      }
   }
}
