/*
 * Resume state for SessionRepository.logout, holding a saved repository; each resume stores the
 * result and calls logout again with this continuation.
 */
package app.data2;

public final class ResumeZ0Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public SessionRepository savedRepository;
   public int label;
   public Object result;
   public final SessionRepository repository;

   public ResumeZ0Continuation(SessionRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is added to the label, so 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.repository.logout(this);
   }
}
