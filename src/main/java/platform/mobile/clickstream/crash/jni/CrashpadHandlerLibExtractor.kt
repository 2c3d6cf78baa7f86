/*
 * Copies the crashpad handler shared library for the device's ABI out of the installed APK into a
 * cache subdirectory, returning its absolute path or null. extractLibToDataDir builds the zip
 * entry name with getCoreLibEntry and prepares the target directory. extractFileIfStale then
 * returns an existing copy at once. Otherwise workWithFileLock takes an exclusive lock on a file
 * under the cache dir, and extractUnderLock checks again before unzipFile streams the entry out.
 * unzipFile then makes the result world-readable and executable. Errors inside the locked section
 * are logged and turned into null.
 */
package platform.mobile.clickstream.crash.jni

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import logging.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.util.zip.ZipFile

internal object CrashpadHandlerLibExtractor {

  private const val TAG = "CrashpadHandlerLibExtractor"
  private const val IO_BUFFER_SIZE = 4 * 1024

  @Throws(IOException::class)
  fun extractLibToDataDir(context: Context): String? {
    val startTime = System.nanoTime()
    Logger2.debugLogger.log("Clkstr $TAG", "Начало: $startTime")
    // return@run null leaves only this block, so the timing logs below still run when no ABI or
    // directory is available.
    val extractedPath = run {
      val coreLibEntry = getCoreLibEntry() ?: return@run null
      val dirToExtractTo = File(context.cacheDir, "clickstream_crashpad_handler_extracted").let {
        if (!it.exists()) {
          it.mkdirs()
          // каталоги должны быть исполняемыми для всех пользователей
          context.cacheDir.setExecutable(true, false)
          it.setExecutable(true, false)
        }

        // takeIf yields null when mkdirs failed, which ends the block with a null path.
        it.takeIf { it.exists() }
      } ?: return@run null
      // extractFileIfStale checks only that this file exists, so a file with this name is reused
      // as is; a different name causes a fresh extraction.
      val crashpadParamVersion = "libcrashpad_handler.so-2.6.0"
      extractFileIfStale(context, dirToExtractTo, coreLibEntry, crashpadParamVersion)
    }
    val endTime = System.nanoTime()
    Logger2.debugLogger.log("Clkstr $TAG", "Окончание: $endTime")
    // Integer division of nanoseconds, for example 2_500_000 ns gives 2 ms.
    val elapsedMillis = (endTime - startTime) / 1000000
    Logger2.debugLogger.log("Clkstr $TAG", "Прошло: $elapsedMillis")
    return extractedPath
  }

  private fun getCoreLibEntry(): String? {
    val libName = "libcrashpad_handler.so"
    val suppressed = setOf(
      "armeabi-v7a",
      "arm64-v8a",
      "x86",
      "x86_64"
    )

    // Takes the device's first 64-bit ABI that is in the set, else its first such 32-bit ABI; a
    // device listing arm64-v8a yields "lib/arm64-v8a/libcrashpad_handler.so".
    val abi = Build.SUPPORTED_64_BIT_ABIS.firstOrNull(suppressed::contains)
      ?: Build.SUPPORTED_32_BIT_ABIS.firstOrNull(suppressed::contains)

    abi?.let { Logger2.log("Crashpad", "ABI is $abi") }

    val libDirName = abi ?: return null
    return "lib/$libDirName/$libName"
  }

  @Throws(IOException::class)
  private fun extractFileIfStale(
    context: Context,
    dirToExtractTo: File,
    entry: String,
    fileName: String
  ): String? {
    val fileToExtract = File(dirToExtractTo, "$fileName")
    // Fast path without the lock; only existence is checked, not size or content.
    return if (fileToExtract.exists()) {
      Logger2.log(TAG, "crashpad handler уже извлечен")
      fileToExtract.absolutePath
    } else {
      workWithFileLock(context) {
        extractUnderLock(fileToExtract, context, entry)
      }
    }
  }

  private fun extractUnderLock(fileToExtract: File, context: Context, entry: String): String? {
    // Checked again because another process may have finished extracting while this one waited for
    // the lock.
    if (fileToExtract.exists()) {
      Logger2.log(TAG, "crashpad handler уже извлечен --under lock")
      return fileToExtract.absolutePath
    }

    return unzipFile(
      context.applicationInfo.sourceDir,
      fileToExtract,
      entry,
    )
  }

  @Throws(IOException::class)
  private fun copyChars(input: InputStream, output: OutputStream): Int {
    val buffer = ByteArray(IO_BUFFER_SIZE)
    var count = 0
    // Copies until read returns -1 and returns the number of bytes written.
    var n = input.read(buffer, 0, IO_BUFFER_SIZE)
    while (-1 != n) {
      output.write(buffer, 0, n)
      count += n
      n = input.read(buffer, 0, IO_BUFFER_SIZE)
    }
    return count
  }

  @SuppressLint("SetWorldReadable")
  private fun unzipFile(
    apkFilePath: String,
    fileToExtract: File,
    entry: String
  ): String? =
    ZipFile(apkFilePath).use { zipFile ->
      val zipEntry = zipFile.getEntry(entry)
        ?: throw RuntimeException("Cannot find ZipEntry$entry")
      // A missing entry throws above, and workWithFileLock turns that into a logged null.
      val inputStream = zipFile.getInputStream(zipEntry)
      try {
        FileOutputStream(fileToExtract).use { outputStream ->
          copyChars(inputStream, outputStream)
        }
      } catch (err: Throwable) {
        // A partial file is removed so that later existence checks do not treat it as a complete
        // copy.
        fileToExtract.delete()
        throw err
      }

      val readable = fileToExtract.setReadable(true, false)
      // setExecutable is attempted only if setReadable succeeded; if either fails, the file is
      // deleted and null is returned.
      val executable = readable && fileToExtract.setExecutable(true, false)

      if (readable && executable) fileToExtract.absolutePath else {
        fileToExtract.delete()
        null
      }
    }

  @Throws(IOException::class)
  private fun <T> workWithFileLock(context: Context, fileAction: () -> T?): T? {
    val filesDir = context.cacheDir
      .let { File(it, "clickstream") }
      .also { if (!it.exists()) it.mkdirs() }

    val locker = File(filesDir, "lock_file.lock")
      .also { if (!it.exists()) it.createNewFile() }
      .let { RandomAccessFile(it, "rw").channel }

    // lock() blocks until the exclusive lock is granted; any failure gives null and the channel is
    // closed without running fileAction.
    val lock: FileLock? = try {
      locker.lock()
    } catch (err: Throwable) {
      null
    }

    if (lock == null) {
      locker.close()
      return null
    }
    // Any throwable from fileAction is logged and becomes null; finally releases the lock before
    // closing the channel.
    return try {
      fileAction.invoke()
    } catch (err: Throwable) {
      Logger2.logError(TAG, "Произошла ошибка при извлечении библиотеки crashpad из apk", err)
      null
    } finally {
      lock.release()
      locker.close()
    }
  }
}
