/*
 * Holds the resumed result and label for OperatorCollector.emit and, once resumed, invokes emit
 * again with a null value and this continuation.
 */
package app.data2;

import app.checkout.OperatorCollector;

public final class EmitU3Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final OperatorCollector collector;

   public EmitU3Continuation(OperatorCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The low bits are kept as they were, so 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
