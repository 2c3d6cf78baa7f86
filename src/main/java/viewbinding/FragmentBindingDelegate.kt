package viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/** A fragment's view binding as a property: [binder] makes it from the fragment while its view lives. */
object FragmentBindingDelegate {
    fun <F : Fragment, T : ViewBinding> bind(fragment: F, binder: (F) -> T): ViewBindingProperty<F, T> =
        fragment.viewBinding(binder)
}
