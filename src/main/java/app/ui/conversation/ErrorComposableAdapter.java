/*
 * Adapts ListStates.listErrorContent to a two-argument composable function. It holds the
 * connection state, flag, action and changed mask captured at creation, and replays them with the
 * Composer that invoke receives.
 */
package app.ui.conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import model.ConnectionState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorComposableAdapter implements Function2 {

    public final ConnectionState connectionState;

    public final boolean flag;

    public final Function0 onAction;

    public final int changed;

    public ErrorComposableAdapter(ConnectionState connectionState, boolean z, Function0 function0, int i) {
        this.connectionState = connectionState;
        this.flag = z;
        this.onAction = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored mask before Compose updates it, so a changed of 4
        // becomes 5. The Integer argument is only unboxed, so a null or non-Integer value throws.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ListStates.listErrorContent(this.connectionState, this.flag, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
