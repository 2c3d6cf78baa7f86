/*
 * Computes where floating sender avatars sit beside a lazy chat list, returning at most one entry
 * per run of consecutive incoming items that share an avatar URL. Groups are found over the whole
 * item list, but positions come from the visible layout info, so a group that is partly off screen
 * still yields one avatar. Each avatar's bottom is measured up from the viewport end. It is pushed
 * above the group's last row and capped below its first row, and the avatar is dropped when it
 * falls outside the viewport.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyListState

/**
 * gap is the distance between an avatar's bottom and top values; typing indicator rows use
 * avatarInset, and every other row uses inset.
 */
internal class AvatarPositionsProvider(
    private val listState: LazyListState, private val items: List<ChatItem>, private val gap: Int,
    private val inset: Int, private val avatarInset: Int
) : Function0<List<FloatingAvatarData>> {
    override fun invoke(): List<FloatingAvatarData> {
        val layoutInfo = listState.layoutInfo
        val viewportEnd = layoutInfo.viewportEndOffset
        val visible = layoutInfo.visibleItemsInfo.map {
            ItemPosition(it.index, it.offset, it.size)
        }
        if (visible.isEmpty()) return emptyList()

        val byIndex = visible.associateBy { it.index }
        val minVisible = visible.minOf { it.index }
        val maxVisible = visible.maxOf { it.index }
        val minTop = inset
        val result = mutableListOf<FloatingAvatarData>()

        var i = 0
        // Each pass handles one group and then jumps past it; the row at i always matches its own
        // group, so i advances by at least one.
        while (i < items.size) {
            val item = items[i]
            val isIncoming = when (item) {
                is Message2 -> item.direction == MessageDirection.INCOMING
                is TypingIndicator -> true
                else -> false
            }
            if (!isIncoming) {
                i++
                continue
            }

            // A null URL groups with other null URLs, because the comparison below treats two
            // nulls as equal.
            val avatarUrl = when (item) {
                is Message2 -> item.sender?.avatarUrl
                is TypingIndicator -> item.avatarUrl
                else -> null
            }

            // Find group within ALL items, not just visible
            var groupEnd = i
            while (groupEnd < items.size) {
                val gi = items[groupEnd]
                val inGroup = when (gi) {
                    is Message2 -> gi.direction == MessageDirection.INCOMING
                    is TypingIndicator -> true
                    else -> false
                }
                if (!inGroup) break
                val ua = when (gi) {
                    is Message2 -> gi.sender?.avatarUrl
                    is TypingIndicator -> gi.avatarUrl
                    else -> null
                }
                if (ua != avatarUrl) break
                groupEnd++
            }
            // groupEnd overshoots by one, so step back to the inclusive last index; incoming A, A,
            // then B at 0 to 2 gives the group 0..1.
            groupEnd--

            // Skip if group entirely outside visible range
            if (groupEnd < minVisible || i > maxVisible) {
                i = groupEnd + 1
                continue
            }

            val lastPos = byIndex[groupEnd]
            // When the last row is off screen, Int.MIN_VALUE / 2 sinks this bound so minTop wins,
            // and halving keeps the added gap from overflowing.
            val minTopFromLast = lastPos?.let {
                val lastItem = items[groupEnd]
                val itemInset = if (lastItem is TypingIndicator) avatarInset else inset
                viewportEnd - (it.offset + it.size) + itemInset
            } ?: (Int.MIN_VALUE / 2)

            val maxTopFromFirst = byIndex[i]?.let {
                val itemInset = if (items[i] is TypingIndicator) avatarInset else inset
                viewportEnd - it.offset - itemInset
            }

            // Without the first item's position only the lower bound applies
            val bottom = maxOf(minTopFromLast + gap, minTop)
                .let { t -> if (maxTopFromFirst != null) minOf(maxTopFromFirst, t) else t }
            // Example: viewportEnd 1000, inset 16, gap 40, last row offset 800 size 100, first row
            // offset 600. That gives 116 from the last row, bottom max(156, 16)=156, under the
            // 384 cap, so top 116.
            val top = bottom - gap

            // Only avatars whose span overlaps 0 to viewportEnd are emitted.
            if (bottom > 0 && top < viewportEnd) {
                val id = when (val it = items[i]) {
                    is Message2 -> "avatar_${it.messageId}"
                    is TypingIndicator -> "avatar_typing"
                    else -> "avatar_$i"
                }
                result.add(FloatingAvatarData(id, avatarUrl, top))
            }

            i = groupEnd + 1
        }
        return result
    }
}
