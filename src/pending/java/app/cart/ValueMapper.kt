package app.cart

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.room.RoomRawQuery
import androidx.room.TransactorKt
import androidx.room.TriggerBasedInvalidationTracker
import androidx.savedstate.serialization.SavedStateConfig_androidKt
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.utils.PreferenceUtils
import app.auth2.TokenFlowKt
import app.ui.conversation.ConversationRowKt
import collections.CollectionOpsKt
import com.cyroren.pz.valueobject.ItemDetailCheck
import com.cyroren.pz.valueobject.OrderCheckResponseStoreList
import com.cyroren.pz.valueobject.Store
import com.cyroren.pz.valueobject.Story
import com.google.android.gms.tasks.CancellationTokenSource
import conversation.ConversationInfo
import country.CountryEntity
import io.jaldafen.android.lib.network.responses.messages.ActionMessage

// Shared function object: `kind` selects which small mapping lambda runs.
class ValueMapper(val kind: Int) : Function1<Any, Any?> {
    /**
     * Each branch casts value to the type it expects, so a value of another type throws
     * ClassCastException; any kind outside 0 to 28 must be given a String.
     */
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                val result = CollectionOpsKt.collectStores(
                    (value as OrderCheckResponseStoreList).stores,
                )
                return result
            }
            // Ignores the input and always yields Unit.
            1 -> {
                val result = Unit
                return result
            }
            2 -> {
                // Fade-out runs from 0 to 200 ms and fade-in from 280 to 480 ms, so for 80 ms
                // neither content is visible. clip = false lets content draw outside its bounds
                // while the size animates.
                return ContentTransform(
                    fadeIn(
                        animationSpec = tween(
                            durationMillis = 200,
                            delayMillis = 280,
                        ),
                    ),
                    fadeOut(
                        animationSpec = tween(
                            durationMillis = 200,
                        ),
                    ),
                    sizeTransform = SizeTransform(
                        clip = false,
                    ),
                )
            }
            3 -> {
                // Same timings as kind 2, but the size change uses togetherWith's default
                // SizeTransform.
                return fadeIn(
                    animationSpec = tween(
                        durationMillis = 200,
                        delayMillis = 280,
                    ),
                ) togetherWith fadeOut(
                    animationSpec = tween(
                        durationMillis = 200,
                    ),
                )
            }
            4 -> {
                return GlobalSnapshot.a(
                    value,
                )
            }
            5 -> {
                return SnapshotKt.d(
                    value as SnapshotIdSet,
                )
            }
            6 -> {
                return RoomRawQuery.a(
                    value as SQLiteStatement,
                )
            }
            7 -> {
                return TransactorKt.a(
                    value as SQLiteStatement,
                )
            }
            8 -> {
                return TriggerBasedInvalidationTracker.c(
                    value as SQLiteStatement,
                )
            }
            9 -> {
                return SavedStateConfig_androidKt.a(
                    value as List<*>,
                )
            }
            10 -> {
                return PreferenceUtils.a(
                    value as Long?,
                )
            }
            11 -> {
                val result = Unit
                return result
            }
            12 -> {
                // Identity: hands the value back unchanged.
                return value
            }
            13 -> {
                val it = value as ItemDetailCheck
                // Negated so that, as an ascending key, favourites (false) come before the rest
                // (true).
                return !it.store.isFavorite
            }
            14 -> {
                val it = value as ItemDetailCheck
                // A missing distance becomes Double.MAX_VALUE, so, ascending, those stores go
                // after every known distance.
                return (it.store.distance ?: Double.MAX_VALUE)
            }
            15 -> {
                val it = value as ItemDetailCheck
                return it.amount
            }
            16 -> {
                val it = value as ItemDetailCheck
                return it.store.name
            }
            17 -> {
                val it = value as Store
                return (it.distance ?: Double.MAX_VALUE)
            }
            18 -> {
                val it = value as Store
                return it.name
            }
            19 -> {
                val it = value as Story
                return it.isView
            }
            20 -> {
                val it = value as Story
                // Negated to reverse the order: sort 5 becomes -5 and comes before sort 2 (-2)
                // ascending.
                return -it.sort
            }
            21 -> {
                val it = value as CharSequence
                // Always 500, whatever the text.
                return 500L
            }
            22 -> {
                val it = value as Int
                return it
            }
            23 -> {
                val it = value as CountryEntity
                return it.code
            }
            24 -> {
                val row = value as Throwable
                // Creates a fresh source and cancels it; the throwable does not affect the result.
                CancellationTokenSource().cancel()
                val result = Unit
                return result
            }
            25 -> {
                val it = value as ActionMessage
                // A null type becomes "?".
                return (it.type ?: "?")
            }
            26 -> {
                val it = value as Int
                // Unary minus applies before the truncating division: 7 gives -3 and -7 gives 3.
                return -it / 2
            }
            27 -> {
                val it = value as ConversationInfo
                val key = ConversationRowKt.conversationRowKey(it)
                return key
            }
            28 -> {
                val it = value as ConversationInfo
                val key = ConversationRowKt.conversationRowKey(it)
                return key
            }
            else -> return TokenFlowKt.refreshJwtTokenBlocking2(
                value as String,
            )
        }
    }
}
