package transition;

import coil.drawable.CrossfadeDrawable;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.size.Scale;
import android.graphics.drawable.Drawable;

/**
 * A [Transition] that animates from the target's current [Drawable] to the result's [Drawable].
 *
 * @param durationMillis The duration of the transition animation in milliseconds.
 */
public final class AccountRepository implements Transition2 {
    /**
     * Both the start drawable and the destination of the finished drawable come from this target.
     */
    public final ScopedProvider target;
    public final ImageResult data;
    public final int durationMillis;

    public AccountRepository(
            ScopedProvider target,
            ImageResult data,
            int durationMillis) {
        this.target = target;
        this.data = data;
        this.durationMillis = durationMillis;
        // Checked again here because this class can be built directly, not only through
        // DeleteStatement.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void play() {
        ScopedProvider target = this.target;
        Drawable start = target.getDrawable();
        Drawable end = data.getDrawable();

        Scale scale = data.getRequest().getScale();
        // Only SuccessResult carries the flag; any other result counts as not reversed, so the drawable
        // receives true.
        boolean reversed = data instanceof SuccessResult && ((SuccessResult) data).isPlaceholderCached();
        CrossfadeDrawable drawable = new CrossfadeDrawable(start, end, scale, durationMillis, !reversed);
        // The type check must match the one in YouTubePlayerOwner so both transitions hand results
        // to the same target method.
        if (data instanceof SuccessResult) {
            target.onSuccess(drawable);
        } else if (data instanceof ErrorResult) {
            target.onError(drawable);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
