package scanner

import androidx.fragment.app.Fragment
import app.binding2.ScannerSheetBinding

/** The barcode scanner sheet; ResumableTask case 3 asks for the camera and starts scanning. */
class ScannerFragment : Fragment() {
    fun binding(): ScannerSheetBinding = ScannerSheetBinding.bind(requireView())
}
