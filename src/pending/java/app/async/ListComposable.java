/*
 * Replays the list composable with a captured item list and content colour each time Compose
 * invokes it with a Composer.
 */
package app.async;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListComposable implements Function2 {
    public final int $changed;
    public final /* synthetic */ long $contentColor;
    public final /* synthetic */ List $items;

    /**
     * The constructor takes the flags first, then the colour, then the list, the reverse of the
     * order list receives them.
     */
    public ListComposable(int i, long j, List list) {
        this.$items = list;
        this.$contentColor = j;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is unused, and the stored flags gain the lowest bit through
        // updateChangedFlags.
        SdkComposablesKt.list(this.$items, this.$contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
