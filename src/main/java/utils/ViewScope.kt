package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Runs [block] in the view's lifecycle scope, so it is cancelled with the view; [context] (if any) is added to the scope's. */
fun Fragment.launchInView(context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(context ?: EmptyCoroutineContext, block = block)
