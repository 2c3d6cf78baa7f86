/*
 * One class implements many single-method callback interfaces. Each method casts the receiver to
 * the type its caller supplied, then either forwards to a static helper on that type or does the
 * work itself. Methods that serve more than one caller use branch to choose the cast and action,
 * and a receiver that does not match its branch fails with ClassCastException. The execute
 * branches run SQLite work on the persisted event store, each inside its own transaction. Other
 * methods adjust layout for window insets, format a picked time, label tabs and handle a
 * push-token task.
 */
package app.checkout

import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.car.app.model.Toggle
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.PanModeListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader

import com.cyroren.pz.R
import com.cyroren.pz.ui.navigation.NavigationActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.huawei.location.gwi.CarGwiFileManager
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.e_2
import com.yandex.metrica.impl.ob.ao

import app.async.CallbackDispatcher
import app.binding2.FormScrollBinding
import app.bookmarks.ReminderFragment
import events.EventBusHolder
import app.coroutines.actions.RequestKey
import app.di2.AppLogger
import app.eventstore.PersistedEventStore
import app.locking.GuardedWork
import app.metrics.DropReason
import app.picker.TimeSetListener
import app.push.DeviceIds
import app.service.coroutines.CarrotService
import app.subtitles.CuesListener
import app.support2.MultiHelper
import app.transport.EventContext
import app.ui.ContextUtils
import app.upload.MetricsUploader
import sdk.diagnostics.LogCategory
import sdk.diagnostics.LogLevel2

import io.jaldafen.android.presentation.mvp.calendly.view.CalendlyWidgetActivity
import io.jaldafen.android.presentation.mvp.web_view.cqc

import java.lang.reflect.Constructor
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlin.coroutines.Continuation

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * Callback object shared by several call sites; [branch] selects which callback an instance
 * stands for and [receiver] is the object it works on.
 */
class TaskCallbackDispatcher(
    val `receiver`: Any,
    val branch: Int,
) : OnApplyWindowInsetsListener,
    Toggle.OnCheckedChangeListener,
    InputConnectionCompat.OnCommitContentListener,
    ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    Consumer<Any?>,
    ReorderingSeiMessageQueue.SeiConsumer,
    EventListener.Factory,
    TabLayoutMediator.TabConfigurationStrategy,
    TimeSetListener,
    AccessibilityViewCommand,
    MaterialShapeDrawable.OnCornerSizeChangeListener,
    CanvasCompat.CanvasOperation,
    ObjectConstructor<Any?>,
    e_2,
    GuardedWork,
    OnCompleteListener<Any?>,
    cqc,
    OnSuccessListener<Any?>,
    OnFailureListener {
  /**
   * Forwards the download bean to the file manager's static helper, with the receiver as the first
   * argument, and returns its result.
   */
  override fun a(downLoadFileBean: DownLoadFileBean?): Boolean =
      CarGwiFileManager.a(`receiver` as CarGwiFileManager, downLoadFileBean)

  /**
   * Branch 8 passes the cues to the extractor's helper. Any other branch delivers them straight to
   * the receiver as a cues listener.
   */
  override fun accept(value: Any?) {
    when (branch) {
      8 -> SubtitleExtractor.a(`receiver` as SubtitleExtractor, value as CuesWithTiming)
      else -> (`receiver` as CuesListener).onCues(value as CuesWithTiming)
    }
  }

  override fun onTimeSet(hours: Int, minutes: Int) {
    val formScrollBinding = `receiver` as FormScrollBinding
    // The picked time is turned into milliseconds since midnight. For example, 9 hours and 5
    // minutes gives (5*60 + 9*3600)*1000 = 32,700,000 ms, which formats as "09:05".
    val slotFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    // Formatting in UTC keeps the device's zone offset from shifting the hour. In any other zone,
    // 32,700,000 ms would print a different clock time.
    slotFormat.timeZone = TimeZone.getTimeZone("UTC")
    formScrollBinding.tagText.text =
        slotFormat.format((minutes * 60 + hours * 60 * 60) * 1000)
  }

  /**
   * Branch 18 builds the object through a stored Constructor. Any other branch builds it from a
   * Class.
   */
  override fun construct(): Any? {
    return when (branch) {
      18 -> ConstructorConstructor.s(`receiver` as Constructor<*>)
      else -> ConstructorConstructor.e(`receiver` as Class<*>)
    }
  }

  /**
   * Each timestamped SEI buffer goes to the reader's static helper along with the receiver.
   */
  override fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray) {
    SeiReader.a(`receiver` as SeiReader, presentationTimeUs, seiBuffer)
  }

  /**
   * Track info for one renderer and track group is built by DefaultTrackSelector's helper from the
   * receiver's parameters.
   */
  override fun create(
      rendererIndex: Int,
      trackGroup: TrackGroup,
      formatSupports: IntArray
  ): List<DefaultTrackSelector.TrackInfo> =
      DefaultTrackSelector.a(
          `receiver` as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, formatSupports)

  override fun createAdaptiveTrackSelection(
      definition: ExoTrackSelection.Definition
  ): ExoTrackSelection =
      RandomTrackSelection.Factory.a(`receiver` as RandomTrackSelection.Factory, definition)

  /**
   * Each branch opens the database and works inside a transaction. setTransactionSuccessful is
   * reached only when nothing throws, so a failure rolls all of that branch's statements back when
   * endTransaction runs in finally.
   */
  override fun execute(): Any? {
    when (branch) {
      21 -> {
        val eventStore = `receiver` as PersistedEventStore
        // A fresh helper and an empty map are passed, together with the store, to the callback
        // that walks the dropped-event rows.
        val metricsBuilder = MultiHelper(1, false)
        metricsBuilder.secondary = null
        metricsBuilder.tertiary = ArrayList<Any?>()
        metricsBuilder.quaternary = null
        metricsBuilder.primary = ""
        val droppedCounts = HashMap<Any?, Any?>()
        val database: SQLiteDatabase = eventStore.openDatabase()
        database.beginTransaction()
        try {
          val result: Any? =
              PersistedEventStore.withCursor(
                  database.rawQuery(
                      "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                      emptyArray<String>()),
                  androidx.car.app.utils.b_2(eventStore, droppedCounts, metricsBuilder, 10))
          database.setTransactionSuccessful()
          return result
        } finally {
          database.endTransaction()
        }
      }

      22 -> {
        val eventStore = `receiver` as PersistedEventStore
        // Events older than the configured maximum age are expired. For example, with the clock at
        // 1,000,000 and maxEventAgeMs 600,000, rows with timestamp_ms below 400,000 are affected.
        val threshold: Long = eventStore.clock.getTime() - eventStore.config.maxEventAgeMs
        val database: SQLiteDatabase = eventStore.openDatabase()
        database.beginTransaction()
        try {
          val selectionArgs: Array<String> = arrayOf(threshold.toString())
          database
              .rawQuery(
                  "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                  selectionArgs)
              .use {
                // The query yields one row per transport. Each row's count is recorded as dropped
                // for MESSAGE_TOO_OLD before the rows are removed.
                while (it.moveToNext()) {
                  val count: Int = it.getInt(0)
                  val transportName: String = it.getString(1)
                  eventStore.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                }
              }
          // The same threshold argument is used inside the same transaction, so the deleted rows
          // are the ones just counted. The returned number is the deleted row count.
          val deleted: Int = database.delete("events", "timestamp_ms < ?", selectionArgs)
          database.setTransactionSuccessful()
          return deleted
        } finally {
          database.endTransaction()
        }
      }

      23 -> {
        val eventStore = (`receiver` as MetricsUploader).metricsStore as PersistedEventStore
        val database: SQLiteDatabase = eventStore.openDatabase()
        database.beginTransaction()
        try {
          // Clearing the dropped counters and stamping the upload time share one transaction, so
          // either both apply or neither does.
          database.compileStatement("DELETE FROM log_event_dropped").execute()
          database
              .compileStatement(
                  "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                      eventStore.clock.getTime())
              .execute()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
        return null
      }

      else -> {
        // The receiver helper carries the event store in secondary and the scheduler in tertiary.
        val helper = `receiver` as MultiHelper
        val eventStore = helper.secondary as PersistedEventStore
        val database: SQLiteDatabase = eventStore.openDatabase()
        database.beginTransaction()
        val transportContexts =
            try {
              val result =
                  PersistedEventStore.withCursor(
                      database.rawQuery(
                          "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                          emptyArray<String>()),
                      ao(6)) as List<*>
              database.setTransactionSuccessful()
              result
            } finally {
              database.endTransaction()
            }
        // Scheduling starts only after endTransaction, so no work is queued while the transaction
        // is open. The query uses distinct, so each context that still has events is scheduled
        // once.
        for (element in transportContexts) {
          val transportContext = element as EventContext
          (helper.tertiary as RequestKey).schedule(transportContext, 1, false)
        }
        return null
      }
    }
  }

  override fun invoke(listener: Any?) {
    when (branch) {
      // Branch 3 notifies the listener about a media source. Any other branch notifies it about a
      // preload exception.
      3 -> BasePreloadManager.a(`receiver` as MediaSource, listener as BasePreloadManager.Listener)
      else ->
          BasePreloadManager.e(
              `receiver` as PreloadException, listener as BasePreloadManager.Listener)
    }
  }

  override fun onApplyWindowInsets(
      v: View,
      windowInsets: WindowInsetsCompat
  ): WindowInsetsCompat {
    when (branch) {
      0 -> {
        val checkoutFragment = `receiver` as CheckoutFragment
        // Bottom padding comes from the system bars and display cutout, so the content clears the
        // navigation bar.
        val insets =
            windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        val root = checkoutFragment.binding.root
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, insets.bottom)

        // With a density of 2 and a 48 px bottom inset, the peek height becomes 472 + 48 = 520 px.
        // The collapsed sheet therefore keeps 236 dp visible above the bar.
        val peekHeightPx = ContextUtils.dpToPx(236) + insets.bottom
        checkoutFragment.bottomSheetBehavior.peekHeight = peekHeightPx
      }

      else -> {
        val navigationActivity = `receiver` as NavigationActivity
        // This branch also includes the IME, so the top value is the largest top inset among bars,
        // cutout and keyboard.
        val insets =
            windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime())
        val appbar = navigationActivity.actionBarBinding2.appbar
        appbar.setPadding(appbar.paddingLeft, insets.top, appbar.paddingRight, appbar.paddingBottom)
        val alertView = navigationActivity.viewBinding6.vpnCard
        val layoutParams = alertView.layoutParams as ConstraintLayout.LayoutParams
        // The card sits 56 dp plus the top inset below the top edge. For example, at density 3
        // with a 72 px inset, that is 168 + 72 = 240 px.
        layoutParams.topMargin = ContextUtils.dpToPx(56) + insets.top
        alertView.layoutParams = layoutParams
      }
    }
    // The insets are returned unconsumed, so child views still receive them.
    return windowInsets
  }

  override fun onCheckedChange(isChecked: Boolean) {
    NavigationTemplate.Builder.a(`receiver` as PanModeListener, isChecked)
  }

  override fun onCommitContent(
      inputContentInfo: InputContentInfoCompat,
      flags: Int,
      opts: Bundle?
  ): Boolean {
    return InputConnectionCompat.a(`receiver` as View, inputContentInfo, flags, opts)
  }

  override fun onComplete(task: Task<Any?>) {
    val carrotService = `receiver` as CarrotService
    // A failed token fetch is only logged as a warning, and nothing is registered.
    if (!task.isSuccessful) {
      AppLogger.logWithDefaults(
        level = LogLevel2.WARN,
        category = LogCategory.PUSH,
        tag = "CarrotService",
        message = "initPushesService: FCM token fetch failed: ${task.exception?.message}",
      )
      return
    }
    val notificationManager = NotificationManagerCompat.from(CarrotService.getAppContext())
    // A token is registered only when the task produced a result and notifications are enabled for
    // the app. Otherwise the method ends silently.
    if (task.result != null && notificationManager.areNotificationsEnabled()) {
      val token = task.result as String
      val deviceId = DeviceIds.of(CarrotService.getAppContext())
      val userId = EventBusHolder.currentId()
      carrotService.registerPushToken(userId, token, deviceId!!)
    }
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val reminderFragment = `receiver` as ReminderFragment
    // Positions other than 0 and 1 keep whatever text the tab already has.
    when (position) {
      0 -> tab.text = reminderFragment.getString(R.string.title_reminder_schedule)
      1 -> tab.text = reminderFragment.getString(R.string.title_reminder_items)
    }
  }

  override fun onCornerSizeChange(cornerSize: Float) {
    MaterialButton.b(`receiver` as MaterialButton, cornerSize)
  }

  override fun onError(hideError: Boolean) {
    val calendlyWidgetActivity = `receiver` as CalendlyWidgetActivity
    // When hideError is false, nothing changes. The safe call skips hiding if the error view is
    // not found.
    if (hideError) {
      val errorText =
          calendlyWidgetActivity.q.findViewById<TextView>(R.id.message_error_text_view)
      errorText?.visibility = View.GONE
    }
  }

  /**
   * A failed task resumes the waiting coroutine with a null result instead of an exception, so the
   * caller must treat null as the failure case.
   */
  override fun onFailure(e: Exception) {
    (`receiver` as Continuation<Any?>).resumeWith(Result.success(null))
  }

  /**
   * A successful task result is handed unchanged to the receiver's invoke.
   */
  override fun onSuccess(result: Any?) {
    (`receiver` as CallbackDispatcher).invoke(result)
  }

  override fun perform(
      view: View,
      arguments: AccessibilityViewCommand.CommandArguments?
  ): Boolean =
      BottomSheetDragHandleView.a(`receiver` as BottomSheetDragHandleView, view, arguments)

  override fun run(canvas: Canvas) {
    when (branch) {
      16 -> MaskableFrameLayout.b(`receiver` as MaskableFrameLayout, canvas)
      else -> NavigationView.a(`receiver` as NavigationView, canvas)
    }
  }

  /**
   * Binary search seeks by FLAC sample number, so the microsecond time is converted with the
   * stream metadata.
   */
  override fun timeUsToTargetTime(timeUs: Long): Long {
    return (`receiver` as FlacStreamMetadata).getSampleNumber(timeUs)
  }

  /**
   * Each call gets its event listener from the helper, which is given the receiver listener and
   * the call.
   */
  override fun create(call: Call): EventListener =
      Util.a(`receiver` as EventListener, call)
}
