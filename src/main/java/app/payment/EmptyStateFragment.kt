/*
 * Fragment whose whole view is the inflated empty-state layout, returned as its FrameLayout root.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import spay.sdk.R

class EmptyStateFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and not attached, so the container argument goes unused and the
        // fragment manager attaches the view itself.
        val view = layoutInflater.inflate(R.layout.spay_layout_empty, null, false)
            ?: throw NullPointerException("rootView")
        // Throws ClassCastException if the layout root is not a FrameLayout.
        return view as FrameLayout
    }
}
