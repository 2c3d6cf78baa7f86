/*
 * Holds an OrderStore and one more saved value while OrderStoreTarget.produce is suspended, and
 * passes itself back to produce when resumed.
 */
package app.data2;

import com.cyroren.pz.valueobject.OrderStore;

public final class ResumeOrderStoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object savedValue;
   public OrderStore orderStore;
   public Object result;
   public final OrderStoreTarget fetcher;
   public int label;

   public ResumeOrderStoreContinuation(OrderStoreTarget fetcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 2 reads -2147483646 after the OR.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.produce(this);
   }
}
