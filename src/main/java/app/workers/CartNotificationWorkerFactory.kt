/*
 * Builds a CartNotificationWorker on each createWorker call, passing on the context and work
 * parameters along with the items and parameter repositories held by the factory, so every worker
 * it creates shares those same repository instances.
 */
package app.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import app.injection.WorkerFactory2
import com.cyroren.pz.repository.workers.CartNotificationWorker

class CartNotificationWorkerFactory(
    private val itemsRepository: ItemsRepository,
    private val parametersRepository: ParameterRepository,
) : WorkerFactory2 {
    override fun createWorker(context: Context, parameters: WorkerParameters): CoroutineWorker {
        return CartNotificationWorker(
            context,
            parameters,
            itemsRepository,
            parametersRepository,
        )
    }
}
