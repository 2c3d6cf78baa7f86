/*
 * Asks the session's API service to resend a code for a phone number, using the external endpoint
 * when external is true and the regular one otherwise.
 */
package app.data2;

import app.chat.util.MessagingUtils;

public final class ResendCodeCall extends MessagingUtils {
   public final boolean external;
   public final SessionRepository repository;
   public final String phone;

   public ResendCodeCall(boolean external, SessionRepository repository, String phone) {
      this.external = external;
      this.repository = repository;
      this.phone = phone;
   }

   @Override
   public final Object produce(kotlin.coroutines.Continuation completion) {
      boolean external = this.external;
      String phone = this.phone;
      // Both calls pass true as the second argument, and the service's return value is handed back
      // unchanged.
      return external?this.repository.apiService.resendExternalCode(phone, true, completion):this.repository.apiService.resendCode(phone, true, completion);
   }
}
