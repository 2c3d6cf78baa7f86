/*
 * Eight distinct Preconditions2 constants. The class declares no fields of its own, so they are
 * told apart only by identity.
 */
package app.payment;

import app.steps.Preconditions2;

public final class StepSet extends Preconditions2 {

    public static final StepSet first = new StepSet();

    public static final StepSet second = new StepSet();

    public static final StepSet third = new StepSet();

    public static final StepSet fourth = new StepSet();

    public static final StepSet fifth = new StepSet();

    public static final StepSet sixth = new StepSet();

    public static final StepSet seventh = new StepSet();

    public static final StepSet eighth = new StepSet();
}
