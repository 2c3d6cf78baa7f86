/*
 * Returns, by case index, the activity's ViewModelStore (0), the activity's default creation
 * extras (1), or the dialog itself (any other index).
 */
package app.bannerdialog

class OwnerLambda(private val dialog: BannerItemsDialog, private val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (caseIndex) {
        0 -> dialog.requireActivity().viewModelStore
        1 -> dialog.requireActivity().defaultViewModelCreationExtras
        else -> {
            dialog
        }
    }
}
