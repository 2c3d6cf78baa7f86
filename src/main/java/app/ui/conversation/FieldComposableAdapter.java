/*
 * Replays a call to ListStates.writeButtonTray. It passes the color, selection, progress,
 * modifier, enabled flag, text and click action captured at construction, together with the
 * Composer given to invoke. The second invoke argument only has to be an Integer.
 */
package app.ui.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldComposableAdapter implements Function2 {

    public final long color;

    public final boolean selected;

    public final float progress;

    public final Modifier modifier;

    public final String text;

    public final Function0 onClick;

    public final boolean enabled;

    public final int changed;

    /**
     * Arguments are stored here and later forwarded to writeButtonTray in the same order they
     * arrive, even though the fields are declared in a different order.
     */
    public FieldComposableAdapter(long j, boolean z, float f, Modifier modifier, boolean z2, String str, Function0 function0, int i) {
        this.color = j;
        this.selected = z;
        this.progress = f;
        this.modifier = modifier;
        this.enabled = z2;
        this.text = str;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Forces the lowest bit of the captured mask on before updating it, so a mask of 0 is
        // passed as updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ListStates.writeButtonTray(this.color, this.selected, this.progress, this.modifier, this.enabled, this.text, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
