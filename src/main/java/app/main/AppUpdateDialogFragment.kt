/*
 * Shows an update prompt as a bottom sheet with an update button and a close button. onCreateView
 * inflates the layout, and onViewCreated binds it and turns each button's click flow into an
 * action that lives only as long as the fragment's view. A tap on update is published through
 * updateEventsFlow for whatever collects it, and a tap on close dismisses the sheet. Callers
 * should collect updateEventsFlow while the sheet is shown, because emissions are not replayed.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.clicks as clickFlow
import app.ui.clicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.AppUpdateDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppUpdateDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    private val viewBinding by viewBinding(AppUpdateDialogBinding::bind)

    /**
     * With no replay, a tap made while nothing collects is lost; the one extra buffer slot lets
     * tryEmit hand a tap to a collector without suspending.
     */
    private val updateEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val updateEventsFlow = updateEvents.asSharedFlow()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        val view = inflater.inflate(R.layout.app_update_dialog, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            updateButton.clicks()
                .onEach {
                    updateEvents.tryEmit(Unit)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            closeButton.clickFlow()
                .onEach {
                    dismiss()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
