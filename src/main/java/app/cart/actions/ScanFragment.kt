/*
 * Barcode scanning screen that turns a camera scan into a product card shown in a bottom sheet
 * with cart buttons. The continuous decoder calls barcodeResult, which pauses the scanner and, for
 * EAN-13, EAN-8 and UPC-A codes, shows progress and asks ScanViewModel to load the item; other
 * formats get an error dialog. The fragment collects scanState while started, redraws the cart
 * controls from each value and expands the sheet on success. Hiding the sheet, by dragging or by
 * either back-to-scanner control, hides progress and resumes the scanner, so each scan runs as a
 * pause, show and hide cycle.
 */
package app.cart.actions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.injection.ResumableTask
import app.ui.DialogContainerType
import app.ui.cart.BaseItemsSection
import app.ui.clicks
import app.ui.showCart
import app.ui.showMessageDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.CustomBarcodeScannerBinding
import com.cyroren.pz.databinding.FragmentScanBinding
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Acts as its own decoder callback, so every result from the scanner view arrives in barcodeResult
 * below.
 */
class ScanFragment : BaseItemsSection(), BarcodeCallback {

    private val viewBinding by viewBinding(FragmentScanBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Bound to the same root view as viewBinding, so it reaches the scanner layout's views from
     * the fragment's own layout.
     */
    private val viewBindingScanner by viewBinding { _: ScanFragment -> CustomBarcodeScannerBinding.bind(viewBinding.root) }

    /**
     * Base-section hooks: these three are backed by the shared flows below, and the remaining
     * hooks return empty flows that emit nothing.
     */
    override fun itemClicks(): Flow<*> = scanEvents.asSharedFlow()
    override fun maxAvailabilityErrors(): SharedFlow<Unit> = cartEvents.asSharedFlow()
    override fun itemsUpdates(): SharedFlow<Unit> = navigationEvents.asSharedFlow()
    override fun pageState(): Flow<*> = emptyFlow<Nothing>()
    override fun snackbarMessages(): Flow<*> = emptyFlow<Nothing>()
    override fun activityRequests(): Flow<*> = emptyFlow<Nothing>()
    override fun expirationTooltips(): Flow<*> = emptyFlow<Nothing>()

    val viewModel by viewModels<ScanViewModel> { viewModelFactory }
    override fun sectionViewModel() = viewModel
    val binding get() = viewBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * One extra buffer slot lets a non-suspending tryEmit succeed even when no collector is ready
     * to take the value.
     */
    val scanEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val cartEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigationEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun onItemsLoaded(ids: List<Long>) {
        // If the loaded ids include the scanned item, its cart count is reset to 0; for example,
        // ids [5, 7] with scanned id 7 bring back the add button. The item is changed in place, so
        // scanState does not emit and the card is redrawn directly.
        viewModel.scanState.value.data?.let {
            if (ids.contains(it.id)) {
                it.quantityInCart = 0
                updateCartControls(it)
            }
        }
    }

    override fun onItemChanged(item: Item) {
        // Copies the cart count and favourite flag onto the scanned item when the ids match, so
        // the card follows changes made elsewhere without reloading the barcode.
        viewModel.scanState.value.data?.let {
            if (it.id == item.id) {
                it.quantityInCart = item.quantityInCart
                it.isFavorite = item.isFavorite
                updateCartControls(it)
            }
        }
    }

    fun setProgressVisible(visible: Boolean) {
        binding.progress.isVisible = visible
    }

    override fun getLayoutId(): Int = R.layout.fragment_scan

    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is paused.
        viewBindingScanner.scannerView.pause()
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
    }

    override fun onResume() {
        super.onResume()
        AnUtils.logFirebaseEvent("экран_СканерШтрихкодовТоваров")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.run {
            // With skipCollapsed, a drag down from expanded goes straight to hidden, which is the
            // state the callback below reacts to.
            skipCollapsed = true
            // The sheet starts hidden and is expanded only when a scan loads successfully.
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Reaching hidden ends a scan cycle: the spinner is cleared and decoding
                    // starts again after the pause in barcodeResult.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        setProgressVisible(false)
                        viewBindingScanner.scannerView.resume()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        with(binding.itemCard) {
            // The cart buttons pass null, so the view model acts on the item currently held in
            // scanState.
            plusButton.clicks()
                .onEach { viewModel.incrementAction(null) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            scanAgainText.clicks()
                .onEach {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            addToCartButton.clicks()
                .onEach { viewModel.addAction(null) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            minusButton.clicks()
                .onEach { viewModel.decrementAction(null) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            toScannerYet.clicks()
                .onEach {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        binding.cartBar.toCartButton.clicks()
            .onEach {
                requireActivity().showCart()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBindingScanner.scannerView.apply {
            // UPC-E and Code 128 are decoded too, but barcodeResult sends them to the error
            // dialog.
            decoderFactory = DefaultDecoderFactory(
                listOf(
                    BarcodeFormat.EAN_8,
                    BarcodeFormat.EAN_13,
                    BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E,
                    BarcodeFormat.CODE_128
                ))
            decodeContinuous(this@ScanFragment)
        }
        // The camera permission step, as a tap on the help area starts it: granted, the scanner resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed(ResumableTask(this, null, 3))
        val state = viewModel.scanState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; the StateFlow then replays
            // its current value, so a successful result re-expands the sheet.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { resource ->
                    resource.data?.let { updateCartControls(it) }
                    // Only SUCCESS opens the card; an error result just clears the spinner through
                    // the isLoading check.
                    if (resource.status == Resource.Status.SUCCESS) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    if (!resource.isLoading) {
                        setProgressVisible(false)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            flow<Nothing> { delay(2000) }
                .launchIn(this)
        }
    }

    private fun updateCartControls(data: Item) {
        binding.itemCard.run {
            val quantityInCart = data.quantityInCart
            // A positive count shows the quantity and hides the add button, e.g. 2 shows "2"; at 0
            // the quantity label is hidden and the add button is shown.
            if (quantityInCart > 0) {
                quantityText.isVisible = true
                quantityValue.text = quantityInCart.toString()
                addToCartButton.isVisible = false
                return
            }
            quantityText.isVisible = false
            addToCartButton.isVisible = true
        }
    }

    override fun barcodeResult(result: BarcodeResult) {
        // Pausing first keeps the same code from being decoded again while the item loads or the
        // dialog is open.
        binding.scanner.scannerView.pause()
        // For example, an EAN-13 result loads the item by its text, while a Code 128 result shows
        // the non-format message.
        when (result.result.barcodeFormat) {
            BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8,
            BarcodeFormat.UPC_A -> {
                setProgressVisible(true)
                viewModel.loadItemsByBarcodeAction(result.text)
            }
            else -> {
                requireContext().showMessageDialog(
                    getString(R.string.non_format_code_text), containerType = DialogContainerType.Error)
                    .onEach {
                        // The spinner is cleared each time the dialog flow emits.
                        setProgressVisible(false)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    override fun getTitle(context: Context) = context.getString(R.string.title_scan)

    companion object {}
}
