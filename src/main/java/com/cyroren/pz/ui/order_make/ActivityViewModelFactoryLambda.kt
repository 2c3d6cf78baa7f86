package com.cyroren.pz.ui.order_make

class ActivityViewModelFactoryLambda(
    private val fragment: androidx.fragment.app.Fragment
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    /** Returns the default view model factory of the fragment's activity. */
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // Throws if the fragment has no activity yet; call only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
