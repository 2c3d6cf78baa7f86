package app.banks

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import app.section.addSections
import com.cyroren.pz.R
import com.cyroren.pz.databinding.SbpPaymentDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import by.kirich1409.viewbindingdelegate.viewBinding
import sbp.payments.sdk.SBP
import sbp.payments.sdk.entity.BankDictionary

class SbpPaymentDialog : BottomSheetDialogFragment() {
    private val viewBinding: SbpPaymentDialogBinding by viewBinding(SbpPaymentDialogBinding::bind)
    /**
     * A missing "payment_link" argument (the SBP payment link its callers pass) becomes an empty
     * string, which makes onViewCreated close the dialog at once.
     */
    private val phone by lazy { arguments?.getString("payment_link").orEmpty() }
    private val bankAdapter by lazy { BankAdapter() }
    /**
     * One buffer slot lets onDismiss emit without suspending.
     */
    private val dismissEvents: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    val dismissFlow: SharedFlow<Unit> = dismissEvents.asSharedFlow()

    // Set once a bank app was opened, so the dialog closes when the user returns
    private var dismissNow = false

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sbp_payment_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This fires on every dismissal, including the empty-link case and the close in onResume.
        dismissEvents.tryEmit(Unit)
    }

    override fun onResume() {
        super.onResume()
        // dismissNow is set only after a bank was tapped. The first resume after opening the sheet
        // leaves it shown.
        if (dismissNow) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bankAdapter.bankFlow
            .onEach { link ->
                // The bank's app opens with the payment (a bank with no app on the device stays
                // listed); closing is left to onResume, so the sheet closes only when this fragment
                // resumes again.
                dismissNow = runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }.isSuccess
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val adapter = ConcatAdapter()
        adapter.addSections(bankAdapter)
        viewBinding.recyclerView.adapter = adapter
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.app_item_divider)
        // If the drawable cannot be resolved, the list is shown without dividers.
        if (drawable != null) {
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(drawable)
            viewBinding.recyclerView.addItemDecoration(decoration)
        }

        if (phone.isNotEmpty()) {
            SBP.getBankList(phone)
                .onEach { banks -> bankAdapter.submitList((banks as List<*>).map { BankDiffCallback(it as BankDictionary) }) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        } else {
            // Without a payment link there is nothing to query, so the sheet closes immediately.
            dismiss()
        }
    }
}
