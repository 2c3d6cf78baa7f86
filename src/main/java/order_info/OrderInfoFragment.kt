package order_info

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.shell.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.OrderDetailFragmentBinding
import com.cyroren.pz.valueobject.Order
import ui.order_details.OrderInfoSectionAdapter

/**
 * The order's info (status, dates, address, payment) in the order details' info row. Arguments:
 * "order_id" and the order itself under "order", as the order details screen opens it.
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
    }
}
