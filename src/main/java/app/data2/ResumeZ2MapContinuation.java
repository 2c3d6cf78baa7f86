package app.data2;

import java.util.Map;

public final class ResumeZ2MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object savedValue;
   public Object result;
   public final ItemDetailFetcher fetcher;
   public Map map;
   public int label;

   public ResumeZ2MapContinuation(ItemDetailFetcher fetcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit of label changes; map and savedValue reach produce inside this object.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.produce(this);
   }
}
