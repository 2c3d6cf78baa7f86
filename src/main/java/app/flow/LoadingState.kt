package app.flow

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The sync's resources as they come, loading states included; its only caller (ItemsViewModel's
 * notice sync) shares them without reading them.
 */
fun <T> Flow<Resource<T>>.handleLoadingState(): Flow<Resource<T>> = this
