/*
 * Holds an ApiService, a flag, an id, a text and a number while StoresLoader.fetchFromNetwork is
 * suspended, and on resume calls it again with null, null, null, 0 and itself.
 */
package app.data2;

import com.cyroren.pz.api.ApiService;

public final class SendCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ApiService apiService;
   public int label;
   public Boolean savedFlag;
   public Long savedId;
   public String savedText;
   public Object result;
   public final StoresLoader loader;
   public int savedNumber;

   public SendCodeContinuation(StoresLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.loader = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // A label of 2 becomes -2147483646; the saved fields are left as they are.
      this.label |= Integer.MIN_VALUE;
      return this.loader.fetchFromNetwork(null, null, null, 0, this);
   }
}
