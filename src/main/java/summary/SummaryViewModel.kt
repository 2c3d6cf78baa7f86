package summary

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The activity's order summary model, made by the activity's default factory (OrdersFragment's
 * OrdersDefaultFactoryLambda). The orders tab asks it to update each time its view is created.
 */
class SummaryViewModel : ViewModel() {
    val updateRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
