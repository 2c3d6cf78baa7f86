/*
 * Returns, on every call, the same fragment it was constructed with.
 */
package com.cyroren.pz.ui.order_make

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: androidx.fragment.app.Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
