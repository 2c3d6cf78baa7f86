/*
 * Makes a bottom sheet open fully when its dialog is shown. kind chooses how target is read. Kinds
 * 1 and 2 stretch the dialog fragment's sheet container to full height and expand it with the
 * collapsed state skipped. Any other kind treats target as a BottomSheetBehavior and only expands
 * it. A target of the wrong type throws ClassCastException.
 */
package app.favorites

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.fragment.FacetFilterDialog
import com.cyroren.pz.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(
    private val target: Any?,
    private val kind: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (kind) {
            1 -> {
                val fragment = target as DeliveryAddressesChooseDialog
                val view: View = fragment.requireDialog().findViewById(R.id.design_bottom_sheet)
                // A view without layout params keeps its height. Assigning params back is what
                // makes the view lay out again with MATCH_PARENT.
                view.layoutParams?.let { params ->
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = params
                }
                val behavior = (dialog as BottomSheetDialog).behavior
                // Skipping the collapsed state makes a downward drag hide the sheet instead of
                // stopping at the peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            2 -> {
                val fragment = target as FacetFilterDialog
                val view: View = fragment.requireDialog().findViewById(R.id.design_bottom_sheet)
                view.layoutParams?.let { params ->
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = params
                }
                val behavior = (dialog as BottomSheetDialog).behavior
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                // A null target makes this a no-op.
                val behavior = target as BottomSheetBehavior<*>?
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
