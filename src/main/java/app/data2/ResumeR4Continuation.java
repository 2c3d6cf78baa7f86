/*
 * Stores the result for a suspended ApiFetcher.produce and restarts produce with itself when
 * resumed.
 */
package app.data2;

public final class ResumeR4Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final ApiFetcher fetcher;

   public ResumeR4Continuation(ApiFetcher fetcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For example, a label of 3 becomes -2147483645.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.produce(this);
   }
}
