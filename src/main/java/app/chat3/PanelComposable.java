/*
 * Restart lambda for MessageBubbleKt.contactInputField. It keeps the item, label, icon, two flags
 * and tap callback it was built with, and passes them back unchanged, along with the current
 * Composer, each time Compose invokes it.
 */
package app.chat3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class PanelComposable implements kotlin.jvm.functions.Function2 {
    public final ContactFieldType item;
    public final String label;
    public final long icon;
    public final boolean thanksBorder;
    public final boolean thanksSubtitle;
    public final kotlin.jvm.functions.Function1 onTap;
    public final int changed;
    public PanelComposable(ContactFieldType item, String label, long icon, boolean thanksBorder, boolean thanksSubtitle, kotlin.jvm.functions.Function1 onTap, int $changed) {
        this.item = item;
        this.label = label;
        this.icon = icon;
        this.thanksBorder = thanksBorder;
        this.thanksSubtitle = thanksSubtitle;
        this.onTap = onTap;
        this.changed = $changed;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the changed flags are recomputed, by setting bit 1 and passing them through
        // RecomposeScopeImplKt.updateChangedFlags; p2 is not read.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MessageBubbleKt.contactInputField(this.item, this.label, this.icon, this.thanksBorder, this.thanksSubtitle, this.onTap, composer, $dirty);
        return Unit.INSTANCE;
    }
}
