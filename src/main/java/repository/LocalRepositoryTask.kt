package repository

import app.data2.OrdersRepository

/**
 * The orders view model's task on its stored orders (R8 lambda LocalRepositoryTask(repository, null,
 * kind), kind 0, run by ResumableTask case 28). Its body is not in the tree and its only caller
 * shows nothing of it beyond its types, so it runs nothing.
 */
class LocalRepositoryTask(private val repository: OrdersRepository, private val continuation: Any?, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
