package feed

import androidx.lifecycle.ViewModel
import com.cyroren.pz.valueobject.Story

/** The feed's stories, or null before they are loaded. */
class FeedViewModel : ViewModel() {
    var stories: List<Story>? = null
}
