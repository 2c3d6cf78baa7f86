package app.availability

import app.ui.ContextUtils

// scopeId selects which value of the fragment is provided.
class ViewModelFactoryGetter(val fragment: ItemAvailabilityFragment, val scopeId:Int): () -> Any { override fun invoke(): Any =  when(scopeId){0 -> fragment.viewModelFactory
    else -> ContextUtils.getInstallerStore(fragment.requireContext()) as Any}
}
