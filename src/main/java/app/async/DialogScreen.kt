package app.async

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import dialogview.ConversationFragment

/**
 * Dialog Screen
 * 
 * Shows the conversation in a FragmentContainerView.
 * 
 * Lifecycle:
 * 1. Remember a unique container ID
 * 2. Remember a dispose effect, keyed on the fragment manager, that will hide the keyboard
 * 3. On dispose: hide keyboard
 *
 * @param conversationId The conversation ID to display
 * @param fragmentManager The fragment manager to use
 * @param modifier Compose modifier for layout
 */
@Composable
fun DialogScreen(
    conversationId: String,
    fragmentManager: FragmentManager,
    modifier: Modifier = Modifier
) {

    // Remembered so the container keeps the same id across recompositions; the onDispose lookup
    // finds the fragment by this id.
    val containerId = remember { View.generateViewId() }

    // Hide keyboard when leaving dialog
    val hideKeyboardEffect: DisposableEffectScope.() -> DisposableEffectResult = remember(fragmentManager) {
        {
            onDispose {
                // Applies any queued transaction first, so the lookup below sees the fragment that
                // is actually attached.
                fragmentManager.executePendingTransactions()
                // Only the fragment's root view is used, for its window token; with no fragment or
                // no view, nothing is hidden.
                val focusedView = fragmentManager.findFragmentById(containerId)?.view
                focusedView?.let { view ->
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    // Keyed on conversationId, so switching conversations disposes the old effect and hides the
    // keyboard before the next one starts.
    DisposableEffect(conversationId, hideKeyboardEffect)

    val factory = remember(conversationId, fragmentManager) {
        { context: Context ->
            val container = FragmentContainerView(context).apply {
                id = containerId
                tag = conversationId
                setLayoutParams(ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
            // Commits synchronously, so the fragment is attached before the container is returned;
            // allowing state loss keeps this from throwing after state has been saved.
            fragmentManager.beginTransaction()
                .replace(container.id, ConversationFragment.newInstance(conversationId))
                .commitNowAllowingStateLoss()
            container
        }
    }
    val update = remember(conversationId, fragmentManager) {
        { view: View ->
            if (view.tag != conversationId) {
                fragmentManager.beginTransaction()
                    .replace(view.id, ConversationFragment.newInstance(conversationId))
                    .commitNowAllowingStateLoss()
                view.tag = conversationId
            }
        }
    }
    AndroidView(

        modifier = modifier,
        factory = factory,
        update = update
    )
}
