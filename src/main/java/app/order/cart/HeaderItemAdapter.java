/*
 * Row for a plain text header: each item is a String shown in the header layout's secondText view,
 * with one holder and one layout for every view type.
 */
package app.order.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyroren.pz.R;

import app.section.BannerView;

public final class HeaderItemAdapter extends BannerView {
    @Override
    public final RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public final int getLayoutId(int i) {
        return R.layout.header_items;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        String title = (String) obj;
        // Each bind replaces the earlier text, so a recycled row always shows the current title.
        headerViewHolder.getViewBinding().secondText.setText(title);
    }
}
