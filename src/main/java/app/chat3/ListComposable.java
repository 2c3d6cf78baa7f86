/*
 * Restart lambda that re-invokes MessageBubbleKt.voiceWaveform with the arguments captured at
 * construction; Compose calls invoke with the Composer as its first argument, and the second
 * argument is ignored.
 */
package app.chat3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

public final class ListComposable implements kotlin.jvm.functions.Function2 {
    public final List phoneNumbers;
    public final float avatarSize;
    public final long color;
    public final long textColor;
    public final Modifier modifier;
    public final int changed;
    public ListComposable(List phoneNumbers, float avatarSize, long color, long textColor, Modifier modifier, int $changed) {
        this.phoneNumbers = phoneNumbers;
        this.avatarSize = avatarSize;
        this.color = color;
        this.textColor = textColor;
        this.modifier = modifier;
        this.changed = $changed;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored flags are not passed as they are: bit 1 is ORed in, and then
        // RecomposeScopeImplKt.updateChangedFlags derives the value the callee receives on this
        // restart.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MessageBubbleKt.voiceWaveform(this.phoneNumbers, this.avatarSize, this.color, this.textColor, this.modifier, composer, $dirty);
        return Unit.INSTANCE;
    }
}
