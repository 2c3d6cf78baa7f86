/*
 * Draws the burger drawable as a 20 dp Material3 icon with the captured tint and no content
 * description. It follows the Compose skip protocol: when the flags report nothing changed and the
 * composer may skip, it jumps to the end of its group instead of emitting the icon.
 */
package app.async;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.cyroren.pz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BurgerIconComposable implements Function2 {
    public final /* synthetic */ long tint;

    public /* synthetic */ BurgerIconComposable(long j) {
        this.tint = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A value of 2 in the low two bits marks the call as unchanged and not forced, and
        // skipping also requires the composer to allow it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are both guarded by the same check, so a started trace event is
            // ended in this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1898817324, intValue, -1, "io.jaldafen.android.presentation.container.DialogHeader.<anonymous>.<anonymous>.<anonymous> (SdkContainerActivity.kt:604)");
            }
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_cq_burger, composer, 0), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20)), this.tint, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
