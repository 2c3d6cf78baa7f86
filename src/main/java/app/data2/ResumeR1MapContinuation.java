/*
 * Carries a LinkedHashMap and a saved ContentFetcher across suspensions of ContentFetcher.produce,
 * which it re-enters with itself on every resume.
 */
package app.data2;

import java.util.LinkedHashMap;

public final class ResumeR1MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public LinkedHashMap map;
   public ContentFetcher savedFetcher;
   public final ContentFetcher fetcher;

   public ResumeR1MapContinuation(ContentFetcher fetcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The low 31 bits stay, so 1 turns into -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.produce(this);
   }
}
