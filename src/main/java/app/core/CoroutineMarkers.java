/*
 * Exposes the Kotlin COROUTINE_SUSPENDED marker as a static field that other code compares suspend
 * results against.
 */
package app.core;

public abstract class CoroutineMarkers
{
    public static final kotlin.coroutines.intrinsics.CoroutineSingletons suspendedMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
