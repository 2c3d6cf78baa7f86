/*
 * Shared restart lambda for three composables that each take one boolean. It keeps the value, the
 * changed flags and a variant number, and on each invoke re-calls the chosen composable with the
 * current Composer.
 */
package app.chat3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class PreviewComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean value;
    public final int changed;
    /**
     * The constructor takes value, changed and then variant, an order different from the field
     * declarations.
     */
    public PreviewComposable(boolean value, int changed, int variant) {
        this.variant = variant;
        this.value = value;
        this.changed = changed;
    }
    // The variant selects which composable is restarted.
    @Override
    public final Object invoke(Object p1, Object p2) {
        int i;
        Composer composer = (Composer) p1;
        // Variant 0 calls contactThanksPill and 1 calls Spacing.content; every other number,
        // negative ones included, falls through to VoteCardItemKt.thanksPill.
        switch (this.variant) {
            case 0: {
                // Each branch sets bit 1 in the stored changed flags and passes them through
                // RecomposeScopeImplKt.updateChangedFlags before the call.
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MessageBubbleKt.contactThanksPill(this.value, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Spacing.content(this.value, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VoteCardItemKt.thanksPill(this.value, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
