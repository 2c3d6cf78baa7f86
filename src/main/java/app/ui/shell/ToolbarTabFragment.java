/*
 * Fragment base that prepares views owned by the host activity before inflating the subclass
 * layout. It pins the collapsing toolbar and shows or hides the toolbar. When showTabs is set, it
 * reveals the activity's tab bar, lets the subclass fill it and applies dividers. onDestroyView
 * clears those tabs and hides the container again.
 */
package app.ui.shell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cyroren.pz.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.decoration.TabLayoutDividersKt;

/**
 * Base for screens that embed the collapsing toolbar, optional tab bar, and content area.
 **/

public abstract class ToolbarTabFragment extends Fragment {

   /**
    * Both flags are read in onCreateView, so subclasses must set them before the view is created.
    */
   public boolean showToolbar = true;   // controls visibility of the toolbar
   public boolean showTabs    = false;  // controls visibility of tab bar

   public TabLayout tabLayout;
   public View      tabContainer;

   public abstract int getLayoutId();

   public void onTabLayoutReady(TabLayout tabLayout) { }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Views are looked up in the activity, not in this fragment's layout, and may be absent,
      // hence the null checks.
      CollapsingToolbarLayout collapsingToolbar = requireActivity().findViewById(R.id.collapsing_toolbar);

      if (collapsingToolbar != null) {
         ((AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams()).setScrollFlags(0);
      }

      Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);

      if (toolbar != null) {
         toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
      }

      // The tab views are not null-checked, so showTabs needs R.id.tab_layout and
      // R.id.tabsContainer in the activity layout.
      if (showTabs) {
         tabLayout = requireActivity().findViewById(R.id.tab_layout);
         tabContainer = requireActivity().findViewById(R.id.tabsContainer);
         tabContainer.setVisibility(View.VISIBLE);
         // The subclass fills the tabs first, so applyDividers runs on the finished tab set.
         onTabLayoutReady(tabLayout);
         TabLayoutDividersKt.applyDividers(tabLayout);
      }

      // attachToRoot is false because the fragment framework attaches the returned view itself.
      return inflater.inflate(getLayoutId(), container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();

      // showTabs must keep the value it had in onCreateView, otherwise tabLayout may still be null
      // here.
      if (showTabs) {
         // Clears the shared activity tab bar so the next screen starts with no tabs.
         tabLayout.removeAllTabs();
         tabContainer.setVisibility(View.GONE);
      }
   }
}
