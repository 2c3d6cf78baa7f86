package app.binding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cyroren.pz.databinding.FragmentRichContentBinding
import com.cyroren.pz.databinding.OrderCheckSortDialogBinding

/**
 * The view binders R8 merged into one class: id picks the screen whose binding is bound to the
 * fragment's view (6: OrderCheckSortDialog, 25: RichContentFragment).
 */
class ViewHolderBinder<T : ViewBinding>(val arity: Int, val id: Int) : (Fragment) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(fragment: Fragment): T = when (id) {
        6 -> OrderCheckSortDialogBinding.bind(fragment.requireView())
        25 -> FragmentRichContentBinding.bind(fragment.requireView())
        else -> throw IllegalArgumentException("id $id")
    } as T
}
