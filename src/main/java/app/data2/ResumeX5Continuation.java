package app.data2;

public final class ResumeX5Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object savedValue;
   public Object result;
   public final CityDeletedCheck check;
   public int label;

   public ResumeX5Continuation(CityDeletedCheck check, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.check = check;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit of label changes; savedValue is carried to produce inside this object.
      this.label |= Integer.MIN_VALUE;
      return this.check.produce(this);
   }
}
