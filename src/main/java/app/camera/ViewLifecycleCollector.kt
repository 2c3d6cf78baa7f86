package app.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.async.AppCoroutine
import kotlinx.coroutines.CoroutineScope

// Block that keeps the fragment's collector running while its view lifecycle is at least minState.
fun CartFragment.collectViewLifecycle(minState: Lifecycle.State): suspend CoroutineScope.() -> Unit = {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState, AppCoroutine(this@collectViewLifecycle, null, 28))
}
