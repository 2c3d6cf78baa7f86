package orders

import androidx.lifecycle.ViewModel
import app.data2.OrdersRepository

/** An orders screen's model over the stored orders ([localRepository]); ResumableTask case 28 runs its task. */
class OrdersViewModel(val localRepository: OrdersRepository) : ViewModel()
