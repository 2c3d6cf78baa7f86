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
     * The first number no attached file's name uses: with only "feedback_file_2.jpg" attached this
     * gives "feedback_file_1.jpg". It depends on the attached files alone, so the camera's two calls agree.
     */
    fun nextFileName(): String {
        val names = attachedFiles.value.map { it.name }
        return generateSequence(1) { it + 1 }.map { "feedback_file_$it.jpg" }.first { it !in names }
    }
}
