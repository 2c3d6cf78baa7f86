package transition;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/** A [Transition] that immediately draws the new [Drawable]. */
public final class YouTubePlayerOwner implements Transition2 {
    public final ScopedProvider target;
    public final ImageResult data;

    public YouTubePlayerOwner(ScopedProvider target, ImageResult data) {
        this.target = target;
        this.data = data;
    }

    @Override
    public final void play() {
        // SuccessResult goes to onSuccess and ErrorResult to onError; any other result type throws and nothing is
        // drawn.
        if (data instanceof SuccessResult) {
            target.onSuccess(((SuccessResult) data).getDrawable());
        } else if (data instanceof ErrorResult) {
            target.onError(((ErrorResult) data).getDrawable());
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
