/*
 * Scans EAN-13 barcodes with the camera and opens the card check screen for the scanned number.
 * The camera permission is requested each time the view is created. The scanner resumes only when
 * that permission is granted, and it pauses in onPause. Decoding runs continuously until a result
 * arrives; that result pauses the scanner before navigating, and a tap on the scanner view resumes
 * it.
 */
package app.card

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ui.clicks
import app.ui.shell.StateSink
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.CustomBarcodeScannerBinding
import com.cyroren.pz.databinding.ScanCardFragmentBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ScanCardFragment : StateSink(), BarcodeCallback {

    private val viewBinding by viewBinding(ScanCardFragmentBinding::bind)
    /**
     * Binds the scanner layout to the root of the main binding, so both bindings read views from
     * the same tree.
     */
    private val viewBindingScanner by viewBinding { _: ScanCardFragment ->
        CustomBarcodeScannerBinding.bind(viewBinding.root)
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewBindingScanner.scannerView.resume()
            }
        }

    override fun getLayoutId() = R.layout.scan_card_fragment

    override fun onPause() {
        super.onPause()
        viewBindingScanner.scannerView.pause()
    }

    override fun onResume() {
        super.onResume()
        // A detached fragment yields null here, and null also counts as not granted.
        val permission: Int? = activity
            ?.checkSelfPermission(Manifest.permission.CAMERA)
        if (permission != PackageManager.PERMISSION_GRANTED) return
        viewBindingScanner.scannerView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When access is granted, the launcher callback resumes the scanner without waiting for
        // onResume.
        permissionLauncher.launch(
            Manifest.permission.CAMERA
        )

        viewBinding.scannerView.clicks()
            .onEach { viewBindingScanner.scannerView.resume() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only EAN-13 is decoded, so other barcode formats never reach barcodeResult.
        viewBindingScanner.scannerView.decoderFactory =
            DefaultDecoderFactory(
                listOf(
                    BarcodeFormat.EAN_13,
                )
            )

        viewBindingScanner.scannerView.decodeContinuous(
            this@ScanCardFragment
        )
    }

    override fun barcodeResult(result: BarcodeResult) {
        val text = result.text
        // Pausing first stops further decodes from firing while navigation happens.
        viewBindingScanner.scannerView.pause()
        // The scanned code is passed on without its last character
        val card = CheckCardFragment.newInstance(text.dropLast(1))
        navigate(card)
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}

    override fun getTitle(context: Context): String {
        return getString(R.string.title_add_card)
    }
}
