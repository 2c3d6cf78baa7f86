package transition;

import coil.request.ImageResult;

/**
 * A [TransitionFactory] creates [Transition] instances.
 */
public interface TransitionFactory {

    /**
     * Returns a [Transition] that applies the given [result] to the given [target].
     */
    Transition2 create(ScopedProvider target, ImageResult result);

    /** A [TransitionFactory] that does no transition. It immediately draws the new [Drawable]. */
    public final static CrashDao NO_TRANSITION = new CrashDao();

}
