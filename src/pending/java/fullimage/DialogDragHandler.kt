/*
 * Handles values sent by the dialog. With id 0 the value is a drag offset, and the dialog window
 * fades as it grows. With any other id the value is an index, which becomes the selection and has
 * its drawable loaded.
 */
package fullimage

// The id selects which of the dialog's callbacks this handler performs.
public class DialogDragHandler(
    private val fragment: ShareDialogFragment,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val offset = value as Float
                // Fades the dialog out as it is dragged away.
                val window = fragment.dialog?.window
                if (window != null) {
                    val attributes = window.attributes
                    // Alpha falls linearly with offset: 600 gives 0.5, 1200 or more gives 0, and
                    // negative offsets are clamped to 1.
                    attributes.alpha = (1.0f - offset / 1200.0f).coerceIn(0.0f, 1.0f)
                    window.attributes = attributes
                }
            }
            else -> {
                val index = value as Int
                fragment.selectedIndex = index
                val drawable = fragment.drawables[index]
                if (drawable != null) {
                    val wrappedAdapter = fragment.wrappedAdapter
                    val context = fragment.requireContext()
                    wrappedAdapter.loadDrawable(context, drawable)
                }
            }
        }
    }
}
