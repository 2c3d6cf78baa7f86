/*
 * Reacts to edits in a search field. The branch is chosen by kind: 0 drives an ItemsFragment
 * search list, and any other value drives an OrderedItemsFragment screen. Each branch toggles a
 * clear icon and writes the query into the view model's selected state. The ordered branch also
 * manages a progress bar, only pushes queries of three or more characters or an empty one, and
 * resets the paged list.
 */
package app.items2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.paging.PagingData;
import androidx.viewbinding.ViewBinding;

import app.binding2.SearchListBinding;
import app.items.paging.OrderedItemsFragment;
import app.items.paging.OrderedItemsViewModel;
import app.section.StateSection;
import app.ui.cart.BaseItemsSection;
import app.ui.cart.ItemListAdapter;

import com.cyroren.pz.databinding.FragmentOrderedItemsBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchTextWatcher implements TextWatcher {

    /**
     * Must match the binding and owner types, because each branch casts them; a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final ViewBinding binding;
    public final BaseItemsSection owner;

    public SearchTextWatcher(ViewBinding instance, BaseItemsSection owner, int kind) {
        this.kind = kind;
        this.binding = instance;
        this.owner = owner;
    }

    private final void beforeSearchTextChanged(java.lang.CharSequence s, int start, int count, int after) {
    }

    private final void onSearchTextChanged(java.lang.CharSequence s, int start, int before, int count) {
    }

    private final void beforeQueryTextChanged(java.lang.CharSequence s, int start, int count, int after) {
    }

    private final void onQueryTextChanged(java.lang.CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        java.lang.String s;
        int kind = this.kind;
        s = "";
        BaseItemsSection o = owner;
        ViewBinding binding = this.binding;
        switch (kind) {
            case 0: {
                String q;
                // A null Editable or a null toString becomes the empty string.
                String s2 = editable != null && (q = (editable.toString())) != null ? q : s;
                ((SearchListBinding) binding).clear.setVisibility((s2.length() > 0) ? 0 : 8);
                MutableStateFlow selected = ((ItemsFragment) o).getSectionViewModel().getSelectedState();
                // getClass() throws NullPointerException if the state flow is null, so nothing is
                // written in that case.
                selected.getClass();
                selected.setValue(s2);
                return;
            }
            default: {
                FragmentOrderedItemsBinding binding2 = ((FragmentOrderedItemsBinding) binding);
                OrderedItemsFragment o2 = (OrderedItemsFragment) o;
                String s3 = "";
                if (editable == null || (s3 = editable.toString()) == null) {
                    s3 = "";
                }
                binding2.clearIcon.setVisibility((s3.length() > 0) ? 0 : 8);
                View progressBar = binding2.progressBar;
                int i5 = 0;
                // The progress bar is visible only when the query is empty and getShowEmptyState
                // is true; any text hides it.
                if (s3.length() == 0) {
                    if (!(Boolean) o2.getShowEmptyState()) {
                        i5 = 8;
                    }
                } else {
                    i5 = 8;
                }
                progressBar.setVisibility(i5);
                // A two-character query such as "ab" does nothing further, "abc" triggers a
                // search, and clearing the field to "" triggers a reset.
                if (s3.length() > 2 || s3.length() == 0) {
                    OrderedItemsViewModel vm = (OrderedItemsViewModel) o2.sectionViewModel();
                    String s4 = s;
                    // Rereads the text; a null Editable leaves the empty string.
                    if (editable != null && (s4 = editable.toString()) == null) {
                        s4 = s;
                    }
                    MutableStateFlow selected = vm.getSelectedState();
                    selected.getClass();
                    selected.setValue(s4);
                    // Submitting empty PagingData clears the current list before new results
                    // arrive, while the footer shows loading.
                    PagingData data = PagingData.Companion.empty();
                    ((ItemListAdapter) o2.getItemsAdapter()).submitData(o2.getViewLifecycleOwner().getLifecycle(),
                            data == null ? PagingData.Companion.empty() : data);
                    ((StateSection) o2.getFooterAdapter()).showLoading();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Only afterTextChanged reacts to edits; this callback does nothing.
     */
    @Override
    public final void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
    }

    /**
     * Does nothing; all handling happens after the text has changed.
     */
    @Override
    public final void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
    }

}
