package transition;

import app.coroutines.actions.l_2;
import app.coroutines.actions.t_2;

/** A [Transition] that immediately draws the new [Drawable]. */
public final class YouTubePlayerOwner implements Transition2 {
    public final ScopedProvider target;
    public final l_2 data;

    public YouTubePlayerOwner(ScopedProvider target, l_2 data) {
        this.target = target;
        this.data = data;
    }

    @Override
    public final void play() {
        // t_2 goes to d and a1.f_2 goes to k; any other result type throws aj.c and nothing is
        // drawn.
        if (data instanceof t_2) {
            target.d(((t_2) data).a);
        } else if (data instanceof a1.f_2) {
            target.k(((a1.f_2) data).a);
        } else {
            throw new aj.c();
        }
    }
}
