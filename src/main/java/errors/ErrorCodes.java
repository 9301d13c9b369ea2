/*
 * Pairs each error with a code string and a readable description.
 */
package errors;

public enum ErrorCodes {
    locationServicesDisabled("LOCATION_SERVICES_DISABLED", "Location services are disabled. To receive location updates the location services should be enabled."),
    errorWhileAcquiringPosition("ERROR_WHILE_ACQUIRING_POSITION", "An unexpected error occurred while trying to acquire the device's position.");

    private final String code;
    private final String description;

    ErrorCodes(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * toString gives the code, so "" + locationServicesDisabled is "LOCATION_SERVICES_DISABLED",
     * while name() still returns "locationServicesDisabled".
     */
    @Override
    public String toString() {
        return code;
    }

    public String toDescription() {
        return description;
    }
}
