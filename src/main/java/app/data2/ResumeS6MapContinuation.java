/*
 * Keeps a LinkedHashMap and a saved SpecialDetailFetcher across suspensions of
 * SpecialDetailFetcher.produce, and calls produce again with itself on each resume.
 */
package app.data2;

import java.util.LinkedHashMap;

public final class ResumeS6MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public LinkedHashMap map;
   public SpecialDetailFetcher savedFetcher;
   public final SpecialDetailFetcher fetcher;

   public ResumeS6MapContinuation(SpecialDetailFetcher fetcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only bit 31 changes; a label of 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.produce(this);
   }
}
