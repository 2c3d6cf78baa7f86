package app.async;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledComposable implements Function2 {
    public final int $changed;
    public final /* synthetic */ long $color;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ float $size;
    public final /* synthetic */ String $text;

    public LabeledComposable(String str, long j, Modifier modifier, float f, int i) {
        this.$text = str;
        this.$color = j;
        this.$modifier = modifier;
        this.$size = f;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Replays showTiledPattern with the captured arguments; the composer's int is discarded
        // and the stored flags, with the force bit set, are passed instead, with no defaulted
        // parameter.
        TiledPatternImage.showTiledPattern(this.$text, this.$color, this.$modifier, this.$size, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
