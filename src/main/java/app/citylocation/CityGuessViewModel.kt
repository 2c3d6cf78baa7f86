package app.citylocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.location.Location
import app.data2.RegionsRepository
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

/**
 * Модель представления для определения текущего города пользователя.
 *
 * Предоставляет два потока:
 * - [sortState] — состояние, вычисляемое на [Dispatchers.IO] по последнему запросу;
 * - [selectionFlow] — поток событий только для чтения.
 *
 * @property regionsRepository Репозиторий данных о регионах.
 */
class CityGuessViewModel(val regionsRepository: RegionsRepository) : ViewModel() {

    /**
     * The location step hands its location over with tryEmit, which the one slot of buffer lets
     * succeed while sortState collects; without replay, a value emitted while no collector is active
     * is lost.
     */
    val sortChannel = MutableSharedFlow<Any?>(replay = 0, extraBufferCapacity = 1)

    /** Состояние по последнему запросу. Null-значения не обрабатываются. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sortState =
        sortChannel.filter { it != null }.transformLatest<Any?, Resource<City>> { request ->
            // transformLatest cancels the block still running for the previous value, so only the
            // latest request can produce a state. A request is the device's location; anything
            // else fails the guess (a success without a city).
            if (request !is Location) {
                emit(Resource.success(null))
                return@transformLatest
            }
            emit(Resource.loading())
            // The server names the city around the location; no city, or a failed request, fails
            // the guess.
            val city = try {
                regionsRepository.apiService.getLocationCity(request.latitude, request.longitude).list.firstOrNull()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            emit(Resource.success(city))
        }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)

    /**
     * One slot of extra buffer lets tryEmit succeed without a ready collector, as long as that
     * slot is free.
     */
    val selectionChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** Поток событий (без шейринга). */
    val selectionFlow = selectionChannel.asSharedFlow()
}
