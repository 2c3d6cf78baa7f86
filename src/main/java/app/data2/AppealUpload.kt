/*
 * Sends a feedback appeal as one multipart call: each attached file becomes an "image" part, and
 * uuid, type id and message go in a separate parameter map.
 */
package app.data2

import com.cyroren.pz.valueobject.Feedback
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.chat.util.MessagingUtils

class AppealUpload(val feedback: Feedback, val repo: AppealRepository) : MessagingUtils() {

    override suspend fun produce() {
        val bodies = feedback.files.map { file ->
            val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), file)
            // Every file uses the same form field name, so the server receives them as repeated
            // image parts.
            MultipartBody.Part.createFormData("image", file.name, requestFile)
        }

        val params = HashMap<String, Any>()
        params["uuid"] = feedback.uuid
        params["type_id"] = feedback.typeId
        params["message"] = feedback.message

        repo.apiService.appeal(bodies, params)
    }

}
