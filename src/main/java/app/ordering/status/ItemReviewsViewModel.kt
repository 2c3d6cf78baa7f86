/*
 * Holds an item's reviews as a state flow that starts as loading and is read by the fragment.
 */
package app.ordering.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.ResourceCollector
import app.data2.ContentFetcher
import app.data2.ItemFeedbackRepository
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Review
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ItemReviewsViewModel @Inject constructor(private val itemsFeedbackRepository: ItemFeedbackRepository) :
    ViewModel() {

    val mutableState = MutableStateFlow<Resource<List<Review>>>(Resource.loading())
    val state = mutableState.asStateFlow()

    fun loadReviews(itemId: Long) {
        // The item's reviews (items/feedback, the first 255) become the state as they load.
        viewModelScope.launch {
            // Each call starts another collection in viewModelScope, which is cancelled when the
            // view model is cleared. The fetched flow goes to a ResourceCollector bound to this
            // view model.
            ContentFetcher(itemId, itemsFeedbackRepository, 1).createFlow().collect(ResourceCollector(this@ItemReviewsViewModel, 26))
        }
    }
}
