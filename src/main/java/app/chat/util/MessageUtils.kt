package app.chat.util

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Patterns
import com.google.gson.JsonObject
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern
import com.google.common.base.Supplier
import k9.k_2
import k9.l_2
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.payment.ParsedStringData
import app.lifecycle.database
import app.download.FileDownloader
import app.imaging.AppHelpers
import app.audio.DescriptorFactory
import app.di2.AppLogger
import app.lifecycle.AppContainer
import chatstate.appContext

object MessageUtils {

	/**
	 * Applies the vote to the stored message: updates its meta data and source json and keeps it in the SDK's message state.
	 *
	 * @param messageGlobalID global id of message, for which vote is applying.
	 * @param vote            rating data
	 * @return true - if vote applied successfully. false if the message was not found.
	 */
	@JvmStatic
	suspend fun setMessageVote(messageGlobalID: String, vote: Int): Boolean {
		// An unknown id returns false without touching storage.
		val messageData = appContext().findMessage(messageGlobalID)
		if (messageData == null) {
			return false
		} else {
			// Message metadata is optional, but the source json below is updated either way.
			if (messageData.messageMetaData != null) {
				messageData.messageMetaData.setVote(vote)
			}
			val metaDataJson = messageData.sourceJsonData
			val newMetaData = JSONObject()
			newMetaData.put("vote", vote)

			// The whole meta_data object is replaced by one holding only the vote, so any other
			// fields it had are dropped.
			if (metaDataJson.has("meta_data")) {
				metaDataJson.remove("meta_data")
			}
			metaDataJson.put("meta_data", newMetaData)

			// Saved only after both the metadata and the json carry the vote, so the stored row
			// has both.
			appContext().cacheMessage(messageData)
			return true
		}
	}

	/**
	 * Decodes a Base64 string into text.
	 *
	 * @param encoded string to decode
	 * @return decoded string
	 */
	@JvmStatic
	fun base64Decode(encoded: String): String {
		// Uses Base64.DEFAULT and reads the bytes as UTF-8. Malformed input makes decode throw
		// IllegalArgumentException.
		val decoded = Base64.decode(encoded, Base64.DEFAULT)
		return String(decoded, Charsets.UTF_8)
	}
	@JvmStatic
	fun nullIfMinusOne(key: String?): String? {
		// Only the exact string "-1" becomes null. Every other value, including null, is returned
		// as is.
		return if (key == "-1") null else key
	}
	@JvmStatic
	fun parseIntOrZero(s: String?): Int {
		// Spaces are removed first, e.g. "1 000" gives 1000. Null, non-numeric or Int-overflowing
		// text gives 0.
		return s?.replace(" ", "")?.toIntOrNull() ?: 0
	}
	@JvmStatic
	fun logError(tag: String, message: String) {
		Log.e("SecurityComp10300301: $tag", message)
	}
	@JvmStatic
	fun logInfo(tag: String, message: String) {
		Log.i("SecurityComp10300301: $tag", message)
	}
	/**
	 * Download images from server and store them in the cache folder.
	 *
	 *
	 * In case of error, log it and continue downloading
	 *
	 * @param host      host, which is stripped from the start of each image url
	 * @param imageUrls list of image urls
	 */
	@JvmStatic
	fun downloadImages(host: String, imageUrls: ArrayList<Any?>) {
		val cacheFolderName = "cq_sdk_cache"
		val downloadUtil = FileDownloader(host)
		for (item: Any? in imageUrls) {
			val url = item as String?
			if (url == null || url.isEmpty()) {
				continue
			}
			val filename: String = url.substring(host.length)
			val index = filename.lastIndexOf('/')
			var plainName = ""
			if (index > -1) {
				plainName = filename.substring(index + 1)
			} else {
				plainName = filename
			}
			val cacheDir: File =
				File(AppContainer.instance.context!!.getExternalFilesDir(null), cacheFolderName)
			if (!cacheDir.exists()) {
				// If the cache folder cannot be created, only this url is skipped and the loop
				// goes on.
				if (!cacheDir.mkdirs()) {
					DescriptorFactory.logMessage("DownloadUtil", "Failed to create directory: " + cacheDir.absolutePath)
					continue
				}
			}
			var cacheFile: File = File(cacheDir, plainName)

			// Existing files are never overwritten. A numbered name is chosen instead, e.g.
			// "a.png" becomes "a (1).png", then "a (2).png". The number goes before the last dot,
			// so "x.tar.gz" becomes "x.tar (1).gz".
			if (cacheFile.exists()) {
				val name = plainName
				val extensionsIndex = name.lastIndexOf(".")
				val nameParts = if (name == null) {
					arrayOf("", "")
				} else {
					if (extensionsIndex == -1) {
						arrayOf(name, "")
					} else {
						arrayOf(
							name.substring(0, extensionsIndex),
							name.substring(extensionsIndex)
						)
					}
				}
				val beginning = nameParts[0]
				val ending = nameParts[1]
				var repeatIndex = 1
				while (File(cacheDir, "$beginning ($repeatIndex)$ending").exists()) {
					repeatIndex++
				}
				plainName = "$beginning ($repeatIndex)$ending"
				cacheFile = File(cacheDir, plainName)
			}
			try {
				// createNewFile returns false if the file appeared meanwhile, and then nothing is
				// downloaded. An IOException is logged and the next url is still processed.
				if (cacheFile.createNewFile()) {
					val cachedImage = downloadUtil.downloadToFile(cacheFile, url)
					if (cachedImage != null) {
						AppLogger.debug("DownloadUtil", "cached image = $cachedImage")
					}
				}
			} catch (e: IOException) {
				AppLogger.error("DownloadUtil", e.toString(), e)
			}
		}
	}

/**
 * Выделяет в строке URL, удаляет теги `<url=></url>` и запоминает их диапазоны.
 * Возвращает результат в виде объекта [ParsedStringData], содержащего очищенный текст и список индексов для URL.
 *
 * @param htmlText Строка с разметкой.
 * @return Объект ParsedStringData с "очищенным" текстом и индексами URL-диапазонов.
 */
@JvmStatic
fun parseUrlTags(htmlText: String): ParsedStringData {
	val parsedData = Ref.ObjectRef<ParsedStringData>()
	parsedData.element = ParsedStringData("", emptyList(), emptyList())
	val urlPattern = Patterns.WEB_URL.toString()
	// Each Patterns.WEB_URL match is added to parsedData's links and wrapped in <url=></url> tags.
	var text = Regex(urlPattern).replace(htmlText) { url -> parsedData.element = parsedData.element.copy(links = parsedData.element.links + url.value); "<url=>${url.value}</url>" }
	while (text.contains("<url=>") && text.contains("</url>")) {
		// Находим начало тега
		val openingMatcher = Pattern.compile("<url=>").matcher(text)
		val startOfTagToRemove = AppHelpers.findMatch(openingMatcher, 0, text)?.range?.first!!

		// Находим конец тега, сдвинутый на длину удаляемого открывающего тега
		val closingMatcher = Pattern.compile("</url>").matcher(text)
		// Subtracting 6, the length of "<url=>", gives the position once the opening tag is gone.
		// For example, in "a<url=>bc</url>" the closing tag is at 9, so the range is 1..3, which
		// covers "bc" in "abc".
		val closingTagStart = AppHelpers.findMatch(closingMatcher, 0, text)?.range?.first?.minus(6)!!

		// Удаляем теги
		text = text.replaceFirst("<url=>", "").replaceFirst("</url>", "")

		// Корректируем данные
		val currentData = parsedData.element
		val updatedUrlIndexes = currentData.substringIndexes.toMutableList()
		updatedUrlIndexes.add(Pair(startOfTagToRemove, closingTagStart))
		parsedData.element = currentData.copy(substringIndexes = updatedUrlIndexes)
	}

	val result = parsedData.element.copy(resultString = text)
	parsedData.element = result
	return result
}

	@JvmStatic
	suspend fun markMessageWarning(messageGlobalID: String): Boolean {
		val messageData = appContext().findMessage(messageGlobalID)
		if (messageData == null) {
			return false
		} else {
			messageData.status = "WARNING".lowercase(Locale.ROOT)
			appContext().cacheMessage(messageData)
			return true
		}
	}
	/**
	 * Points non-image attachments that are already cached to their local files,
	 * both in the parsed messages and in the source json.
	 *
	 * @param messagesResponse raw response data from server
	 * @return raw response data with cached attachments applied
	 */
	@JvmStatic
	fun cacheAttachments(messagesResponse: MessagesResponse): MessagesResponse {

		messagesResponse.data?.let { dt ->
			val messageDao = AppContainer.instance.database()
			for (i in 0 until dt.size) { //pass through messages
				// Messages without attachments are skipped.
				if (dt[i].attachments != null) {
					for (j in 0 until dt[i].attachments.size) { //pass through attachments in each message
						val temporaryUrl = dt[i].attachments[j].url
						val savedFileEntity = messageDao.savedFileDao().findByUrl(temporaryUrl)
						if (savedFileEntity != null) {
							val cachedFile = File(savedFileEntity.localUri)
							if (cachedFile.exists()) { //if file exists, applied it to attachment object and update source json
								// Only non-image attachments are switched to the local file. A
								// substring check is used, so any mime type containing "image"
								// keeps its remote url.
								if (!(dt[i].attachments[j]
										.mimeType
										.contains("image"))
								) {
									// The parsed object and the source json are both rewritten so
									// that they stay in agreement.
									dt[i].attachments[j].url = savedFileEntity.localUri
									dt[i].attachments[j].type = "loaded"
									dt[i].attachments[j].status = "loaded"
									val sourceData = messagesResponse.sourceData
									if (sourceData != null && sourceData.isJsonArray) {
										for (data in sourceData.asJsonArray) { //pass through all messages in json array data
											if (data.isJsonObject) {
												val attachments =
													data.asJsonObject["attachments"]
												if (attachments != null && attachments.isJsonArray) {
													for (attachment in attachments.asJsonArray) { //pass through all attachments in each message's data
														if (attachment.isJsonObject) {
															// The json entries are matched by the saved remote
															// url, across every message in the array.
															// addProperty overwrites the existing values.
															if (attachment.asJsonObject.has("url")
																&& savedFileEntity.url == attachment.asJsonObject.get(
																	"url"
																).asString
															) {
																attachment.asJsonObject.addProperty(
																	"url",
																	savedFileEntity.localUri
																)
																attachment.asJsonObject.addProperty(
																	"type",
																	"loaded"
																)
																attachment.asJsonObject.addProperty(
																	"status",
																	"loaded"
																)
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The response is changed in place, and the same object is returned.
		return messagesResponse
	}
	@JvmStatic
	suspend fun submitRating(messageGlobalID: String, rated: Int, ratingText: String?): Boolean {
		val rate = JsonObject()
		rate.addProperty("vote", rated)
		// The comment is sent only when non-empty. Both null and "" omit it.
		if (!TextUtils.isEmpty(ratingText)) rate.addProperty("comment", ratingText)
		val xres = AppContainer.instance.services().messagesApi.api.rateMessage(messageGlobalID, rate)
		// Only HTTP 200 counts as success.
		return xres.status == 200
	}
	/**
	 * Wraps the given supplier into a memoizing one if it is not already memoizing.
	 *
	 * - If the supplier is already one of the memoizing wrappers, it is returned as-is.
	 * - If the supplier is [Serializable], it gets the serializable wrapper.
	 * - Otherwise, it gets the non-serializable wrapper.
	 *
	 * @param value The supplier to wrap.
	 * @return A memoizing instance of the given supplier.
	 */
	@JvmStatic
	fun <T> wrapSerializable(value: Supplier<T>): Supplier<T> {
		// Values already of type l_2 or k_2 are returned unchanged, so repeated calls do not stack
		// wrappers.
		if (value !is l_2<*>) {
			if (value is k_2<*>)
				return value

			if (value is Serializable)
				return k_2(value)

			return l_2(value)
		}
		return value
	}

}
