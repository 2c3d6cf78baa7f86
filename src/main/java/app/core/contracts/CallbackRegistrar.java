/*
 * Registers ComponentCallbacks and returns a CallbackUnregistrar exposing the matching unregister
 * operation.
 */
package app.core.contracts;

import android.content.ComponentCallbacks;

public interface CallbackRegistrar {
    CallbackUnregistrar register(ComponentCallbacks componentCallbacks);
}
