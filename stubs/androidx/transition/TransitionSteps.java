/*
 * Stand-in for the cancel step of androidx.transition's FragmentTransitionSupport (R8 merged it into
 * androidx.car.app.utils.SwitchCallback.onCancel): Transition.cancel is protected, which the
 * library's own package may call, so the step reaches it from here.
 */
package androidx.transition;

public final class TransitionSteps {
    private TransitionSteps() {
    }

    public static void cancel(Transition transition) {
        transition.cancel();
    }
}
