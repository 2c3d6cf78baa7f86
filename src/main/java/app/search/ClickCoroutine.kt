package app.search

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import app.sdk2.SdkAdapter
import app.ui4.UiElement
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import kotlin.coroutines.Continuation

/**
 * The screen's buttons: kind 2 opens the barcode scanner (the event is tracked first, so it is
 * recorded whether or not the navigation goes through), kind 3 starts voice input, whose result
 * ActivityResultDispatcher makes the query.
 */
internal class ClickCoroutine(
    private val fragment: SearchFragment,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                AnUtils.trackEvent(UiElement.uiItem010)
                fragment.navigate(SdkAdapter.newScanFragment(false))
            }
            else -> try {
                fragment.startActivityLauncher.launch(
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU")
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(fragment.activity, R.string.error_cant_run_speech_service, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
