/*
 * Shows a single string as the header row of order details. The view holder wraps the inflated
 * order_detail_header layout, and bindViewHolder puts the item's text into its text view; a null
 * item leaves that view empty.
 */
package ui.order_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.section.BannerView;

import com.cyroren.pz.R;

public final class OrderDetailHeaderAdapter extends BannerView {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(int n, View view) {
        return new OrderDetailHeaderViewHolder(view);
    }

    @Override
    public final int getLayoutId(int n) {
        return R.layout.order_detail_header;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        OrderDetailHeaderViewHolder orderDetailHeaderViewHolder = (OrderDetailHeaderViewHolder)viewHolder;
        String text = (String)item;
        orderDetailHeaderViewHolder.getViewBinding().text.setText(text);
    }
}
