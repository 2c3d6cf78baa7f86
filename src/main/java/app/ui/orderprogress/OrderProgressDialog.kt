/*
 * Shows a bottom sheet listing the OrderProgress entries passed in the fragment arguments under
 * "arg_progress". The list is built lazily through FactorySupplier type 0, which calls
 * getProgressItems, and is first read in onViewCreated, after the arguments are set. The items go
 * into one OrderProgressAdapter wrapped in a ConcatAdapter on the secondary recycler view.
 */
package app.ui.orderprogress

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import app.binding2.DualRecyclerViewBinding
import app.checkout3.ViewBindingFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.section.SectionUtils
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderProgress
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderProgressDialog : BottomSheetDialogFragment() {
    private val viewBinding: DualRecyclerViewBinding by viewBinding(
        ViewBindingFactory(1, 24) as (OrderProgressDialog) -> DualRecyclerViewBinding
    )

    /**
     * Typed Any? because FactorySupplier returns Any?, hence the unchecked cast where it is read.
     */
    private val progressItems by lazy(FactorySupplier(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_order_progress, container, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = viewBinding.secondaryRecyclerView
        val compositeAdapter = ConcatAdapter()
        SectionUtils.addSections(
            compositeAdapter, OrderProgressAdapter().apply {
                submitItems(progressItems as List<OrderProgress>, null)
            })
        recyclerView.adapter = compositeAdapter
    }

    companion object {
        val logTag = OrderProgressDialog::class.simpleName

        fun getProgressItems(orderProgressDialog: OrderProgressDialog): List<OrderProgress> {
            return orderProgressDialog.arguments?.let {
                // API 33 and up use the typed overload; older versions use the deprecated one.
                // Missing arguments or a missing key both give an empty list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "arg_progress",
                        OrderProgress::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") it.getParcelableArrayList<OrderProgress>(
                        "arg_progress"
                    )
                } ?: emptyList()
            } ?: emptyList()
        }
    }
}
