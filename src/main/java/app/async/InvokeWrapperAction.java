/*
 * Adapts a Function0 so that calling it runs the wrapped action and always yields Unit, whatever
 * the action itself returned.
 */
package app.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class InvokeWrapperAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 action$1;

    public /* synthetic */ InvokeWrapperAction(Function0 function0, int i) {
        this.$r8$classId = i;
        this.action$1 = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so every $r8$classId value behaves identically.
        switch (this.$r8$classId) {
            case 0:
                this.action$1.invoke();
                return Unit.INSTANCE;
            default:
                this.action$1.invoke();
                return Unit.INSTANCE;
        }
    }
}
