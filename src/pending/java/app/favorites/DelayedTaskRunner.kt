package app.favorites

import actions.PendingAction
import adapters.DownloadCallbackAdapter
import android.view.View
import android.widget.ImageView
import animation.ProgressDrawer
import app.ui.UiUtils
import barcode.BarcodeViews
import camera.CameraHolder
import camera.FocusCallback
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam
import com.huawei.location.vdr.VdrManager
import com.journeyapps.barcodescanner.BarcodeView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import config.TimeoutConfig
import controllers.ViewController
import download.DownloadTask
import ephemeris.EphemerisClock
import events.EventHolder
import flags.DebugFlags
import loading.WaitCallback
import logging.LocationLog
import logs.DebugLog
import refs.ReferenceCleaner
import resources.ResourceRef
import scanner.ScannerHandler
import scheduling.DeadlineTicker
import sdm.SdmDownloadCallback
import sdm.SdmDownloadListener
import sdm.SdmFileManager
import sdmconfig.SdmPaths
import session.SessionTimer
import storage.SharedPrefsHelper
import tasks.PendingRequest
import timers.WaitTimer
import vdr.VdrDownloadListener
import vdr.VdrFileManager
import vdrconfig.VdrPaths
import waiting.WaitListener
import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.concurrent.TimeUnit

/**
 * kind picks the action and how target is cast. A mismatched pair throws ClassCastException. Kind
 * 13 loops without end, so it blocks whatever thread runs it.
 */
internal class DelayedTaskRunner(
    private val target: Any?,
    private val kind: Int,
) : Runnable {

    private fun checkSessionTimeout() {
        val timer = target as SessionTimer
        // Holding the timer's lock keeps the check and the reschedule from interleaving with other
        // code that locks the timer.
        synchronized(timer) {
            if (timer.current != null) {
                val now = timer.clock.now()
                val policy = timer.policy
                val state = timer.state
                // Example: span start 1000, now 62000, timeout 60000 gives 61000 > 60000, so the
                // session expires. An elapsed time equal to the timeout still reschedules.
                if (now - state.span.startTime > (policy.config as TimeoutConfig).timeoutMs) {
                    if (DebugFlags.enabled) {
                        DebugLog.info(SessionTimer.TAG, "timespan difference exceeded")
                    }
                    timer.expire()
                } else {
                    // cancel(false) lets a check that is already running finish, and only one
                    // pending task is kept.
                    timer.pendingTask?.cancel(false)
                    timer.pendingTask = timer.executor.schedule(timer.task, timer.delayMs, TimeUnit.MILLISECONDS)
                }
            }
        }
    }

    private fun checkVdrPlugin() {
        // hashCode() makes the thread name distinct for each runner instance.
        Thread.currentThread().name = "Loc-VDR-CheckPlugin" + hashCode()
        val manager = target as VdrFileManager
        // Locking on the class serializes checks across all VdrFileManager instances, so two of
        // them cannot download at once.
        synchronized(VdrFileManager::class.java) {
            val preferences = SharedPrefsHelper("sp_libVdr_filename")
            manager.preferences = preferences
            val lastTime = preferences.getLong("libVdr_last_time")
            // 604800000 ms is 7 days. An elapsed time of exactly that counts as stale because the
            // comparison is strict.
            val elapsed = System.currentTimeMillis() - lastTime
            manager.versionNum = preferences.getString("libVdr_version_num")
            val file = File(VdrPaths.libraryFile)
            LocationLog.info("VdrFileManager", "the file isFileExist is " + file.exists())
            // The library is downloaded again when missing or older than a week
            if (file.exists() && elapsed < 604800000L) {
                LocationLog.info("VdrFileManager", "libVdr file is exists and is not need update")
                // Only this path reports a result here. The download path reports nothing at this
                // point.
                manager.loadCallback.handleLoadResult(true)
            } else {
                LocationLog.info(
                    "VdrFileManager",
                    "libVdr file is not exists or determine whether the libVdr file needs to be updated ",
                )
                val param = DownloadFileParam()
                param.setFileName("libVdr.7z")
                param.setSaveFilePath(VdrPaths.downloadDir)
                param.setServiceType("Vdr")
                param.setSubType("libVdr")
                val callback = DownloadCallbackAdapter(manager, 2)
                DownloadTask(param, callback).start(VdrDownloadListener(manager))
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as IxvaRenDialog
                val input = dialog.binding.input
                val arguments = dialog.arguments
                // Missing arguments or a missing address leave the field empty. Calling
                // setSelection after setText puts the cursor at the end.
                input.setText(arguments?.getString("address"))
                input.requestFocus()
                input.setSelection(input.text.length)
                val activity = dialog.requireActivity()
                // Focus is requested first so the keyboard opens on this field.
                UiUtils.showKeyboard(activity, input)
            }
            1 -> BarcodeViews.restart((target as ScannerHandler).view as BarcodeView)
            2 -> {
                val scheduler = (target as FocusCallback).scheduler
                scheduler.busy = false
                scheduler.focus()
            }
            3 -> {
                val request = target as PendingRequest
                val controller = (request.holder as CameraHolder).controller
                val callback = request.callback as ScannerHandler
                val camera = controller.camera
                // Without an open camera in preview, the request is dropped and the callback never
                // fires.
                if (camera != null && controller.previewing) {
                    val frameCallback = controller.previewCallback
                    frameCallback.callback = callback
                    camera.setOneShotPreviewCallback(frameCallback)
                }
            }
            4 -> {
                val requestManager = target as com.bumptech.glide.m_2
                requestManager.c.b(requestManager)
            }
            5 -> (target as EventHolder).listener.onChanged()
            6 -> {
                Thread.currentThread().name = "Loc-Vdr-EphUpdate" + hashCode()
                val manager = target as VdrManager
                manager.currentEphemeris = manager.ephProvider.fetchEphemeris()
                // A null fetch still overwrites currentEphemeris but leaves the expiry time and
                // the update flag untouched.
                if (manager.currentEphemeris != null) {
                    manager.ephExpiredTime = EphemerisClock.expiryTime()
                    manager.updateEphemeris.set(true)
                }
            }
            7 -> (target as ImageView).visibility = View.INVISIBLE
            8 -> (target as PendingAction).invoke()
            9 -> checkSessionTimeout()
            10 -> checkVdrPlugin()
            11 -> (target as ProgressDrawer).setProgress(0.0f)
            12 -> {
                val ticker = target as DeadlineTicker
                // A deadline of 0 or less means no deadline, so only onTick runs.
                if (ticker.deadline > 0L && System.currentTimeMillis() > ticker.deadline) {
                    (ticker.onExpired as Runnable?)?.run()
                    // onExpired runs before stop(), and onTick is skipped on that tick.
                    ticker.stop()
                } else {
                    (ticker.onTick as Runnable?)?.run()
                }
            }
            13 -> {
                val cleaner = target as ReferenceCleaner
                // Releases collected references until the thread is stopped
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until the garbage collector enqueues a reference.
                            cleaner.release((cleaner.queue as ReferenceQueue<*>).remove() as ResourceRef)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            14 -> (target as YouTubePlayerSeekBar).videoDurationTextView.text = ""
            15 -> (target as WaitCallback).onWaitFinished()
            16 -> ((target as WaitTimer).listener as WaitListener).onWaitFinished()
            17 -> (target as ViewController).update()
            // The ThreadLocal sets the flag only for the thread running this task.
            18 -> ((target as ReferenceCleaner).threadFlag as ThreadLocal<Boolean>).set(true)
            else -> {
                Thread.currentThread().name = "Loc-SDM-CheckPlugin" + hashCode()
                val manager = target as SdmFileManager
                // As with VDR, the class lock serializes SDM checks across instances.
                synchronized(SdmFileManager::class.java) {
                    val preferences = SharedPrefsHelper("sp_libSdm_filename")
                    manager.preferences = preferences
                    val lastTime = preferences.getLong("libSdm_last_time")
                    val elapsed = System.currentTimeMillis() - lastTime
                    manager.versionNum = (manager.preferences as SharedPrefsHelper).getString("libSdm_version_num")
                    val file = File(SdmPaths.libraryFile)
                    LocationLog.info("SdmFileManager", "the file isFileExist is " + file.exists())
                    // The library is downloaded again when missing or older than a week
                    if (file.exists() && elapsed < 604800000L) {
                        LocationLog.info("SdmFileManager", "libSdm file is exists and is not need update")
                    } else {
                        LocationLog.info(
                            "SdmFileManager",
                            "libSdm file is not exists or determine whether the libSdm file needs to be updated ",
                        )
                        val param = DownloadFileParam()
                        param.setFileName("libSdm.7z")
                        param.setSaveFilePath(SdmPaths.downloadDir)
                        param.setServiceType("Sdm")
                        param.setSubType("libSdm")
                        val callback = SdmDownloadCallback(manager)
                        DownloadTask(param, callback).start(SdmDownloadListener(manager))
                    }
                }
            }
        }
    }
}
