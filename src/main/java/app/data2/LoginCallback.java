/*
 * Handles the outcomes of three different asynchronous calls, chosen by mode: 0 handles an auth
 * call, 1 a de-init call made on logout, and any other mode finishes a PushTapActivity on either
 * outcome. Modes 0 and 1 record the auth state in the session's preferences. Target must be a
 * SessionRepository for those modes and a PushTapActivity otherwise, or the cast throws.
 */
package app.data2;

import android.util.Log;

import app.async.SdkResultCallback;
import io.jaldafen.android.presentation.mvp.notifications.PushTapActivity;

public final class LoginCallback implements app.callbacks.AuthCallback {
   public final int mode;
   public final Object target;

   public LoginCallback(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onFailure(Throwable error) {
      int mode = this.mode;
      switch(mode) {
      // A failed auth clears the stored auth flag before the error is logged.
      case 0:
         ((SessionRepository)this.target).preferencesRepository.setCarrotAuth(false);
         Log.d("CARROT_TAG", "Carrot.auth error: " + error.getMessage());
         error.printStackTrace();
         break;
      case 1:
         Log.d("CARROT_TAG", "Carrot.deInit(logout) error: " + error.getMessage());
         error.printStackTrace();
         break;
      default:
         ((PushTapActivity)this.target).finish();
      }

   }

   @Override
   public final void onSuccess(Object response) {
      int mode = this.mode;
      Object value;
      SessionRepository repository;
      switch(mode) {
      case 0:
         // The response must be a String here; anything else throws ClassCastException.
         value = (String)response;
         repository = (SessionRepository)this.target;
         repository.preferencesRepository.setCarrotAuth(true);
         Log.d("CARROT_TAG", "Carrot.auth success: " + value);
         // The subscription preference defaults to false, so a missing entry logs "not subscribe"
         // and sends no event.
         if(repository.preferencesRepository.getPrefs().getBoolean("prefs_need_subscribe_advert", false)) {
            Log.d("CARROT_TAG", "subscribe");
            app.lifecycle.AppContainer.trackEvent("newsletter_subscribed");
            app.lifecycle.AppContainer.setUserProperty("subscribed_to_newsletter", "true");
         } else {
            Log.d("CARROT_TAG", "not subscribe");
         }
         break;
      case 1:
         // A successful logout expects a Boolean response and also clears the auth flag, the same
         // as a failed auth.
         value = (Boolean)response;
         repository = (SessionRepository)this.target;
         repository.preferencesRepository.setCarrotAuth(false);
         Log.d("CARROT_TAG", "Carrot.deInit(logout) success: " + value);
         // after logout the SDK is set up again for an anonymous user
         app.lifecycle.AppContainer.setup(repository.application.getApplicationContext(), "CARROT_API_KEY_PLACEHOLDER", new SdkResultCallback(1));
         break;
      default:
         ((PushTapActivity)this.target).finish();
      }

   }
}
