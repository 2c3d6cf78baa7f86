package goodslist

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** A goods list's Compose state: ResumableTask case 23 turns each [query] into [items]. */
class GoodsListState {
    var query: Any? by mutableStateOf(null)
    var items: Any? by mutableStateOf(null)
}
