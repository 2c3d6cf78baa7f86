/*
 * Resume state for ContentFetcher.produce that keeps one saved fetcher; invokeSuspend stores the
 * result and calls produce again with itself.
 */
package app.data2;

public final class ResumeR1bContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final ContentFetcher fetcher;
   public ContentFetcher savedFetcher;

   public ResumeR1bContinuation(ContentFetcher fetcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Repeating the OR leaves the label unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.produce(this);
   }
}
