/*
 * Binds the fragment's existing root view to a CheckoutBinding; if called before the view exists,
 * requireView throws.
 */
package com.cyroren.pz.ui.order_make

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import databinding.CheckoutBinding

class BindViewLambda : kotlin.jvm.functions.Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        return CheckoutBinding.bind(fragment.requireView())
    }
}
