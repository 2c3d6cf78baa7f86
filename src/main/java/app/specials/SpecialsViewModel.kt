package app.specials

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.core.withDefaultProgress
import app.data2.OffersPagerFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

class SpecialsViewModel @Inject constructor(
    specialsRepository: OffersPagerFactory
) : ViewModel() {

    /**
     * Both stateIn calls start eagerly with null, so the pager is created when the view model is,
     * and collectors must accept null before the first value. cachedIn keeps the pages in
     * viewModelScope, so the view made again submits the kept data, not the pager's own once more.
     */
    val state = OffersPagerFactory.createPager(specialsRepository, false).pager.flow.cachedIn(viewModelScope).withDefaultProgress()
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
        .mapLatest { it }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)
}
