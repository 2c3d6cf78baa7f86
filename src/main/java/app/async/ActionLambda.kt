/*
 * Runs one of two jobs behind a single-argument function, chosen by type. Type 3 takes the
 * argument as a SQLite connection and writes typeValue into inSendingProcess of the
 * failsendingmessage row whose id is typeExtra, then returns null. Any other type ignores the
 * argument and returns an IntOffset whose x is typeValue and whose y is the topY of the
 * FloatingAvatarData in typeExtra.
 */
package app.async

import androidx.compose.ui.unit.IntOffset
import androidx.sqlite.SQLiteConnection
import app.chat3.FloatingAvatarData

/**
 * Single-argument function whose work is chosen by [type].
 */
internal class ActionLambda(
    typeValue: Int,
    typeExtra: Any?,
    type: Int
) : (Any?) -> Any? {

    val type: Int
    val typeValue: Int
    val typeExtra: Any?

    init {
        this.type = type
        this.typeValue = typeValue
        this.typeExtra = typeExtra
    }

    /**
     * Takes typeExtra first and forwards the arguments reordered, so both argument orders build
     * the same object.
     */
    constructor(typeExtra: Any?, typeValue: Int, type: Int) : this(typeValue, typeExtra, type)

    override fun invoke(p1: Any?): Any? {
        val obj: Any?
        when (type) {
            3 -> {
                val id = typeExtra as String?
                val statement = (p1 as SQLiteConnection)
                    .prepare("UPDATE failsendingmessage SET inSendingProcess=? WHERE id = ?")
                val inSendingProcess = typeValue.toLong()
                try {
                    statement.bindLong(1, inSendingProcess)
                    // A null id binds SQL NULL, and because id = NULL never matches, no row is
                    // updated.
                    if (id == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, id)
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                obj = null
            }

            else -> {
                // For any type other than 3, typeExtra must be a FloatingAvatarData, or this cast
                // throws.
                val position = typeExtra as FloatingAvatarData
                val offset = IntOffset(
                    typeValue,
                    position.topY
                )
                obj = offset
            }
        }
        return obj
    }
}
