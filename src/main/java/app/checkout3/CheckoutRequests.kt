package app.checkout3

import app.data2.OrderStoreTarget
import app.data2.OrdersRepository
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

/** The order [id] with what its SberPay payment takes (invoice id, merchant login, API key), read once. */
fun OrdersRepository.getPaymentFactory(id: Long): Flow<Resource<Any?>> =
    OrderStoreTarget(false, id, this, null).createFlow()

/** The order [id] with its payment form and invoice, read once. */
fun OrdersRepository.checkout(id: Long): Flow<Resource<Any?>> =
    OrderStoreTarget(false, id, this, null).createFlow()
