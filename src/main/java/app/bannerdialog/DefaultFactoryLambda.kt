/*
 * Returns the hosting activity's default view-model factory, which the dialog uses for the shared
 * view model.
 */
package app.bannerdialog

class DefaultFactoryLambda(private val dialog: BannerItemsDialog) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return dialog.requireActivity().defaultViewModelProviderFactory
    }
}
