/*
 * Supplies the fragment's activity view model store; requireActivity throws when the fragment is
 * not attached.
 */
package com.cyroren.pz.ui.order_make

import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(
    private val fragment: androidx.fragment.app.Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
