/*
 * Bottom sheet with one switch that marks all notifications on or off through the activity's
 * NotificationsViewModel. Each change of the switch is forwarded for as long as the sheet's view
 * exists.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.shell.BaseBottomSheetDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.NotificationsSettingsDialogBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.checkedChanges

class NotificationsSettingsDialog : BaseBottomSheetDialog() {

    /**
     * This must be set before viewModel is first read, since the activityViewModels lambda reads
     * it lazily.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding by viewBinding(NotificationsSettingsDialogBinding::bind)

    /**
     * The view model is scoped to the activity, so the sheet shares its instance with the
     * activity's other screens.
     */
    val viewModel: NotificationsViewModel by activityViewModels { viewModelFactory }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.notifications_settings_dialog, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // Each change calls mapNotification with no id and no filters. It cancels every system
            // notification and marks using the current meta's filters. Collection stops when the
            // view is destroyed.
            onOffSwitch
                .checkedChanges()
                .onEach { isChecked -> viewModel.mapNotification(null, isChecked, null) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

    }

    companion object
}
