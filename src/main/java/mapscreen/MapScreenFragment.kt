package mapscreen

import androidx.fragment.app.Fragment

/** A map screen; ResumableTask case 24 calls [onViewResumed] once its view is resumed. */
open class MapScreenFragment : Fragment() {
    open fun onViewResumed() {
    }
}
