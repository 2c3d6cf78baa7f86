/*
 * Banner section that renders each checkout line: it binds an OrderCheckResponseItem into the item
 * layout, showing name, brand, a quantity-and-price line and the line amount.
 */
package app.checkout3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ManufacturerItemBinding;
import app.section.BannerSection;
import app.section.DiffableItem;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.OrderCheckResponseItem;

import java.util.List;

public final class CheckoutItemAdapter extends BannerSection {
    @Override
    public final int getLayoutId(int i) {
        return R.layout.item_checkout_item;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new CheckoutItemViewHolder(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DiffableItem diffableItem, int i, List list) {
        // Items given to this section must be OrderCheckResponseItem; any other DiffableItem
        // throws ClassCastException here.
        OrderCheckResponseItem orderCheckResponseItem = (OrderCheckResponseItem) diffableItem;
        // The binding comes from the holder's delegated viewBinding property, read with the holder
        // as receiver.
        ManufacturerItemBinding manufacturerItemBinding = (ManufacturerItemBinding) ((CheckoutItemViewHolder) viewHolder).viewBinding.getValue(viewHolder, CheckoutItemViewHolder.properties[0]);
        manufacturerItemBinding.name.setText(orderCheckResponseItem.getName());
        manufacturerItemBinding.brandName.setText(orderCheckResponseItem.getBrandName());
        // Available count and unit price are boxed as Long and Double to fill
        // format_quantity_price.
        manufacturerItemBinding.quantity.setText(manufacturerItemBinding.root.getResources().getString(R.string.format_quantity_price, Long.valueOf(orderCheckResponseItem.getAvailableItems()), Double.valueOf(orderCheckResponseItem.getPrice())));
        // Shows the line amount, not the unit price, through format_price.
        manufacturerItemBinding.price.setText(manufacturerItemBinding.root.getContext().getString(R.string.format_price, Double.valueOf(orderCheckResponseItem.getAmount())));
    }
}
