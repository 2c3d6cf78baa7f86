package androidx.compose.runtime

import app.chat3.ChatItem
import app.chat3.CommentVoteSent
import app.chat3.VoteCard

/**
 * Each kind expects its own types in first and second plus the two call arguments, all cast
 * unchecked.
 */
class DispatchingFunction2(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {

    override fun invoke(
        arg1: Any?,
        arg2: Any?
    ): Any? {
        return when (kind) {
            // Kinds 0 and 1 (compose runtime and saveable internals) are built by no caller and
            // have no public counterpart; they are left out.
            else -> {
                val onVote = first as (Any?) -> Any?
                val item = second as ChatItem
                // Only VoteCard items can be voted on. The rating must be an Int and the comment a
                // String.
                val rating = arg1 as Int
                val comment = arg2 as String
                onVote.invoke(CommentVoteSent((item as VoteCard).messageId, rating, comment))
                Unit
            }
        }
    }
}
