/*
 * One callback class serves several dialog actions, with id choosing the behaviour: closing,
 * flipping a toggle, sharing the current bitmap, saving it, or reading the toggle. Sharing inserts
 * the bitmap into the media store and opens a chooser for a send intent. Saving first requests the
 * storage permission below API 33 and otherwise delegates to the fragment's saveImage.
 */
package fullimage

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.cyroren.pz.R

// The id selects which of the dialog's actions this callback performs.
public class DialogAction(
    private val fragment: ShareDialogFragment,
    private val id: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (id) {
            0 -> {
                fragment.dismiss()
                return Unit
            }
            1 -> {
                val state = fragment.toggleState
                state.value = !state.value
                return Unit
            }
            2 -> {
                val wrappedAdapter = fragment.wrappedAdapter
                val context = fragment.requireContext()
                // If there is no bitmap, or the media store insert returns null, intent stays null
                // and no activity is started.
                val bitmap = wrappedAdapter.bitmap as Bitmap?
                var intent: Intent? = null
                if (bitmap != null) {
                    val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "", "")
                    if (path != null) {
                        intent = Intent("android.intent.action.SEND")
                        intent.type = "image/*"
                        intent.putExtra("android.intent.extra.STREAM", Uri.parse(path))
                    }
                }
                if (intent != null) {
                    fragment.startActivity(
                        Intent.createChooser(intent, fragment.getString(R.string.cq_lib_share_intent_title))
                    )
                }
                return Unit
            }
            3 -> {
                // Below API 33 saving needs the storage permission first.
                if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != 0
                ) {
                    // checkSelfPermission returns 0 when the permission is granted, so any other
                    // result launches the request here instead of saving.
                    fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    fragment.saveImage()
                }
                return Unit
            }
            4 -> {
                fragment.dismiss()
                return Unit
            }
            else -> {
                // Any id other than 0 to 4 returns the toggle's current value instead of Unit.
                return fragment.toggleState.value
            }
        }
    }
}
