package app.comments

/** The feedback form's add-file step: a tap on the add button or on the list's add tile opens the photo choice. */
class OrderItemDialog(
    private val fragment: FeedbackFragment,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        ShowPhotoDialogCoroutine(fragment).showDialog()
    }
}
