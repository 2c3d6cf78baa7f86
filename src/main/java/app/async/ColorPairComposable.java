/*
 * Re-runs the colorPair composable with the arguments captured at construction, so Compose can
 * call it again when its scope recomposes.
 */
package app.async;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.header.TextStyleConfig;

public final class ColorPairComposable implements Function2 {
    public final /* synthetic */ TextStyleConfig $backgroundColor;
    public final int $changed;
    public final /* synthetic */ long $contentColor;
    public final /* synthetic */ long $textColor;

    public ColorPairComposable(TextStyleConfig textStyleConfig, long j, long j2, int i) {
        this.$backgroundColor = textStyleConfig;
        this.$contentColor = j;
        this.$textColor = j2;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int the composer hands in is ignored. The stored $changed, with its lowest bit set,
        // goes through updateChangedFlags instead, so the replayed call recomposes rather than
        // skipping.
        SdkComposablesKt.colorPair(this.$backgroundColor, this.$contentColor, this.$textColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
