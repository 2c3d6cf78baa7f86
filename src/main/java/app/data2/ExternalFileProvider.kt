/*
 * Resolves a name to a File in the app's external files directory.
 */
package app.data2

import android.app.Application
import java.io.File

class ExternalFileProvider(val application: Application) {

    fun getFile(name: String): File {
        return File(application.getExternalFilesDir(null), name)
    }
}
