package com.cyroren.pz.ui.order_make

import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: androidx.fragment.app.Fragment
) : Function0<CreationExtras> {
    /**
     * Returns the extras from [extrasProducer] if it gives any, else the activity's default
     * view model creation extras.
     */
    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is detached, but only runs if the producer is
        // absent or gives null.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
