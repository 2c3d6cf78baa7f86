/*
 * Records the result of a suspended OperatorCollector.emit and calls emit once more with a null
 * value and this continuation when the coroutine resumes.
 */
package app.data2;

import app.checkout.OperatorCollector;

public final class EmitZ4Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final OperatorCollector collector;

   public EmitZ4Continuation(OperatorCollector collector, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Bits 0 to 30 are untouched, so 1 turns into -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
