package androidx.compose.runtime.snapshots

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.home2.HomeFragment
import kotlinx.coroutines.launch

/**
 * Fragment result listeners that R8 merged into one class under this name (it is the app's, not
 * Compose's). Kind 4 is the home screen's "new_card_fragment_request_key": once a new bonus card
 * is added, the client is fetched again and stored, so the screen's client state shows the card
 * and its bonuses. A failed fetch leaves the stored client as it was.
 */
class d_2(private val target: Any, private val kind: Int) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            4 -> {
                val fragment = target as HomeFragment
                fragment.lifecycleScope.launch {
                    runCatching { fragment.viewModel.clientRepository.refreshClient() }
                }
            }
            else -> throw IllegalStateException("d_2: no branch for kind $kind")
        }
    }
}
