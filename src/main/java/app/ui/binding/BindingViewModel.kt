package app.ui.binding

import androidx.lifecycle.ViewModel
import app.data2.CitySyncRepository
import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The view model the graph registers under BindingViewModel and ServiceProvider (case 12) builds as
 * CardViewModel, from the regions repository.
 */
class BindingViewModel(val cityRepository: CitySyncRepository) : ViewModel() {
    /** The current city (CityChooseActivity collects it). */
    val state: Flow<City?> = cityRepository.citiesDao.getStore()

    /** The cities chosen on the city screen. */
    val events = MutableSharedFlow<City>(extraBufferCapacity = 1)
}

/** The name ServiceProvider gives this view model. */
typealias CardViewModel = BindingViewModel
