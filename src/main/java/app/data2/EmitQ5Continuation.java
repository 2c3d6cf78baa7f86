/*
 * Continuation for OperatorCollector.emit: it saves the resumed result, sets the label's top bit
 * and hands itself back to emit with null as the value.
 */
package app.data2;

import app.checkout.OperatorCollector;

public final class EmitQ5Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final OperatorCollector collector;

   public EmitQ5Continuation(OperatorCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 3 turns into -2147483645 here.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
