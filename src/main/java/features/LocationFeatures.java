/*
 * Names one location feature as a string constant.
 */
package features;

public final class LocationFeatures {
    public static final String UNREGISTER_WITH_CALLBACK = "unregister_with_callback";
}
