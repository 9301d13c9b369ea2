/*
 * A Play services Response that wraps a SettingsResult.
 */
package location;

import com.google.android.gms.common.api.Response;

public class SettingsResponse extends Response {

    public SettingsResponse(SettingsResult result) {
        super(result);
    }
}
