package app.data2;

import java.util.LinkedHashMap;

public final class ResumeW2MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object savedValue;
   public Object result;
   public LinkedHashMap map;
   public final AnalogueLoader loader;
   public int label;

   public ResumeW2MapContinuation(AnalogueLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is ORed in; map and savedValue reach produce through this object unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.loader.produce(this);
   }
}
