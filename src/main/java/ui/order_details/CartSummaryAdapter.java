/*
 * Renders a CartSummary into the item_order_summary row: the price, a crossed amount when it
 * differs, an optional delivery fee and a total. The delivery fee is not part of the summary but
 * is held on the adapter, so it must be set before the row is bound. That fee is added to the
 * amount to give the total.
 */
package ui.order_details;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cyroren.pz.databinding.ItemOrderSummaryBinding;
import app.section.BannerView;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.CartSummary;

import java.util.Arrays;

public final class CartSummaryAdapter extends BannerView {
    /**
     * Delivery fee that is shown and added to the total; 0.0 hides both delivery groups. It is
     * read at bind time, so a change shows only on rows bound afterwards.
     */
    public double deliveryFee;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(int n, View view) {
        return new OrderSummaryViewHolder(view);
    }

    @Override
    public final int getLayoutId(int n) {
        return R.layout.item_order_summary;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        ItemOrderSummaryBinding totalsBinding;
        TextView textView;
        TextView textView2;
        Group group;
        Group group2;
        OrderSummaryViewHolder orderSummaryViewHolder = (OrderSummaryViewHolder)viewHolder;
        CartSummary summary = (CartSummary)item;
        if (summary != null) {
            totalsBinding = orderSummaryViewHolder.getViewBinding();
            textView2 = totalsBinding.amountText;
            group = totalsBinding.deliveryGroup;
            group2 = totalsBinding.deliveryPriceGroup;
            textView = totalsBinding.crossedAmountText;
            String amount = String.format("%s", Arrays.copyOf(new Object[]{textView2.getResources().getString(R.string.format_price, summary.getAmount())}, 1));
            textView2.setText(amount);
            // Shown only when the crossed amount is non-zero and differs from the amount, compared
            // with exact double equality. Amount 900 with crossed 1200 shows both; crossed 900 or
            // 0 hides the crossed text.
            if (summary.getCrossedAmount() != 0.0 && summary.getCrossedAmount() != summary.getAmount()) {
                String crossedAmount = String.format("%s", Arrays.copyOf(new Object[]{totalsBinding.amountText.getResources().getString(R.string.format_price, summary.getCrossedAmount())}, 1));
                textView.setText(crossedAmount);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            if (this.deliveryFee == 0.0) {
                group2.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
            } else {
                TextView deliveryFeeText = totalsBinding.deliveryFeeText;
                deliveryFeeText.setText(deliveryFeeText.getContext().getString(R.string.format_price, this.deliveryFee));
                group2.setVisibility(View.VISIBLE);
                group.setVisibility(View.VISIBLE);
            }
            TextView totalText = totalsBinding.totalText;
            // Example: amount 900 and delivery fee 150 give a total formatted from 1050. With a
            // fee of 0 the total equals the amount and the delivery lines are gone.
            totalText.setText(totalText.getContext().getString(R.string.format_price, summary.getAmount() + this.deliveryFee));
        }
    }
}
