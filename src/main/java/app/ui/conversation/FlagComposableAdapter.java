/*
 * Replays ListStates.emptyState with a captured flag, progress and enabled value, using whatever
 * Composer invoke receives.
 */
package app.ui.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FlagComposableAdapter implements Function2 {
    public final boolean flag;

    public final float progress;

    public final boolean enabled;

    public final int changed;

    /**
     * The int mask comes first here but is passed last to emptyState. The two booleans keep their
     * order, with z as flag and z2 as enabled.
     */
    public FlagComposableAdapter(int i, float f, boolean z, boolean z2) {
        this.flag = z;
        this.progress = f;
        this.enabled = z2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ListStates.emptyState(this.flag, this.progress, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
