/*
 * Renders a store check result as a cart summary row showing the paid amount, the crossed-out
 * amount when there is one and the saving between them. The holder and layout are the same for
 * every view type. The divider, total and delivery groups are hidden on every bind, and a null
 * item leaves the row as it was.
 */
package app.order.cart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.OrderCheckResponseStore;

import com.cyroren.pz.databinding.ItemCartSummaryBinding;
import app.section.BannerView;

public final class CartSummaryAdapter extends BannerView {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new CartSummaryViewHolder(view);
    }

    @Override
    public final int getLayoutId(int i) {
        return R.layout.item_cart_summary;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        double doubleValue;
        CartSummaryViewHolder cartSummaryViewHolder = (CartSummaryViewHolder) viewHolder;
        OrderCheckResponseStore orderCheckResponseStore = (OrderCheckResponseStore) obj;
        if (orderCheckResponseStore != null) {
            ItemCartSummaryBinding viewBinding = cartSummaryViewHolder.getViewBinding();
            double amount = orderCheckResponseStore.getAmount();
            Double amountCrossed = orderCheckResponseStore.getAmountCrossed();
            // The saving is the crossed-out price minus the actual amount.
            if (amountCrossed != null) {
                // Example: a crossed amount of 120.0 and an amount of 100.0 give a saving of 20.0;
                // without a crossed amount the saving is 0.0.
                doubleValue = amountCrossed.doubleValue() - amount;
            } else {
                doubleValue = 0.0d;
            }
            TextView textView = viewBinding.economyView;
            TextView textView2 = viewBinding.economyAmount;
            TextView textView3 = viewBinding.crossedAmount;
            Context context = viewBinding.rootView.getContext();
            viewBinding.topDivider.setVisibility(View.GONE);
            viewBinding.amountView.setText(context.getString(R.string.format_price, Double.valueOf(amount)));
            // Both branches set visibility, so a recycled row does not keep a crossed price left
            // from an earlier store.
            if (amountCrossed != null) {
                textView3.setText(context.getString(R.string.format_price, amountCrossed));
                textView3.setVisibility(View.VISIBLE);
            } else {
                textView3.setVisibility(View.GONE);
            }
            // This is an exact comparison with 0.0: the saving views are hidden when there is no
            // crossed amount or when it equals the amount.
            if (doubleValue == 0.0d) {
                textView.setVisibility(View.GONE);
                textView2.setVisibility(View.GONE);
            } else {
                // The economy label is formatted with an empty argument, and the figure itself
                // goes into economyAmount.
                textView.setText(context.getString(R.string.format_economy, ""));
                textView.setVisibility(View.VISIBLE);
                textView2.setText(context.getString(R.string.format_price, Double.valueOf(doubleValue)));
                textView2.setVisibility(View.VISIBLE);
            }
            viewBinding.totalGroup.setVisibility(View.GONE);
            viewBinding.deliveryGroup.setVisibility(View.GONE);
        }
    }
}
