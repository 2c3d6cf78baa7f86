package app.core;

public abstract class CoroutineMarkers
{
    /**
     * Step results are compared by identity with this marker to tell a suspension from a finished
     * value.
     */
    public static final em.a_2 suspendedMarker = em.a_2.COROUTINE_SUSPENDED;
}
