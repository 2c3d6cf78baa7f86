package app.citylocation

import com.cyroren.pz.ui.city_guess.LocationCityActivity
import kotlin.jvm.internal.Lambda

/**
 * Поставщик данных для ViewModel, привязанной к [LocationCityActivity].
 *
 * При [storeMode] == 0 возвращает [androidx.lifecycle.ViewModelStore] активности,
 * в противном случае — её [androidx.lifecycle.viewmodel.CreationExtras] по умолчанию.
 *
 * @property activity Активность-владелец ViewModel.
 * @property storeMode Режим: 0 — хранилище ViewModel, иначе — extras.
 */
internal class ActivityStoreProvider(private val activity: LocationCityActivity, private val storeMode: Int) :
    Lambda<Any>(0), Function0<Any> {

    /**
     * Any storeMode other than 0, including negative values, yields creation extras. Nothing is
     * cached, so each call reads the activity's current value.
     */
    override fun invoke(): Any = when (storeMode) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
