package app.availability

import app.utils.getInstallerStore

// scopeId selects which value of the fragment is provided.
class ViewModelFactoryGetter(val fragment: ItemAvailabilityFragment, val scopeId:Int): () -> Any { override fun invoke(): Any =  when(scopeId){0 -> fragment.viewModelFactory
    else -> fragment.requireContext().getInstallerStore()}
}
