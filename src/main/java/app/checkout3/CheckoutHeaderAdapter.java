/*
 * One-row section that inflates the certificate header layout and fills its text view with
 * promo-styled text on each bind.
 */
package app.checkout3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.section.BaseSection;
import app.storage.AppUtils;
import app.ui.PromoSpanFormatter;

import com.cyroren.pz.R;

import java.util.List;


public final class CheckoutHeaderAdapter extends BaseSection {
    /**
     * Returned as the item count, so the section always shows exactly one row.
     */
    public final int spanCount = 1;

    public final int getSectionItemCount() {
        return this.spanCount;
    }

    public final int getLayoutId(int i) {
        return R.layout.item_checkout_certificate_header;
    }

    /**
     * The holder only wraps the inflated view; its text is set later in bindViewHolder.
     */
    public final RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new CertificateHeaderViewHolder(view);
    }

    /**
     * The text is built with the text view's own context, so it follows that view's theme and
     * resources.
     */
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        CertificateHeaderViewHolder holder = (CertificateHeaderViewHolder) viewHolder;
        Context context = holder.getViewBinding().text.getContext();
        // The text is rebuilt on every bind, so a recycled holder never keeps stale text.
        holder.getViewBinding().text.setText(AppUtils.Companion.buildText(new PromoSpanFormatter(context, 1)));
    }
}
