package app.ui.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyroren.pz.databinding.ItemBooleanFilterSectionBinding;
import app.section.BannerView;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.Filter;


/**
 * Adapter for boolean filter rows. Each Filter sets the switch's text from its value and its
 * checked state.
 */
public final class FilterSectionAdapter extends BannerView {

    @Override
    public final RecyclerView.ViewHolder createViewHolder(int viewType, View view) {
        return new BooleanFilterViewHolder(this, view);
    }

    @Override
    public final int getLayoutId(int viewType) {
        return R.layout.item_boolean_filter_section;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object filter) {
        BooleanFilterViewHolder adapter = (BooleanFilterViewHolder) viewHolder;
        Filter presenter = (Filter) filter;

        // A null filter leaves the row as previously bound.
        if (presenter != null) {
            ItemBooleanFilterSectionBinding switchText = adapter.getViewBinding();
            switchText.switchView.setText(presenter.getValue());
            switchText.switchView.setChecked(presenter.getChecked());
        }

    }

    /**
     * The row's switch was toggled (id is the switch's view id): the section's one filter takes the
     * new state, so the facets the sheet returns carry it. A section without a filter ignores it.
     */
    public final void onCheckChanged(int id, boolean isChecked) {
        Filter filter = (Filter) getItem();
        if (filter != null) {
            filter.setChecked(isChecked);
        }
    }
}
