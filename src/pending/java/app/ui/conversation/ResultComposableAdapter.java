/*
 * Replays ConversationRowKt.conversationScreen with a captured view model, theme mode, color,
 * selection callback and action, plus the Composer given to invoke.
 */
package app.ui.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.conversation.DataViewModel;
import app.lifecycle.ThemeMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultComposableAdapter implements Function2 {

    public final long color;

    public final Function1 onSelect;

    public final Function0 onAction;

    public final DataViewModel viewModel;

    public final int changed;

    public final ThemeMode themeMode;

    /**
     * Fields are forwarded to conversationScreen in constructor order, with the changed mask last.
     */
    public ResultComposableAdapter(DataViewModel dataViewModel, ThemeMode themeMode, long j, Function1 function1, Function0 function0, int i) {
        this.viewModel = dataViewModel;
        this.themeMode = themeMode;
        this.color = j;
        this.onSelect = function1;
        this.onAction = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the mask before updating, so 0 becomes 1. Calling intValue on the
        // second argument throws if it is null or not an Integer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ConversationRowKt.conversationScreen(this.viewModel, this.themeMode, this.color, this.onSelect, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
