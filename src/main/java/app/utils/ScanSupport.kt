package app.utils

import android.content.Context
import android.content.pm.PackageManager

/** Whether the barcode scanner can run here: it needs a camera. */
fun isSupported(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
