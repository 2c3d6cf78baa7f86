package androidx.compose.runtime

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.savedstate.serialization.SavedStateConfiguration

import app.chat3.ChatItem
import app.chat3.CommentVoteSent
import app.chat3.VoteCard

/**
 * Each kind expects its own types in first and second plus the two call arguments, all cast
 * unchecked.
 */
class DispatchingFunction2(val kind: Int, val first: Any?, val second: Any?) : nm.e_2<Any?, Any?, Any?> {

    override fun invoke(
        arg1: Any?,
        arg2: Any?
    ): Any? {
        return when (kind) {
            0 -> ComposerKt.b(first as RememberManager, second as SlotWriter, arg1 as Int?, arg2)
            1 -> SerializableSaverKt.b(first as kn.b_2<Any?>, second as SavedStateConfiguration, arg1 as SaverScope?, arg2)
            else -> {
                val onVote = first as nm.c<Any?, Any?>
                val item = second as ChatItem
                // Only VoteCard items can be voted on. The rating must be an Int and the comment a
                // String.
                val rating = arg1 as Int
                val comment = arg2 as String
                onVote.invoke(CommentVoteSent((item as VoteCard).id, rating, comment))
                Unit
            }
        }
    }
}
