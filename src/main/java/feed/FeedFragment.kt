package feed

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/** The feed screen; ResumableTask case 14 opens its stories at a position through [storiesLauncher]. */
class FeedFragment : Fragment() {
    private val model: FeedViewModel by viewModels()

    val storiesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    fun viewModel(): FeedViewModel = model
}
