package app.ui.shell;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;

import app.core.contracts.CallbackUnregistrar;
import app.dispatch2.TaggedDispatcher;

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
    * Injects this sheet's members before it is attached, as {@link StateSink} does for screens: from
    * the nearest parent screen's injector, else the host activity's. Sheets that injector binds no
    * factory for have nothing to inject.
    */
   @Override
   public void onAttach(Context context) {
      CallbackUnregistrar source = null;
      for (Fragment parent = getParentFragment(); parent != null && source == null; parent = parent.getParentFragment()) {
         if (parent instanceof StateSink) source = ((StateSink) parent).injector;
      }
      if (source == null && requireActivity() instanceof BaseActivity2) source = ((BaseActivity2) requireActivity()).injector;
      if (source instanceof TaggedDispatcher && ((Map<?, ?>) ((TaggedDispatcher) source).target).containsKey(getClass().getName())) {
         source.unregister(this);
      }
      super.onAttach(context);
   }
}
