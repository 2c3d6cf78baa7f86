/*
 * Restart lambda for MessageBubbleKt.bubbleText. It stores the title, two colours, the navigation
 * callback and the modifier, and hands them back with the current Composer each time Compose
 * invokes it.
 */
package app.chat3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class TitleBarComposable implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final long color;
    public final long phoneColor;
    public final kotlin.jvm.functions.Function1 onNavigateToChat;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public TitleBarComposable(String title, long color, long phoneColor, kotlin.jvm.functions.Function1 onNavigateToChat, Modifier modifier, int $changed, int $default) {
        this.title = title;
        this.color = color;
        this.phoneColor = phoneColor;
        this.onNavigateToChat = onNavigateToChat;
        this.modifier = modifier;
        this.changed = $changed;
        this.defaults = $default;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the changed flags are recomputed, by setting bit 1 before
        // RecomposeScopeImplKt.updateChangedFlags; the defaults mask is passed through exactly as
        // it was captured.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MessageBubbleKt.bubbleText(this.title, this.color, this.phoneColor, this.onNavigateToChat, this.modifier, composer, $dirty, this.defaults);
        return Unit.INSTANCE;
    }
}
