/*
 * Restart lambda for MessageActionsContent.messageActionRow: each invoke recalls the row with the
 * captured title resource, label, min and max values, click handler and change flags against the
 * given Composer.
 */
package app.messages.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextComposable implements Function2 {
    public final int titleRes;
    public final String label;
    public final long minValue;
    public final long maxValue;
    public final Function0 onClick;
    public final int changed;

    public TextComposable(int i, String str, long j, long j2, Function0 function0, int i2) {
        this.titleRes = i;
        this.label = str;
        this.minValue = j;
        this.maxValue = j2;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        MessageActionsContent.messageActionRow(this.titleRes, this.label, this.minValue, this.maxValue, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
