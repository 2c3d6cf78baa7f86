/*
 * Resume state for OperatorCollector.emit: the incoming result is saved, the label's sign bit is
 * set and emit is entered again with null and itself.
 */
package app.data2;

import app.checkout.OperatorCollector;

public final class EmitX4Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final OperatorCollector collector;

   public EmitX4Continuation(OperatorCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // For instance, a label of 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
