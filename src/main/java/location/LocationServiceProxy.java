/*
 * A BaseProxy for the location service; every parcel from obtainData starts with DESCRIPTOR as its
 * interface token.
 */
package location;

import android.os.IBinder;

import gms.BaseProxy;

public class LocationServiceProxy extends BaseProxy implements LocationService {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public LocationServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
