package app.checkout3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardTextBinding;
import app.section.BaseSection;
import app.storage.AppUtils;
import app.ui.PromoSpanFormatter;

import com.cyroren.pz.R;

import java.util.List;

import kotlin.reflect.KProperty;

import app.inject.provider.j_2;

/**
 * Single-item section that shows the certificate header text.
 */
public final class CheckoutHeaderAdapter extends BaseSection {
    public final int spanCount = 1;

    public final int getSectionItemCount() {
        return this.spanCount;
    }

    public final int getLayoutId(int i) {
        return R.layout.item_checkout_certificate_header;
    }

    public final RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new CertificateHeaderViewHolder(view);
    }

    /**
     * Each access to the binding goes through the lazy delegate, which is keyed by the first
     * view-binding property. The text is built with the text view's own context, so it follows
     * that view's theme and resources.
     */
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        CertificateHeaderViewHolder holder = (CertificateHeaderViewHolder) viewHolder;
        j_2 lazy = holder.bindingDelegate;
        KProperty[] kPropertyArr = CertificateHeaderViewHolder.viewBindingProperties;
        Context context = ((CardTextBinding) lazy.getValue(holder, kPropertyArr[0])).text.getContext();
        ((CardTextBinding) lazy.getValue(holder, kPropertyArr[0])).text.setText(AppUtils.buildText(new PromoSpanFormatter(context, 1)));
    }
}
