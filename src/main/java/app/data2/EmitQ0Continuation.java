/*
 * Carries the result and step label for a suspended CheckoutFlowCollector.emit call and restarts
 * that call with a null value and this continuation when resumed.
 */
package app.data2;

import app.checkout.CheckoutFlowCollector;

public final class EmitQ0Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final CheckoutFlowCollector collector;

   public EmitQ0Continuation(CheckoutFlowCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The lower 31 bits survive, so 0 becomes Integer.MIN_VALUE.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
