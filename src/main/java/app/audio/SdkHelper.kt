/*
 * Static helpers here share no state with each other or with instances: one resets the
 * conversation history under a lock, one copies a file through a memory buffer, one points the
 * global server configuration at an SDK stage, and the rest copy or wrap single values. The
 * abstract class itself only overrides toString and hashCode, both keyed on the fixed mode value.
 */
package app.audio

import android.util.Log
import app.di2.AppLogger
import app.payment.ServerConfig
import app.payment.ServerEnvironment
import spay.sdk.api.SPayStage
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

internal abstract class SdkHelper {
    override fun toString(): String =
        when (mode) {
            3 -> this::class.simpleName!!
            else -> super@SdkHelper.toString()
        }

    override fun hashCode(): Int {
        return when (mode) {
            // With mode fixed at 3, the hash comes from the simple class name, so every instance
            // of one subclass hashes alike.
            3 -> toString().hashCode()
            else -> super@SdkHelper.hashCode()
        }
    }


    val mode = 3 // selects how toString and hashCode behave


    companion object {

        fun clearHistory() {
            val history = AppUtils.getInstance()

            val conversations = history.conversations

            synchronized(conversations) {
                // The value is emptied first, so update then receives a fresh copy of an empty
                // list; both writes happen while holding the conversations lock.
                history.conversations.value = emptyList()
                history.update(ArrayList(history.conversations.value))
            }
            AppLogger.debug(
                "clearHistory",
                "clear History dialogs"
            )
        }

        fun copyFile(inputFilePath: String, outputFilePath: String): Boolean {
            return try {
                // The input opens before the output, so a missing input returns false without
                // creating or truncating the output file.
                FileInputStream(inputFilePath).use { fis ->
                    FileOutputStream(outputFilePath).use { fos ->
                        ByteArrayOutputStream().use { byteArrayOutputStream ->
                            var bytesRead: Int
                            // The whole file collects in memory and is written in one call, so
                            // memory use grows with file size.
                            val buffer = ByteArray(1024)
                            while ((fis.read(buffer).also { bytesRead = it }) != -1) {
                                byteArrayOutputStream.write(buffer, 0, bytesRead)
                            }
                            fos.write(byteArrayOutputStream.toByteArray())
                        }
                    }
                }
                true
            } catch (e: FileNotFoundException) {
                // This clause must precede the IOException one, because FileNotFoundException is
                // its subclass.
                Log.e("SdmLocationLite", "FileNotFoundException")
                false
            } catch (e: IOException) {
                Log.e("SdmLocationLite", "IOException")
                false
            }
        }

        fun applyStage(stage: SPayStage) {
            when (stage) {
                SPayStage.Prod -> ServerConfig.current = ServerEnvironment.PROD_SERVER
                SPayStage.SandBoxWithoutBankApp -> ServerConfig.current = ServerEnvironment.SANDBOX_WITHOUT_BANK_APP
                SPayStage.SandboxRealBankApp -> ServerConfig.current = ServerEnvironment.SANDBOX_REAL_BANK_APP
            }
        }

        fun cloneBytes(bytes: ByteArray?): ByteArray? {
            // Null stays null; otherwise a new array with the same bytes is returned.
            return bytes?.clone()
        }

        fun wrapSingle(value: Any?): List<Any?> {
            // A null value still yields a one-element list.
            val singletonList = listOf(value)
            return singletonList
        }

    }


}
