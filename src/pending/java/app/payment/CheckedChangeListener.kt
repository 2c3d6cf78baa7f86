/*
 * Mirrors a switch's checked state onto toggleView's enabled flag and forwards it to the host's
 * view model as a ToggleChangedEvent.
 */
package app.payment

import android.widget.CompoundButton

/**
 * Слушатель изменения состояния переключателя (чекбокса)
 */
class CheckedChangeListener(
    val binding: PaymentSessionModel,
    val host: BnplPartsOrderFragment
) : CompoundButton.OnCheckedChangeListener {
    
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.toggleView.isEnabled = isChecked
        host.viewModel.onEvent(ToggleChangedEvent(isChecked))
    }
}
