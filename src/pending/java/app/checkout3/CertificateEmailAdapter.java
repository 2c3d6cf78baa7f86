package app.checkout3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.section.BaseSection;

import app.session.k1_2;
import app.session.s_2;

import com.cyroren.pz.R;

import java.util.List;

/**
 * Single-item section for the certificate email field. It remembers the holder it last bound so
 * other code can reach it.
 */
public final class CertificateEmailAdapter extends BaseSection {
    /**
     * Arguments are passed through as given.
     */
    public final k1_2 eventChannel = s_2.b(1, 5, null);
    /**
     * Stays -1 until the first bind.
     */
    public int boundPosition = -1;
    public CertificateEmailViewHolder currentHolder;
    public final int spanCount = 1;

    public final int getSectionItemCount() {
        return this.spanCount;
    }

    public final int getLayoutId(int i) {
        return R.layout.item_certificate_email;
    }

    public final RecyclerView.ViewHolder createViewHolder(int i, View view) {
        return new CertificateEmailViewHolder(view);
    }

    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        CertificateEmailViewHolder certificateEmailViewHolder = (CertificateEmailViewHolder) viewHolder;
        this.currentHolder = certificateEmailViewHolder;
        // Can still be -1 (RecyclerView.NO_POSITION) if the holder is not attached to an adapter
        // yet.
        this.boundPosition = certificateEmailViewHolder.getBindingAdapterPosition();
    }
}
