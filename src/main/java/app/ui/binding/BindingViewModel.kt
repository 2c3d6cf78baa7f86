package app.ui.binding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.ApiFetcher
import app.data2.CitySyncRepository
import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The view model the graph registers under BindingViewModel and ServiceProvider (case 12) builds as
 * CardViewModel, from the regions repository.
 */
class BindingViewModel(val cityRepository: CitySyncRepository) : ViewModel() {
    /** The server's regions with their cities (ApiFetcher's kind 1), as a Resource; CityChooseActivity lists them. */
    val state = ApiFetcher(cityRepository, 1).createFlow()

    /** The cities chosen on the city screen, each once it is saved. */
    val events = MutableSharedFlow<City>(extraBufferCapacity = 1)

    /** Saves [city] as the selected city, then emits it on [events]. */
    fun select(city: City) {
        viewModelScope.launch {
            cityRepository.saveCity(city)
            events.emit(city)
        }
    }
}

/** The name ServiceProvider gives this view model. */
typealias CardViewModel = BindingViewModel
