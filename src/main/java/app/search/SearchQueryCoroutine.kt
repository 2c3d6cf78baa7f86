package app.search

import android.view.View
import com.cyroren.pz.databinding.SearchFragmentBinding
import kotlin.coroutines.Continuation

/**
 * Follows the typed text with the field's buttons: clear shows for any text, the microphone only
 * for an empty field where voice input is available.
 */
internal class SearchQueryCoroutine(
    private val fragment: SearchFragment,
    private val binding: SearchFragmentBinding,
    private val isVoiceInputAvailable: Boolean,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val text = value?.toString().orEmpty()
        binding.clearButton.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.voiceButton.visibility = if (text.isEmpty() && isVoiceInputAvailable) View.VISIBLE else View.GONE
    }
}
