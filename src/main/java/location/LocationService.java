/*
 * Interface for the remote location service; it declares no methods of its own.
 */
package location;

import android.os.IInterface;

public interface LocationService extends IInterface {
}
