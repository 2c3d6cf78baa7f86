/*
 * Replays the container composable with a captured click action, colour, Modifier, content lambda
 * and two ints each time Compose invokes it with a Composer.
 */
package app.async;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final int $changed;
    public final /* synthetic */ long $color;
    public final /* synthetic */ int $dialogId;
    public final /* synthetic */ Function2 $extras;
    public final /* synthetic */ Modifier $label;
    public final /* synthetic */ Function0 $onClick;

    public ContentComposable(Function0 function0, long j, Modifier modifier, Function2 function2, int i, int i2) {
        this.$onClick = function0;
        this.$color = j;
        this.$label = modifier;
        this.$extras = function2;
        this.$changed = i;
        this.$dialogId = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $changed gets the lowest (force) bit and goes through updateChangedFlags. $dialogId
        // is passed unchanged as the final argument, so the constructor's last two int parameters
        // must not be swapped.
        SdkComposablesKt.container(this.$onClick, this.$color, this.$label, this.$extras, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$dialogId);
        return Unit.INSTANCE;
    }
}
