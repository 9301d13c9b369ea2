/*
 * Carries an int kind; SHARED is a single instance with kind 0.
 */
package events;

public class EventReporter {
    public static final EventReporter SHARED = new EventReporter(0);
    public final int kind;

    public EventReporter(int kind) {
        this.kind = kind;
    }
}
