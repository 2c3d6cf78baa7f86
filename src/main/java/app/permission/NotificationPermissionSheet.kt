/*
 * Bottom sheet about notification permission. The positive button runs the viewModelFactory
 * callback and then dismisses the sheet; the negative button only dismisses it.
 */
package app.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.R
import com.cyroren.pz.databinding.DialogNotificationPermissionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationPermissionSheet : BottomSheetDialogFragment() {

    private val viewBinding by viewBinding(DialogNotificationPermissionBinding::bind)

    /**
     * Whoever shows the sheet must assign this before the positive button is tapped. Otherwise the
     * tap throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: () -> Unit

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated here because the viewBinding delegate only binds an existing view
        // (it uses ::bind) and does not inflate one.
        return inflater.inflate(R.layout.dialog_notification_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            positiveButton.setOnClickListener {
                viewModelFactory()
                dismiss()
            }
            negativeButton.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object
}
