/*
 * Restart lambda for MessageBubbleKt.contactInputBubble. It captures the ContactInputContent, two
 * colours, the disabled flag and both tap callbacks, and replays them with the current Composer
 * whenever Compose invokes it.
 */
package app.chat3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class VideoControlsComposable implements kotlin.jvm.functions.Function2 {
    public final ContactInputContent config;
    public final long phoneColor;
    public final long emailColor;
    public final boolean disabled;
    public final kotlin.jvm.functions.Function1 onNumberTap;
    public final kotlin.jvm.functions.Function1 onEmailTap;
    public final int changed;
    public VideoControlsComposable(ContactInputContent config, long phoneColor, long emailColor, boolean disabled, kotlin.jvm.functions.Function1 onNumberTap, kotlin.jvm.functions.Function1 onEmailTap, int $changed) {
        this.config = config;
        this.phoneColor = phoneColor;
        this.emailColor = emailColor;
        this.disabled = disabled;
        this.onNumberTap = onNumberTap;
        this.onEmailTap = onEmailTap;
        this.changed = $changed;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored changed flags get bit 1 set and pass through
        // RecomposeScopeImplKt.updateChangedFlags; everything else goes to the callee unchanged,
        // and the second invoke argument is not read.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MessageBubbleKt.contactInputBubble(this.config, this.phoneColor, this.emailColor, this.disabled, this.onNumberTap, this.onEmailTap, composer, $dirty);
        return Unit.INSTANCE;
    }
}
