package app.certificates

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.shell.BaseFragment
import com.cyroren.pz.R

/**
 * The screen after a gift-certificate order: the certificates go to the email given at checkout.
 * Its button closes it.
 */
class CertificateSuccessFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_certificate_success

    override fun getTitle(context: Context): String = context.getString(R.string.title_pay_success)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.certificate_success_ok).setOnClickListener { navigateBack() }
    }

    companion object {
        /** The success screen for [certificateCount] certificates ordered (read back as "arg_certificate_count"). */
        fun newInstance(certificateCount: Int) = CertificateSuccessFragment().apply {
            arguments = bundleOf("arg_certificate_count" to certificateCount)
        }
    }
}
