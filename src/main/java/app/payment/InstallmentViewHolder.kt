/*
 * Looks up each view of one installments row once, when the holder is built. Binding a row then
 * reuses the stored references.
 */
package app.payment

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import spay.sdk.R
import spay.sdk.view.SPayTextView

/** A row of spay_payment_in_installments_item (PaymentsInstallmentsAdapter). */
class InstallmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * findViewById returns a platform type. If an id is missing from the layout, these non-null
     * properties throw during construction.
     */
    val actvWriteOffDate: SPayTextView = view.findViewById(R.id.spay_spiii_actv_write_off_date)
    val actvAmount: SPayTextView = view.findViewById(R.id.spay_spiii_actv_amount)
    val bulletView: AppCompatImageView = view.findViewById(R.id.spay_spiii_aciv_bullet)
    val acivBulletBackground: AppCompatImageView = view.findViewById(R.id.spay_spiii_aciv_bullet_background)
    val divider: View = view.findViewById(R.id.spay_spiii_v_divider)
}
