package app.leavereview.ui

import app.chat.util.MessagingUtils
import app.data2.ItemFeedbackRepository
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Sends the review text the leave-review screen has (no item or rating: the screen asks for
 * neither) to the items feedback endpoint, as the item reviews go there.
 */
internal fun ItemFeedbackRepository.itemsFeedback(message: String): Flow<Resource<Any?>> =
    object : MessagingUtils() {
        override suspend fun produce(): Any? = api.leaveReview(hashMapOf<String, Any>("message" to message))
    }.createFlow()
