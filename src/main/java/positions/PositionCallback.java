/*
 * Receives either a new Location or an ErrorCodes value.
 */
package positions;

import android.location.Location;

import errors.ErrorCodes;

public interface PositionCallback {
    void onPosition(Location location);

    void onError(ErrorCodes error);
}
