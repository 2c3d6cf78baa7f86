/*
 * Handles the redirect screen's buttons: action 0 tries to open the bank app at the URI the
 * presenter gives and reports whether it opened, while any other id sends a cancel event.
 */
package app.payment

import android.content.Intent
import android.util.Log
import android.view.View

/**
 * Обработчик разных действий по нажатию на кнопки.
 */
class RedirectClickListener(
    private val fragment: RedirectPayInBankFragment,
    private val actionId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            when (actionId) {
                // переход в приложение банка
                0 -> {
                    // Stays false when no URI comes back or any step throws, so the presenter
                    // still gets a result.
                    var bankSuccessfullyOpened = false
                    try {
                        val bankUri = presenter.getBankAppUri(requireContext())
                        AppLogger.log(Log.ERROR, "open bankUri: ${bankUri?.uri}", "RedirectPayment")
                        if (bankUri != null) {
                            val intent = Intent(Intent.ACTION_VIEW, bankUri.uri)
                            // Limits the intent to the bank's package; if no activity there can
                            // handle it, startActivity throws and the catch below handles it.
                            intent.setPackage(bankUri.packageName)
                            requireActivity().startActivity(intent)
                            bankSuccessfullyOpened = true
                        }
                    } catch (throwable: Throwable) {
                        AppLogger.log(Log.ERROR, "open bankUri failed: $throwable", "RedirectPayment")
                    }
                    presenter.handleEvent(OnRedirectBtnClickedEvent(bankSuccessfullyOpened))
                }

                else -> {
                    // For example, actionId 1 or any other non-zero id ends up here.
                    presenter.handleEvent(OnCancelBtnClickedEvent)
                }
            }
        }
    }
}
