/*
 * Shows one text value per row. It inflates item_description for every view type, wraps the view
 * in a DescriptionViewHolder, and writes the bound data, cast to String, into the binding's value
 * field.
 */
package app.itemdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.section.BannerView;

import com.cyroren.pz.R;

public final class DescriptionAdapter extends BannerView {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(int i, View v) {
        return new DescriptionViewHolder(v);
    }

    @Override
    public final int getLayoutId(int i) {
        return R.layout.item_description;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object data) {
        DescriptionViewHolder holder2 = (DescriptionViewHolder) holder;
        String str = (String) data;
        holder2.getViewBinding().value.setText(str);
    }
}
