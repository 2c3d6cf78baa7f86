package app.ui.shell;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Map;

import com.cyroren.pz.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.core.contracts.CallbackUnregistrar;
import app.dispatch2.TaggedDispatcher;

/**
 * Base for the app's screens shown as sections of a {@link ToolbarCallbacks} host: the layout comes
 * from getLayoutId, the toolbar title from getTitle, and navigation goes through the host.
 */
public abstract class StateSink extends Fragment {

   /**
    * This screen's injector, set by the fragment injectors of the dependency graph.
    */
   public CallbackUnregistrar injector;

   public abstract int getLayoutId();

   /**
    * Injects this screen's members before it is attached (see {@link #injectFromHost}).
    */
   @Override
   public void onAttach(Context context) {
      injectFromHost(this);
      super.onAttach(context);
   }

   /**
    * Injects fragment's members from the nearest injector: a parent screen's, else the host
    * activity's. Fragments that injector binds no factory for have nothing to inject.
    */
   static void injectFromHost(Fragment fragment) {
      CallbackUnregistrar source = null;
      for (Fragment parent = fragment.getParentFragment(); parent != null && source == null; parent = parent.getParentFragment()) {
         if (parent instanceof StateSink) source = ((StateSink) parent).injector;
      }
      if (source == null && fragment.requireActivity() instanceof BaseActivity2) source = ((BaseActivity2) fragment.requireActivity()).injector;
      if (source instanceof TaggedDispatcher && ((Map<?, ?>) ((TaggedDispatcher) source).target).containsKey(fragment.getClass().getName())) {
         source.unregister(fragment);
      }
   }

   /**
    * Title the host shows for this section; empty unless a screen supplies one.
    */
   public String getTitle(Context context) {
      return "";
   }

   // attachToRoot is false because the fragment manager attaches the returned view itself.
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(getLayoutId(), container, false);
   }

   /**
    * A section whose view comes up in its host's content frame, also again by going back, puts its
    * title in the host's toolbar before its data can change it.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if (getId() == R.id.contentFrame && requireActivity() instanceof ToolbarCallbacks) {
         ((ToolbarCallbacks) requireActivity()).onSectionRemoved(this);
      }
   }

   /**
    * Opens section on top of this one. The activity must implement ToolbarCallbacks.
    */
   public void navigate(StateSink section) {
      ((ToolbarCallbacks) requireActivity()).onSectionSelected(section);
   }

   /**
    * Opens section; with reset the host first clears its back stack.
    */
   public void navigate(StateSink section, boolean reset) {
      ((ToolbarCallbacks) requireActivity()).onSectionToggled(section, reset);
   }

   /**
    * Leaves this section by popping the back stack it was added to.
    */
   public void navigateBack() {
      getParentFragmentManager().popBackStack();
   }

   /**
    * Switches the host's bottom navigation to the tab whose menu item id is tabId.
    */
   public void selectTab(int tabId) {
      BottomNavigationView navigation = requireActivity().findViewById(R.id.bottom_navigation);
      if (navigation != null) {
         navigation.setSelectedItemId(tabId);
      }
   }

   public void updateTitle(CharSequence title) {
      requireActivity().setTitle(title);
   }
}
