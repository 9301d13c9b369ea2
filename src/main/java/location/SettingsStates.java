/*
 * Records whether GPS and network location are usable; both are fixed at construction.
 */
package location;

public class SettingsStates {
    public final boolean gpsUsable;
    public final boolean networkLocationUsable;

    public SettingsStates(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }
}
