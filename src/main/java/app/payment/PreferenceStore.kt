/*
 * Reports whether the DataStore of a lazily created ProfileManager holds a value for a string key.
 * It reads only the first snapshot, treats a read error as absent, and returns true only for a
 * non-null value.
 */
package app.payment

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Проверяет, сохранено ли в DataStore значение по ключу
 */
class PreferenceStore(val context: Context) : DefaultHolder {
    val storeLazy: Lazy<ProfileManager> = lazy { ProfileManager(context) }

    override suspend fun readPreference(key: Preferences.Key<String>): Boolean {
        val manager = storeLazy.value
        val data = manager.context.dataStore.data
        return data.map {
            it[key]
        }.catch { emit(null) }
            .firstOrNull() != null
    }
}
