/*
 * Builds a new ContactFormViewModel on each call and sets its flag to false before returning it.
 */
package com.cyroren.pz.ui.order_make

object CreateFlagHolderLambda : Function0<ContactFormViewModel> {
    override fun invoke(): ContactFormViewModel {
        val viewModel = ContactFormViewModel()
        viewModel.setFlag(false)
        return viewModel
    }
}
