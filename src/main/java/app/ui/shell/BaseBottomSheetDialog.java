package app.ui.shell;

import android.content.Context;

import app.core.contracts.CallbackUnregistrar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Parent of the app's bottom sheet dialogs; each sheet supplies its theme and view.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

   /**
    * This sheet's injector, set by the fragment injectors of the dependency graph.
    */
   public CallbackUnregistrar injector;

   /**
    * Injects this sheet's members before it is attached, as screens are (StateSink.injectFromHost).
    */
   @Override
   public void onAttach(Context context) {
      StateSink.injectFromHost(this);
      super.onAttach(context);
   }
}
