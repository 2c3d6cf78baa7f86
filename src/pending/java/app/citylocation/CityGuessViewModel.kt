package app.citylocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.SuspendBlock
import app.data2.RegionsRepository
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
class CityGuessViewModel(private val regionsRepository: RegionsRepository) : ViewModel() {

    /**
     * With no replay and no buffer, a value emitted while no collector is active is lost.
     */
    private val sortChannel = MutableSharedFlow<Any?>(replay = 0)

    /** Состояние по последнему запросу. Null-значения не обрабатываются. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sortState =
        sortChannel.filter { it != null }.transformLatest {
            // transformLatest cancels the block still running for the previous value, so only the
            // latest request can produce a state.
            emit(SuspendBlock())
        }.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, null)

    /**
     * One slot of extra buffer lets tryEmit succeed without a ready collector, as long as that
     * slot is free.
     */
    private val selectionChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** Поток событий (без шейринга). */
    val selectionFlow = selectionChannel.asSharedFlow()
}
