package app.ui.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SwitchPairBinding;
import app.inject.provider.Lazy;
import app.section.BannerView;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.Filter;

import reflect.KProperty;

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
        Lazy viewBinding = adapter.bindingDelegate;
        Filter presenter = (Filter) filter;

        // A null filter leaves the row as previously bound.
        if (presenter != null) {
            KProperty[] presentationRecord = BooleanFilterViewHolder.delegatedProperties;
            // The binding comes through the holder's delegate for property 0 of
            // delegatedProperties.
            SwitchPairBinding switchText = (SwitchPairBinding) viewBinding.getValue(adapter, presentationRecord[0]);
            switchText.switchView.setText(presenter.getValue());
            switchText = (SwitchPairBinding) viewBinding.getValue(adapter, presentationRecord[0]);
            switchText.switchView.setChecked(presenter.getChecked());
        }

    }
}
