/*
 * Holds a list of cue strings with a start time and a duration. The fields are final, but the list
 * is stored as given and may be changed by whoever built it.
 */
package subtitle;

import java.util.List;

public class TimedCues {
    public final List<String> cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List<String> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
