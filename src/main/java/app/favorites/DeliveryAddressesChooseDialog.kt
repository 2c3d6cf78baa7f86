/*
 * Shows a bottom sheet dialog whose list holds a single street suggestion section inside a
 * ConcatAdapter. The view model comes from the injected factory, and a coroutine tied to the view
 * lifecycle is restarted each time the view reaches STARTED. onCreateView inflates the layout, and
 * onViewCreated then wires the show listener, the adapter and that coroutine, in that order.
 */
package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.section.addSections
import app.ui.shell.BaseBottomSheetDialog
import com.cyroren.pz.R
import app.binding2.DeliveryAddressesChooseDialogBinding
import com.cyroren.pz.valueobject.IxvaRen
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DeliveryAddressesChooseDialog : BaseBottomSheetDialog() {

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate is lazy and runs the factory lambda on first access, so
     * viewModelFactory must be injected before that; reading the lateinit field earlier throws.
     */
    private val viewModel: DeliveryAddressesChooseViewModel by viewModels { viewModelFactory }

    /**
     * The binding is made from the fragment's view, so it can only be read while that view exists,
     * from onViewCreated on.
     */
    private val viewBinding by viewBinding(DeliveryAddressesChooseDialogBinding::bind)

    /**
     * Lazy, so there is one section per dialog instance, created the first time onViewCreated
     * builds the adapter.
     */
    private val streetSuggestSection by lazy { StreetSuggestSection() }

    /**
     * With a subscriber still busy, one value can wait in the extra buffer and tryEmit returns
     * false for the next. With no subscriber, tryEmit succeeds and the value is dropped.
     */
    private val suggestFlow = MutableSharedFlow<IxvaRen>(extraBufferCapacity = 1)
    private val suggestFlowReadonly = suggestFlow.asSharedFlow()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.delivery_addresses_choose_dialog, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireDialog throws if the fragment has no dialog, so this must run after the dialog is
        // created.
        requireDialog().setOnShowListener(BottomSheetShowListener(this, 1))


        with(viewBinding) {

            // addSections adds the street section to the ConcatAdapter, so more sections can be
            // appended as separate adapters.
            recyclerView.adapter = ConcatAdapter().apply {
                addSections(streetSuggestSection)
            }


            // Launched in the view's scope, so it ends with the view. repeatOnLifecycle cancels
            // the block below STARTED and starts it again on return.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                }
            }



        }

    }



    companion object {}
}
