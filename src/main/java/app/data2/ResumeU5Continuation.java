/*
 * Resume state for ParametersRepository.fetchParameters; each resume saves the result and calls
 * that method with null and this continuation.
 */
package app.data2;

public final class ResumeU5Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final ParametersRepository repository;

   public ResumeU5Continuation(ParametersRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR keeps the low bits, so 1 reads -2147483647 afterwards.
      this.label |= Integer.MIN_VALUE;
      return this.repository.fetchParameters(null, this);
   }
}
