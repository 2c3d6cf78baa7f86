/*
 * Lets a FragmentActionLambda be used where a Runnable is required; run invokes the lambda and
 * discards its result.
 */
package app.async;

public final /* synthetic */ class ActionRunnable implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FragmentActionLambda action$2;

    public /* synthetic */ ActionRunnable(FragmentActionLambda fragmentActionLambda, int i) {
        this.$r8$classId = i;
        this.action$2 = fragmentActionLambda;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches invoke the same action, so $r8$classId does not change the behaviour.
        switch (this.$r8$classId) {
            case 0:
                this.action$2.invoke();
                return;
            default:
                this.action$2.invoke();
                return;
        }
    }
}
