package app.checkout3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.section.BaseSection;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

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
        CertificateEmailViewHolder holder = new CertificateEmailViewHolder(view);
        holder.getViewBinding().editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) { emailState.setValue(s.toString().trim()); }
        });
        return holder;
    }

    /** The email as typed (trimmed); the checkout screen hands it to its view model. */
    public final MutableStateFlow<String> emailState = StateFlowKt.MutableStateFlow("");

    /** The certificates are sent to this email, so it must be well formed; a bad one is marked on the field. */
    public final boolean validate() {
        CertificateEmailViewHolder holder = this.currentHolder;
        if (holder == null) {
            return true;
        }
        boolean valid = android.util.Patterns.EMAIL_ADDRESS.matcher(emailState.getValue()).matches();
        holder.getViewBinding().layoutContainer.setError(valid ? null : holder.itemView.getContext().getString(R.string.error_email_not_valid));
        return valid;
    }

    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        CertificateEmailViewHolder certificateEmailViewHolder = (CertificateEmailViewHolder) viewHolder;
        this.currentHolder = certificateEmailViewHolder;
        // Can still be -1 (RecyclerView.NO_POSITION) if the holder is not attached to an adapter
        // yet.
        this.boundPosition = certificateEmailViewHolder.getBindingAdapterPosition();
    }
}
