/*
 * Declares a single unregister operation that takes the ComponentCallbacks to remove.
 */
package app.core.contracts;

import android.content.ComponentCallbacks;

public interface CallbackUnregistrar {
    void unregister(ComponentCallbacks componentCallbacks);
}
