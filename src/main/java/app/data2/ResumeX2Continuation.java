/*
 * Keeps a saved AuthCommand across suspensions of AuthCommand.produce and re-enters produce with
 * itself whenever the coroutine resumes.
 */
package app.data2;

public final class ResumeX2Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public final AuthCommand command;
   public AuthCommand savedCommand;
   public int label;

   public ResumeX2Continuation(AuthCommand command, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.command = command;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 1 becomes -2147483647 after the OR.
      this.label |= Integer.MIN_VALUE;
      return this.command.produce(this);
   }
}
