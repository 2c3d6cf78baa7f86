/*
 * Stand-in for Firebase Crashlytics' native component proxy (Crashlytics is not served; see
 * stubs/crashlytics): it holds the NDK crash component once that component becomes available.
 */
package nativecomponent

import java.util.concurrent.atomic.AtomicReference

class NativeComponentHolder {
    val availableComponent = AtomicReference<NativeComponentHolder?>()
}
