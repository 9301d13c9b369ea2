/*
 * Receives TimedCues through a single callback.
 */
package playback;

import subtitle.TimedCues;

public interface CueSink {
    void onCues(TimedCues cues);
}
