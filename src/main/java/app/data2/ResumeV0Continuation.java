/*
 * Saves the result of a suspended RemoteRequest.produce and re-enters produce with this object
 * when resumed.
 */
package app.data2;

public final class ResumeV0Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final RemoteRequest request;

   public ResumeV0Continuation(RemoteRequest request, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.request = request;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 0 becomes Integer.MIN_VALUE after this line.
      this.label |= Integer.MIN_VALUE;
      return this.request.produce(this);
   }
}
