/*
 * Dialog click listener that saves the user's biometric toggle choice in the USER_TOGGLE
 * preferences, "false" for mode 0 and "true" for any other mode, then posts BiometricToggleChanged
 * on the view model's event bus.
 */
package app.payment

import android.content.DialogInterface

class BiometricToggleDialogListener(private val host: BiometricKeyInitPageDialogStatic, private val mode: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                val viewModel = host.viewModel() as BiometricSettingsViewModel
                // Mode 0 is Context.MODE_PRIVATE; the choice is stored as a string, so readers
                // must compare text rather than read a boolean.
                val sharedPreferences = viewModel.contextHolder.context.getSharedPreferences("USER_TOGGLE", 0)
                val editor = sharedPreferences.edit()
                editor.putString("UserBiometricToggleKey", false.toString())
                // apply writes to disk asynchronously, but in-memory reads already see the new
                // value when the event is posted.
                editor.apply()
                (viewModel.eventBus as EventBusImpl).post(BiometricToggleChanged)
            }
            else -> {
                val viewModel = host.viewModel() as BiometricSettingsViewModel
                val sharedPreferences = viewModel.contextHolder.context.getSharedPreferences("USER_TOGGLE", 0)
                val editor = sharedPreferences.edit()
                editor.putString("UserBiometricToggleKey", true.toString())
                editor.apply()
                (viewModel.eventBus as EventBusImpl).post(BiometricToggleChanged)
            }
        }
    }
}
