package app.data2;

public final class ResumeR4Continuation extends fm.c {
   public int label;
   public Object result;
   public final ApiFetcher fetcher;

   public ResumeR4Continuation(ApiFetcher fetcher, fm.c completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in the sign bit keeps the low bits of label intact before produce runs again.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.produce(this);
   }
}
