/*
 * Restart lambda for two composables chosen by variant: each invoke recalls
 * MessageActionsContent.messageAction for variant 0, or VoteCardItemKtKt.VoteButtons for any other
 * variant, with the captured arguments and the given Composer.
 */
package app.messages.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat3.VoteCardItemKtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableWrapper implements Function2 {
    public final int variant;
    public final Object value;
    public final boolean enabled;
    public final boolean selected;
    public final kotlin.Function callback;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Variant 0 expects a String value and a Function0 callback; other variants expect
                // an Integer and a Function1, and a mismatch throws ClassCastException.
                String text = (String) this.value;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) obj;
                // Sets the lowest bit of the captured change flags so the restarted call
                // recomposes rather than skips, then lets updateChangedFlags adjust them for the
                // restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MessageActionsContent.messageAction(text, this.enabled, this.selected, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Integer number = (Integer) this.value;
                Function1 onChange = (Function1) this.callback;
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VoteCardItemKtKt.VoteButtons(number, this.enabled, this.selected, onChange, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument i is the change flags and i2 the variant; z and z2 become enabled and selected.
     */
    public ComposableWrapper(Object obj, boolean z, boolean z2, kotlin.Function composeLambda, int i, int i2) {
        this.variant = i2;
        this.value = obj;
        this.enabled = z;
        this.selected = z2;
        this.callback = composeLambda;
        this.changed = i;
    }
}
