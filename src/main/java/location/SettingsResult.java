/*
 * Wraps the SettingsStates reported for location settings.
 */
package location;

public class SettingsResult {
    public final SettingsStates states;

    public SettingsResult(SettingsStates states) {
        this.states = states;
    }
}
