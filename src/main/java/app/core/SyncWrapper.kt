package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A value of a loading flow: still in progress, a loaded value, or the error that ended it.
 */
sealed class SyncWrapper<out T> {
    object Progress : SyncWrapper<Nothing>()
    data class Data<out T>(val value: T) : SyncWrapper<T>()
    data class Error(val throwable: Throwable) : SyncWrapper<Nothing>()
}

/**
 * Starts with [SyncWrapper.Progress], wraps each value in [SyncWrapper.Data] and ends with
 * [SyncWrapper.Error] if the source fails.
 */
fun <T> Flow<T>.withDefaultProgress(): Flow<SyncWrapper<T>> =
    map<T, SyncWrapper<T>> { SyncWrapper.Data(it) }
        .onStart { emit(SyncWrapper.Progress) }
        .catch { emit(SyncWrapper.Error(it)) }
