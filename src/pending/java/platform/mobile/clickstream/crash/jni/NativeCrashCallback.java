package platform.mobile.clickstream.crash.jni;

import platform.mobile.clickstream.models.meta.ClickstreamMeta;
import platform.mobile.clickstream.models.meta.ClickstreamProfile;

import kotlin.jvm.functions.Function1;

/**
 * Routes the single invoke signature of Function1 to one of two NativeCrashHandler updates.
 */
public final class NativeCrashCallback implements Function1 {
   // Selects which handler update this callback forwards to: 0 for meta, anything else for profile.
   public final int callbackType;
   public final NativeCrashHandler handler;

   public NativeCrashCallback(NativeCrashHandler handler, int callbackType) {
      this.callbackType = callbackType;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.callbackType) {
         case 0:
            return NativeCrashHandler.applyMetaUpdate(this.handler, (ClickstreamMeta)value);
         default:
            // Every nonzero callbackType lands here, so a value that is not a ClickstreamProfile
            // throws ClassCastException.
            return NativeCrashHandler.applyProfileUpdate(this.handler, (ClickstreamProfile)value);
      }
   }
}
