package app.ui.shell;

import android.view.View;

import com.cyroren.pz.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Section base for screens that may use the host activity's shared tab bar.
 */
public abstract class BaseFragment extends StateSink {

   /**
    * Marks a screen opened from the main menu rather than from another section.
    */
   public boolean isTopLevel = false;

   /**
    * Set in onCreate, before the view exists, when this creation is to be treated as a restore.
    */
   public boolean isRestoring = false;

   /**
    * The activity's tab bar; null when its layout has none.
    */
   public TabLayout getTabLayout() {
      return requireActivity().findViewById(R.id.tab_layout);
   }

   /**
    * The view holding the activity's tab bar, shown or hidden by each screen.
    */
   public View getTabsContainer() {
      return requireActivity().findViewById(R.id.tabsContainer);
   }

   /**
    * Fills a tab bar with the screen's tabs; screens with tabs override it and call it themselves.
    */
   public void setupTabs(TabLayout tabLayout) {
   }
}
