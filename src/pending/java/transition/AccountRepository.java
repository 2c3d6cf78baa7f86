package transition;

import app.coroutines.actions.l_2;
import app.coroutines.actions.t_2;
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
    public final l_2 data;
    public final int durationMillis;

    public AccountRepository(
            ScopedProvider target,
            l_2 data,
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
        Drawable end = data.a();

        b1.g_2 precision = data.b().x;
        // Only t_2 results carry the flag; any other result counts as not reversed, so t0.a_2
        // receives true.
        boolean reversed = data instanceof t_2 && ((t_2) data).g;
        t0.a_2 drawable = new t0.a_2(start, end, precision, durationMillis, !reversed);
        // The type check must match the one in YouTubePlayerOwner so both transitions hand results
        // to the same target method.
        if (data instanceof t_2) {
            target.d(drawable);
        } else if (data instanceof a1.f_2) {
            target.k(drawable);
        } else {
            throw new aj.c();
        }
    }
}
