/*
 * Continuation for SessionRepository.markNotification; on resume it saves the result and calls
 * that method with null, false, null and itself.
 */
package app.data2;

public final class ResumeZ0DeInitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final SessionRepository repository;

   public ResumeZ0DeInitContinuation(SessionRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the top bit is set; a label of 0 equals Integer.MIN_VALUE afterwards.
      this.label |= Integer.MIN_VALUE;
      return this.repository.markNotification(null, false, null, this);
   }
}
