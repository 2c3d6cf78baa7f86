package order_info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.OrderDetailFragmentBinding
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.ui.order_details.qr.QrOrderActivity
import app.ui.orderprogress.OrderProgressDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.order_details.OrderInfoSectionAdapter

/**
 * The order's info (status, dates, address, payment) in the order details' info row. Arguments:
 * "order_id" and the order itself under "order", as the order details screen opens it. Its progress
 * opens the progress steps (OrderProgressDialog), its QR button the order's QR (QrOrderActivity).
 */
class OrderInfoFragment : BaseFragment() {

    private val viewBinding by viewBinding(OrderDetailFragmentBinding::bind)

    private val infoSection by lazy { OrderInfoSectionAdapter() }

    override fun getLayoutId() = R.layout.order_detail_fragment

    override fun getTitle(context: Context): String = context.getString(R.string.label_order_info)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        infoSection.title = getString(R.string.label_order_info)
        infoSection.setItem(BundleCompat.getParcelable(requireArguments(), "order", Order::class.java))
        viewBinding.list.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.list.adapter = infoSection

        // A tap on the progress opens its steps; the tag keeps a second dialog from opening.
        infoSection.progressFlow
            .onEach {
                val order = infoSection.item as Order?
                if (childFragmentManager.findFragmentByTag(OrderProgressDialog.logTag) == null) {
                    val dialog = OrderProgressDialog()
                    dialog.arguments = bundleOf("arg_progress" to ArrayList(order?.progress.orEmpty()))
                    dialog.show(childFragmentManager, OrderProgressDialog.logTag)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The copy icon puts the order's number on the clipboard.
        infoSection.copyFlow
            .onEach { (_, number) -> requireContext().getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(number, number)) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The QR button (shown while the order says show_qr) opens the order's QR code.
        infoSection.qrFlow
            .onEach { startActivity(Intent(requireActivity(), QrOrderActivity::class.java).putExtra("extra_order", it as Order)) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
