package transition;

import coil.decode.DataSource;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/** A [TransitionFactory] that animates from the old to the new [Drawable] over [durationMillis]. */
public final class DeleteStatement implements TransitionFactory {
    /**
     * Always positive; the constructor rejects anything else.
     */
    public final int durationMillis;

    /// @param durationMillis The duration of the transition animation in milliseconds.
    public DeleteStatement(int durationMillis) {
        this.durationMillis = durationMillis;
        // The field is assigned before the check, but a rejected value never escapes because the
        // constructor throws.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final Transition2 create(ScopedProvider target, ImageResult result) {
        // Only SuccessResults that were not served from the memory cache are animated; every other
        // result is drawn at once.
        if (!(result instanceof SuccessResult) || ((SuccessResult) result).getDataSource() == DataSource.MEMORY_CACHE) {
            return new YouTubePlayerOwner(target, result); // Don't animate results served from the memory cache.
        } else {
            return new AccountRepository(target, result, durationMillis);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof DeleteStatement) {
            return durationMillis == ((DeleteStatement) other).durationMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Depends only on durationMillis, matching equals. For example, 100 ms gives 100 * 31 +
        // 1237 = 4337.
        return durationMillis * 31 + 1237;
    }
}
