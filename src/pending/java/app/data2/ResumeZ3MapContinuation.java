package app.data2;

import java.util.LinkedHashMap;

public final class ResumeZ3MapContinuation extends fm.c {
   public Object savedValue;
   public Object result;
   public final PelneTiaFetcher fetcher;
   public LinkedHashMap map;
   public int label;

   public ResumeZ3MapContinuation(PelneTiaFetcher fetcher, fm.c completion) {
      super(completion);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is ORed in so the low bits survive; map and savedValue reach fetch unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.fetcher.fetch(this);
   }
}
