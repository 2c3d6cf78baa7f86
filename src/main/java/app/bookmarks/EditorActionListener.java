package app.bookmarks;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.UiUtils;
import app.ui.shell.ToolbarTabFragment;
import app.items2.ItemsFragment;
import app.items.paging.OrderedItemsFragment;

/**
 * Handles the search key for three screens. Variant decides which fragment type the stored
 * fragment is cast to, so a mismatched pair throws ClassCastException on the first search action.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int variant;
    public final androidx.fragment.app.Fragment fragment;

    public EditorActionListener(androidx.fragment.app.Fragment toolbarTabFragment, int i) {
        this.variant = i;
        this.fragment = toolbarTabFragment;
    }

    // Action id 3 is EditorInfo.IME_ACTION_SEARCH.
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0:
                ItemsReminderFragment.Companion orderItemDialog = ItemsReminderFragment.Companion;
                // Returning false leaves other actions to the TextView's default handling.
                if (i != 3) {
                    return false;
                }
                // requireActivity throws if the fragment is detached, whereas variants 1 and 2
                // skip hiding the keyboard when getActivity returns null.
                UiUtils.closeKeyboard(((ItemsReminderFragment) this.fragment).requireActivity());
                // Returning true consumes the search action, so the default handling does not also
                // run.
                return true;
            case 1:
                ItemsFragment.Companion authNavDirections = ItemsFragment.Companion;
                if (i != 3) {
                    return false;
                }
                FragmentActivity activity = ((ItemsFragment) this.fragment).getActivity();
                if (activity != null) {
                    UiUtils.hideKeyboard(activity);
                }
                return true;
            default:
                OrderedItemsFragment.Companion detailFragmentCompanion = OrderedItemsFragment.Companion;
                if (i != 3) {
                    return false;
                }
                FragmentActivity activity2 = ((OrderedItemsFragment) this.fragment).getActivity();
                if (activity2 != null) {
                    UiUtils.hideKeyboard(activity2);
                }
                return true;
        }
    }
}
