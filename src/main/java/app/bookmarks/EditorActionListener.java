/*
 * Handles the editor action of a text field for one of three fragments, picked by the integer
 * variant given at construction: 0 expects an ItemsReminderFragment, 1 an ItemsFragment and any
 * other value an OrderedItemsFragment. Only the search action is handled. It hides the soft
 * keyboard through the fragment's activity and returns true to mark the event consumed, while
 * every other action returns false so default handling goes on.
 */
package app.bookmarks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.UiUtils;
import app.ui.shell.ToolbarTabFragment;
import app.items2.ItemsFragment;
import app.items.paging.OrderedItemsFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int variant;
    /**
     * Each branch casts this to the fragment type of its variant, so a mismatched pair throws
     * ClassCastException, but only once the search action arrives.
     */
    public final androidx.fragment.app.Fragment fragment;

    public EditorActionListener(androidx.fragment.app.Fragment toolbarTabFragment, int i) {
        this.variant = i;
        this.fragment = toolbarTabFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0:
                ItemsReminderFragment.Companion orderItemDialog = ItemsReminderFragment.Companion;
                if (i != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // requireActivity throws if the fragment is detached, whereas the other two
                // branches check getActivity for null.
                UiUtils.closeKeyboard(((ItemsReminderFragment) this.fragment).requireActivity());
                return true;
            case 1:
                ItemsFragment.Companion authNavDirections = ItemsFragment.Companion;
                if (i != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                FragmentActivity activity = ((ItemsFragment) this.fragment).getActivity();
                // A detached fragment has no activity, so the keyboard is left alone, yet the
                // action is still reported as handled.
                if (activity != null) {
                    UiUtils.hideKeyboard(activity);
                }
                return true;
            default:
                OrderedItemsFragment.Companion detailFragmentCompanion = OrderedItemsFragment.Companion;
                if (i != EditorInfo.IME_ACTION_SEARCH) {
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
