/*
 * Holds the location service, the set of feature names it supports and a map of listeners.
 */
package location;

import java.util.Set;

import androidx.collection.SimpleArrayMap;

/** A client of the location service: its listeners and the features the service supports. */
public class LocationClient {
    public final SimpleArrayMap listeners = new SimpleArrayMap();
    public final LocationService service;
    public final Set<String> features;

    public LocationClient(LocationService service, Set<String> features) {
        this.service = service;
        this.features = features;
    }

    /**
     * An exact, case-sensitive lookup: hasFeature("unregister_with_callback") is true only if that
     * string is in the set given at construction.
     */
    public boolean hasFeature(String feature) {
        return features.contains(feature);
    }

    public LocationService getService() {
        return service;
    }
}
