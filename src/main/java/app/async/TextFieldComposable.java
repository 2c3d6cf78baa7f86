/*
 * Re-invokes the textField composable with a captured title, subtitle, nullable Boolean, size,
 * colour and click action whenever Compose calls it with a Composer.
 */
package app.async;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final int $changed;
    public final /* synthetic */ long $color;
    public final /* synthetic */ Boolean $enabled;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ int $size;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ String $title;

    /**
     * $enabled is a boxed Boolean that may be null, and it is passed on exactly as stored.
     */
    public TextFieldComposable(String str, String str2, Boolean bool, int i, long j, Function0 function0, int i2) {
        this.$title = str;
        this.$subtitle = str2;
        this.$enabled = bool;
        this.$size = i;
        this.$color = j;
        this.$onClick = function0;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is unused. Only the stored flags, with the lowest bit set, reach
        // textField through updateChangedFlags.
        SdkComposablesKt.textField(this.$title, this.$subtitle, this.$enabled, this.$size, this.$color, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
