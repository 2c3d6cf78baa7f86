/*
 * Carries a LinkedHashMap and one saved value across suspensions of PelneTiaFetcher.produce, which
 * it calls again with itself on every resume.
 */
package app.data2;

import java.util.LinkedHashMap;

public final class ResumeZ3MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object savedValue;
   public Object result;
   public final PelneTiaFetcher fetcher;
   public LinkedHashMap map;
   public int label;

   public ResumeZ3MapContinuation(PelneTiaFetcher fetcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The low 31 bits are kept, so 1 turns into -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.produce(this);
   }
}
