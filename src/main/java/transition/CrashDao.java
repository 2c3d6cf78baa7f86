package transition;

import coil.request.ImageResult;

/** A [TransitionFactory] that does no transition. It immediately draws the new [Drawable]. */
public final class CrashDao implements TransitionFactory {

    /** Always return a [Transition] that immediately draws the new [Drawable]. */
    @Override
    public final Transition2 create(ScopedProvider target, ImageResult data) {
        // Each call returns a new instance; it does not cache one per target.
        return new YouTubePlayerOwner(target, data);
    }

    @Override
    public final boolean equals(Object other) {
        // Every CrashDao is equal to every other, so the shared NO_TRANSITION and any new instance
        // compare equal.
        return other instanceof CrashDao;
    }

    @Override
    public final int hashCode() {
        return CrashDao.class.hashCode();
    }
}
