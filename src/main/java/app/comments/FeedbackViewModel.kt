package app.comments

import androidx.lifecycle.ViewModel
import app.checkout.SuspendBlock
import app.data2.AppealRepository
import app.data2.CachedListMediator
import app.data2.ExternalFileProvider
import com.cyroren.pz.valueobject.AppealType
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest

/**
 * Holds the form state; it outlives the fragment's views.
 */
class FeedbackViewModel(
    @JvmField val fileRepository: ExternalFileProvider,
    feedbackRepository: AppealRepository
) : ViewModel() {

    @JvmField
    var selectedAppealType: AppealType? = null

    @JvmField
    val attachedFiles = MutableStateFlow<List<File>>(emptyList())
    @JvmField
    val appealTypes = CachedListMediator(
        feedbackRepository,
        feedbackRepository.fetchHelperDao,
        AppealType::class,
        2
    ).asFlow()
    /**
     * Without replay, an event emitted while nothing collects is lost. One buffer slot lets the
     * confirm button's tryEmit hand the appeal to the collector without suspending.
     */
    @JvmField
    val fileEvents = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 1)
    @JvmField
    val sendFeedbackEvents = fileEvents.transformLatest(SuspendBlock(null, feedbackRepository, 6))

    /**
     * Numbering follows the current count: with 2 files attached this gives "feedback_file_3.jpg".
     */
    fun nextFileName(): String {
        return "feedback_file_${attachedFiles.value.size + 1}.jpg"
    }
}
