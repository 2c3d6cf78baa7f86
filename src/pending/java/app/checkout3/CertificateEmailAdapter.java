package app.checkout3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.section.BaseSection;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.cyroren.pz.R;

import java.util.List;

/**
 * Single-item section for the certificate email field. It remembers the holder it last bound so
 * other code can reach it.
 */
public final class CertificateEmailAdapter extends BaseSection {
    /**
     * No replay and one extra buffer slot, so tryEmit succeeds while a collector is busy.
     */
    public final MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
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
