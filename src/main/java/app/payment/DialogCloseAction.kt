/*
 * Closes a bottom sheet: mode 0 finishes the host activity, other modes dismiss only the sheet.
 */
package app.payment

class DialogCloseAction(private val dialog: BaseBottomSheetFragment<*, *>, private val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> dialog.activity?.finish()
            else -> dialog.dismiss()
        }
    }
}
