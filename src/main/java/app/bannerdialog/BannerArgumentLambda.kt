/*
 * Returns, by case index, the dialog's view-model factory for 0, and its parsed banner argument
 * for any other index.
 */
package app.bannerdialog

class BannerArgumentLambda(private val dialog: BannerItemsDialog, private val caseIndex: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (caseIndex) {
        0 -> dialog.viewModelProvider
        else -> BannerItemsDialog.getBannerArguments(dialog)
    }
}
