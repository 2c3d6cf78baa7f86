/*
 * Forwards the outcome of a composition load to a LottieAnimationView held only weakly, so a
 * pending load does not keep the view alive. kind 0 handles failures: it shows the view's fallback
 * image when one is set and passes the error to the view's failure listener or the library
 * default. Any other kind treats the result as a LottieComposition and sets it on the view. If the
 * view has been collected, the result is dropped.
 */
package app.lottie;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

import java.lang.ref.WeakReference;

public final class ViewListener implements LottieListener {
   public final int kind;
    public final WeakReference viewRef;

   public ViewListener(LottieAnimationView lottieAnimationView, int kindInt) {
      this.kind = kindInt;
      // Both branches store the same weak reference; kind only changes the behaviour of onResult.
      switch (kindInt) {
          case 1:
              viewRef = new WeakReference<>(lottieAnimationView);
              break;
          default:
          this.viewRef = new WeakReference(lottieAnimationView);
          return;
      }
   }

   @Override
   public final void onResult(Object result) {
       switch (kind) {
           case 0: {
               Throwable error = (Throwable) result;
               LottieAnimationView lottieAnimationView = (LottieAnimationView) viewRef.get();
               if (lottieAnimationView != null) {
                   int fallbackResource = lottieAnimationView.fallbackResource;
                   // A value of 0 means no fallback resource, so the current image is kept.
                   if (fallbackResource != 0) {
                       lottieAnimationView.setImageResource(fallbackResource);
                   }

                   LottieListener listener = lottieAnimationView.failureListener;
                   if (listener == null) {
                       listener = LottieAnimationView.DEFAULT_FAILURE_LISTENER;
                   }

                   listener.onResult(error);
               }
               break;
           }
           default: {
               LottieComposition lottieComposition = (LottieComposition) result;
               LottieAnimationView lottieAnimationView = (LottieAnimationView) viewRef.get();
               if (lottieAnimationView != null) {
                   lottieAnimationView.setComposition(lottieComposition);
               }
           }
       }
   }
}
