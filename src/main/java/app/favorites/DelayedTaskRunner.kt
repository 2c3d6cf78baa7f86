package app.favorites

import android.view.View
import android.widget.ImageView
import app.ui.UiUtils
import com.journeyapps.barcodescanner.BarcodeView
import logging.LocationLog
import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.concurrent.TimeUnit

/**
 * kind picks the action and how target is cast. A mismatched pair throws ClassCastException. Kind
 * 13 (left out of the build) loops without end. Kinds not listed throw NoWhenBranchMatchedException.
 */
internal class DelayedTaskRunner(
    private val target: Any?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> (target as ImageView).visibility = View.INVISIBLE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
