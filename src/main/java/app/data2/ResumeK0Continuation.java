/*
 * Continuation used with AccountActions.produce; resuming records the result, sets the label's top
 * bit and runs produce again with itself.
 */
package app.data2;

public final class ResumeK0Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final AccountActions actions;

   public ResumeK0Continuation(AccountActions actions, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.actions = actions;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 3 ends up as -2147483645.
      this.label |= Integer.MIN_VALUE;
      return this.actions.produce(this);
   }
}
