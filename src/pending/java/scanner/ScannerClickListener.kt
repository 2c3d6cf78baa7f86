package scanner

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.injection.ResumableTask
import kotlinx.coroutines.launch

/** Kind 0: a tap on the scanner's help area asks for the camera permission again (ResumableTask case 3). */
class ScannerClickListener(private val fragment: ScannerFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.lifecycleScope.launch { ResumableTask(3, fragment).invoke(null) }
    }
}
