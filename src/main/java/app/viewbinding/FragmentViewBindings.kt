package app.viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The fragment view-binding delegate of viewbindingpropertydelegate, called with the fragment as an
 * argument: the binding is made from the fragment's view and cleared with its view lifecycle.
 */
object FragmentViewBindings {
    fun <F : Fragment, T : ViewBinding> viewBinding(fragment: F, viewBinder: (F) -> T): ViewBindingProperty<F, T> =
        fragment.viewBinding(viewBinder)
}
