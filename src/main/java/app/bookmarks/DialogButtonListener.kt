/*
 * Handles a dialog button press by a kind fixed at construction, ignoring which button was
 * pressed. Kinds 1, 2, 4, 7, 8 and 9 dismiss the dialog, while kinds 0, 3, 5, 6 and any other
 * value leave it untouched.
 */
package app.bookmarks

import android.content.DialogInterface

class DialogButtonListener(private val injectClassId: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(injectClassId) {
            0 -> {
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
                dialog.dismiss()
            }
            8 -> {
                dialog.dismiss()
            }
            9 -> {
                dialog.dismiss()
            }
        }

    }

}
