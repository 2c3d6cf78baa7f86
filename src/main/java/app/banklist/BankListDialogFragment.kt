/*
 * Shows a bank list as a bottom sheet. The sheet opens fully expanded and hosts a BankListFragment
 * built from the URL argument. It passes that child's result on to this fragment's own result
 * listeners under the same request key, then closes. The title text changes for URLs that
 * CountryUtils marks as isQrCode or isSubPrefix.
 */
package app.banklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.storage.CountryUtils
import com.cyroren.pz.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sbp.payments.sdk.presentation.BankListFragment

class BankListDialogFragment : BottomSheetDialogFragment() {
    override fun getTheme() = R.style.ThemeOverlay_Sbp_BottomSheetDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_bank_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the dialog is not a BottomSheetDialog, the cast yields null and the expand step does
        // nothing.
        val dialog = dialog as? BottomSheetDialog

        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // After recreation, the child manager restores the tagged fragment itself, so this check
        // keeps a second copy from being added.
        if (childFragmentManager.findFragmentByTag(BankListFragment::class.java.name) == null) {
            // Throws IllegalStateException when the argument is absent, so callers must always
            // pass the URL.
            val url = checkNotNull(requireArguments().getString("sbp.payments.sdk.presentation.url"))
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment,
                    BankListFragment().apply {
                        arguments = bundleOf("sbp.payments.sdk.presentation.url" to url)
                    },
                    BankListFragment::class.java.name
                )
                .commitAllowingStateLoss()
        }

        // This is tied to the view lifecycle, so the listener is dropped with the view and
        // registered again on the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            "sbp.payments.sdk.request.key",
            viewLifecycleOwner,
            ::onResult
        )

        val buttonClose = view.findViewById<ImageView>(R.id.buttonClose)
        buttonClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        this.view?.findViewById<TextView>(androidx.media.R.id.title)?.apply {
            requireArguments().getString("sbp.payments.sdk.presentation.url")?.takeIf { with(CountryUtils) { it.isQrCode } }
                ?.let { text = getString(R.string.sbp_qr_dialog_title) }
            // This runs after the QR check, so a URL that passes both checks ends up with the sub
            // title.
            requireArguments().getString("sbp.payments.sdk.presentation.url")?.takeIf { with(CountryUtils) { it.isSubPrefix } }
                ?.let { text = getString(R.string.sbp_sub_dialog_title) }
        }

    }

    /**
     * Forwards the result through setFragmentResult to this fragment's parent manager, then
     * dismisses even if state has already been saved.
     */
    private fun onResult(requestKey: String, result: Bundle) {
        if (requestKey != "sbp.payments.sdk.request.key") {
            return
        }
        setFragmentResult(requestKey, result)
        dismissAllowingStateLoss()
    }
}
