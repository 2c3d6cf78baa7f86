package app.items.viewmodel

import com.cyroren.pz.databinding.FilterSearchLayoutBinding

/**
 * The items list's filter/sort bar binding, bound from the fragment's own view (the bar is part of
 * its layout). ItemsFragment builds kind 0 only.
 */
class FilterBindingLambda(private val fragment: ItemsFragment, private val kind: Int) : (ItemsFragment) -> FilterSearchLayoutBinding {
    override fun invoke(owner: ItemsFragment): FilterSearchLayoutBinding = FilterSearchLayoutBinding.bind(owner.requireView())
}
