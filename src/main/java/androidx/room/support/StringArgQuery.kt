/*
 * Turns one nullable string and a kind selector into a single-argument function whose work depends
 * on kind. Most kinds cast the argument to an androidx SQLiteConnection and prepare one fixed SQL
 * statement. They bind text to its placeholder, or to both placeholders for kind 4, then either
 * run a delete or map result rows into entity objects. Once prepared, the statement is closed in
 * finally whether stepping succeeds or throws. Kind 0 executes text as SQL, kinds 1 and 2 compare
 * it with an AnalyticsProperty key, and kind 13 merges it with a string argument. The caller must
 * pass a value of the type the chosen kind casts to, or a ClassCastException follows.
 */
package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.util.getColumnIndexOrThrow

import app.db.insert.SavedFileEntity
import app.inject.provider.FailSendingMessageEntity

import com.cyroren.pz.valueobject.Parameter

import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile


/**
 * text is both the SQL bind value and the operand for kinds 0, 1, 2 and 13. kind is fixed at
 * construction, so one instance performs the same operation on every call.
 */
class StringArgQuery(
    @JvmField val text: String?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for kinds 0 and 14, null for the delete kinds 3, 6, 7 and 12, and a Boolean for
     * kinds 1 and 2. Kinds 4, 5, 9, 10 and 11 return one entity or null. Kind 8, kind 15 and any
     * other kind return a list that may be empty.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // The non-null assertion throws NullPointerException when text is null. Otherwise the
        // string goes to execSQL as is, with no bound arguments.
        0 -> (value as SupportSQLiteDatabase).execSQL(text!!)

        // This is == on nullable values, so a null text matches only a null key.
        1 -> (value as AnalyticsProperty).key == text

        // This uses the same key comparison as kind 1, so both kinds give the same answer for the
        // same property.
        2 -> (value as AnalyticsProperty).key == text

        3 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Removes savedfile rows whose url equals text. The branch returns null however many
            // rows were deleted.
            val statement = connection.prepare("DELETE FROM savedfile WHERE url = ?")
            try {
                // Binding NULL makes url = ? false for every row under SQL comparison rules, so a
                // null text matches nothing here or in any other query in this class.
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                // One step runs the DELETE to completion; there are no result rows to read.
                statement.step()
                null
            } finally {
                // Closing in finally releases the prepared statement even when binding or stepping
                // throws.
                statement.close()
            }
        }

        4 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // The same text goes into both placeholders, so a row matches when either its url or
            // its localUri equals text.
            val statement = connection.prepare("SELECT * FROM savedfile WHERE url = ? OR localUri = ?")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                if (text == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, text)
                }
                // Column positions are looked up by name before stepping, because SELECT * leaves
                // their order to the table definition.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val localUriIndex = getColumnIndexOrThrow(statement, "localUri")
                val urlIndex = getColumnIndexOrThrow(statement, "url")
                // Only the first matching row is read, even if several match, and no ORDER BY
                // decides which one that is. When no row matches, the branch returns null.
                if (statement.step()) {
                    val _tmpId: kotlin.String?
                    if (statement.isNull(idIndex)) {
                        _tmpId = null
                    } else {
                        _tmpId = statement.getText(idIndex)
                    }
                    // id goes through the constructor, while localUri and url are assigned
                    // afterwards. A NULL column becomes null.
                    val _result: SavedFileEntity = SavedFileEntity(_tmpId)
                    if (statement.isNull(localUriIndex)) {
                        _result.localUri = null
                    } else {
                        _result.localUri = statement.getText(localUriIndex)
                    }
                    if (statement.isNull(urlIndex)) {
                        _result.url = null
                    } else {
                        _result.url = statement.getText(urlIndex)
                    }
                    _result
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        5 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // LIMIT 1 keeps at most one row, which matches the single step below.
            val statement = connection.prepare("SELECT * FROM bot_actions WHERE messageId = ? LIMIT 1")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                val messageIdIndex = getColumnIndexOrThrow(statement, "messageId")
                val conversationIdIndex = getColumnIndexOrThrow(statement, "conversationId")
                val actionsJsonIndex = getColumnIndexOrThrow(statement, "actionsJson")
                val createdIndex = getColumnIndexOrThrow(statement, "created")
                if (statement.step()) {
                    val _tmpMsgId: kotlin.String?
                    if (statement.isNull(messageIdIndex)) {
                        _tmpMsgId = null
                    } else {
                        _tmpMsgId = statement.getText(messageIdIndex)
                    }
                    val _tmpConvId: kotlin.String?
                    if (statement.isNull(conversationIdIndex)) {
                        _tmpConvId = null
                    } else {
                        _tmpConvId = statement.getText(conversationIdIndex)
                    }
                    val _tmpJson: kotlin.String?
                    if (statement.isNull(actionsJsonIndex)) {
                        _tmpJson = null
                    } else {
                        _tmpJson = statement.getText(actionsJsonIndex)
                    }
                    // created is read with getLong and no isNull check, unlike the three text
                    // columns, so it is handled as a non-null Long.
                    val _tmpCreated: kotlin.Long
                    _tmpCreated = statement.getLong(createdIndex)
                    val _result: io.jaldafen.android.data.db.messages.BotActionsEntity =
                        io.jaldafen.android.data.db.messages.BotActionsEntity(_tmpMsgId, _tmpConvId, _tmpJson, _tmpCreated)
                    _result
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        6 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Deletes the expirationmessage row with this id and returns null.
            val statement = connection.prepare("DELETE FROM expirationmessage WHERE id = ?")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                statement.step()
                null
            } finally {
                statement.close()
            }
        }

        7 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Deletes the failsendingmessage row with this id and returns null.
            val statement = connection.prepare("DELETE FROM failsendingmessage WHERE id = ?")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                statement.step()
                null
            } finally {
                statement.close()
            }
        }

        8 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Lists the failed messages of one conversation that are not being sent now.
            // inSendingProcess = 0 excludes rows where that column is NULL as well as rows holding
            // any non-zero value.
            val statement = connection.prepare("SELECT * FROM failsendingmessage WHERE conversationId = ? AND inSendingProcess = 0")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                // All sixteen column positions are resolved once, so each loop pass only reads by
                // index.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val randomIdIndex = getColumnIndexOrThrow(statement, "randomId")
                val conversationIdIndex = getColumnIndexOrThrow(statement, "conversationId")
                val createdIndex = getColumnIndexOrThrow(statement, "created")
                val bodyIndex = getColumnIndexOrThrow(statement, "body")
                val bodyJsonIndex = getColumnIndexOrThrow(statement, "bodyJson")
                val readIndex = getColumnIndexOrThrow(statement, "read")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val sentViaIndex = getColumnIndexOrThrow(statement, "sentVia")
                val firstIndex = getColumnIndexOrThrow(statement, "first")
                val directionIndex = getColumnIndexOrThrow(statement, "direction")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val replyTypeIndex = getColumnIndexOrThrow(statement, "replyType")
                val messageFromIndex = getColumnIndexOrThrow(statement, "messageFrom")
                val attachPathIndex = getColumnIndexOrThrow(statement, "attachPath")
                val inSendingProcessIndex = getColumnIndexOrThrow(statement, "inSendingProcess")
                // Rows are appended in the order step returns them. With no match the list stays
                // empty rather than becoming null.
                val _result: MutableList<FailSendingMessageEntity> = ArrayList<FailSendingMessageEntity>()
                while (statement.step()) {
                    val _tmpId: kotlin.String?
                    if (statement.isNull(idIndex)) {
                        _tmpId = null
                    } else {
                        _tmpId = statement.getText(idIndex)
                    }
                    val _item: FailSendingMessageEntity = FailSendingMessageEntity(_tmpId)
                    if (statement.isNull(randomIdIndex)) {
                        _item.randomId = null
                    } else {
                        _item.randomId = statement.getText(randomIdIndex)
                    }
                    if (statement.isNull(conversationIdIndex)) {
                        _item.conversationId = null
                    } else {
                        _item.conversationId = statement.getText(conversationIdIndex)
                    }
                    if (statement.isNull(createdIndex)) {
                        _item.created = null
                    } else {
                        // created is read as text here, not as a number.
                        _item.created = statement.getText(createdIndex)
                    }
                    if (statement.isNull(bodyIndex)) {
                        _item.body = null
                    } else {
                        _item.body = statement.getText(bodyIndex)
                    }
                    if (statement.isNull(bodyJsonIndex)) {
                        _item.bodyJson = null
                    } else {
                        _item.bodyJson = statement.getText(bodyJsonIndex)
                    }
                    // Integer flag columns become nullable Booleans with three states: NULL gives
                    // null, 0 gives false and any other value gives true, so a stored 2 becomes
                    // true.
                    val _tmp: kotlin.Int?
                    if (statement.isNull(readIndex)) {
                        _tmp = null
                    } else {
                        // toInt keeps only the low 32 bits, so a stored 4294967296 turns into 0
                        // and reads as false.
                        _tmp = statement.getLong(readIndex).toInt()
                    }
                    if (_tmp == null) {
                        _item.read = null
                    } else {
                        _item.read = _tmp != 0
                    }
                    if (statement.isNull(typeIndex)) {
                        _item.type = null
                    } else {
                        _item.type = statement.getText(typeIndex)
                    }
                    if (statement.isNull(sentViaIndex)) {
                        _item.sentVia = null
                    } else {
                        _item.sentVia = statement.getText(sentViaIndex)
                    }
                    // first uses the same three-state flag mapping as read.
                    val _tmp_1: kotlin.Int?
                    if (statement.isNull(firstIndex)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = statement.getLong(firstIndex).toInt()
                    }
                    if (_tmp_1 == null) {
                        _item.first = null
                    } else {
                        _item.first = _tmp_1 != 0
                    }
                    if (statement.isNull(directionIndex)) {
                        _item.direction = null
                    } else {
                        _item.direction = statement.getText(directionIndex)
                    }
                    if (statement.isNull(statusIndex)) {
                        _item.status = null
                    } else {
                        _item.status = statement.getText(statusIndex)
                    }
                    if (statement.isNull(replyTypeIndex)) {
                        _item.replyType = null
                    } else {
                        _item.replyType = statement.getText(replyTypeIndex)
                    }
                    if (statement.isNull(messageFromIndex)) {
                        _item.messageFrom = null
                    } else {
                        _item.messageFrom = statement.getText(messageFromIndex)
                    }
                    if (statement.isNull(attachPathIndex)) {
                        _item.attachPath = null
                    } else {
                        _item.attachPath = statement.getText(attachPathIndex)
                    }
                    // inSendingProcess goes through the same mapping. Given the WHERE clause,
                    // every returned row yields false.
                    val _tmp_2: kotlin.Int?
                    if (statement.isNull(inSendingProcessIndex)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = statement.getLong(inSendingProcessIndex).toInt()
                    }
                    if (_tmp_2 == null) {
                        _item.inSendingProcess = null
                    } else {
                        _item.inSendingProcess = _tmp_2 != 0
                    }
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }

        9 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Looks up a readmessage row by id and wraps only its id column. With no row the
            // result is null.
            val statement = connection.prepare("SELECT * FROM readmessage WHERE id = ?")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                val idIndex = getColumnIndexOrThrow(statement, "id")
                if (statement.step()) {
                    val _tmpId: kotlin.String?
                    if (statement.isNull(idIndex)) {
                        _tmpId = null
                    } else {
                        _tmpId = statement.getText(idIndex)
                    }
                    val _result: app.inject.provider.ReadMessageEntity =
                        app.inject.provider.ReadMessageEntity(_tmpId)
                    _result
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        10 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Does the same single-id lookup against SendingMessageToBroadcastReceiver, producing
            // a BroadcastMessageEntity.
            val statement = connection.prepare("SELECT * FROM SendingMessageToBroadcastReceiver WHERE id = ?")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                val idIndex = getColumnIndexOrThrow(statement, "id")
                if (statement.step()) {
                    val _tmpId: kotlin.String?
                    if (statement.isNull(idIndex)) {
                        _tmpId = null
                    } else {
                        _tmpId = statement.getText(idIndex)
                    }
                    val _result: app.inject.provider.BroadcastMessageEntity =
                        app.inject.provider.BroadcastMessageEntity(_tmpId)
                    _result
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        11 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Does the same single-id lookup against showedpush.
            val statement = connection.prepare("SELECT * FROM showedpush WHERE id = ?")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                val idIndex = getColumnIndexOrThrow(statement, "id")
                if (statement.step()) {
                    val _tmpId: kotlin.String?
                    if (statement.isNull(idIndex)) {
                        _tmpId = null
                    } else {
                        _tmpId = statement.getText(idIndex)
                    }
                    // The non-null assertion means a matching row with a NULL id throws
                    // NullPointerException instead of returning null. A missing row still returns
                    // null.
                    val _result: app.inject.provider.ShowedPush =
                        app.inject.provider.ShowedPush(_tmpId!!)
                    _result
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        12 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Deletes the popupdbentity row with this id and returns null.
            val statement = connection.prepare("DELETE FROM popupdbentity WHERE id=?")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                statement.step()
                null
            } finally {
                statement.close()
            }
        }

        13 -> {
            // Для пустой строки берём более длинную из двух, иначе объединяем text со строкой.
            val currentText: String = value as String
            // isBlank is true for empty and whitespace-only strings, so a value of three spaces
            // takes this path.
            if (currentText.isBlank()) {
                // text must be non-null on this path. For example, value "  " and text "abc" give
                // "abc" since 2 < 3, while value "    " and text "ab" keep the four spaces.
                if (currentText.length < text!!.length) {
                    text
                } else {
                    currentText
                }
            } else {
                // A non-blank value gets text in front of it: text "Hi " and value "there" give
                // "Hi there".
                text + currentText
            }
        }

        14 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Deletes last_success rows for the tag in text. Unlike the other delete kinds, this
            // branch returns Unit.
            val statement = connection.prepare("DELETE FROM last_success where tag = ?")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }

        15 -> {
            val connection = value as androidx.sqlite.SQLiteConnection
            // Selects active parameters with this key. The is_deleted = 0 filter means every
            // returned row maps to isDeleted false.
            val statement = connection.prepare("SELECT * FROM parameters WHERE `key` = ?  AND parameters.is_deleted = 0")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val keyIndex = getColumnIndexOrThrow(statement, "key")
                val valueIndex = getColumnIndexOrThrow(statement, "value")
                val isDeletedIndex = getColumnIndexOrThrow(statement, "is_deleted")
                val versionIndex = getColumnIndexOrThrow(statement, "version")
                val _result: MutableList<Parameter> = ArrayList()
                while (statement.step()) {
                    val _item: Parameter
                    val _tmpId: kotlin.Long
                    // id and is_deleted are read with getLong and no isNull check, so both are
                    // handled as non-null. version is nullable and stays null when the column is
                    // NULL.
                    _tmpId = statement.getLong(idIndex)
                    val _tmpKey: String?
                    if (statement.isNull(keyIndex)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = statement.getText(keyIndex)
                    }
                    val _tmpValue: String?
                    if (statement.isNull(valueIndex)) {
                        _tmpValue = null
                    } else {
                        _tmpValue = statement.getText(valueIndex)
                    }
                    val _tmpIsDeleted: kotlin.Boolean
                    val _tmp: kotlin.Int
                    _tmp = statement.getLong(isDeletedIndex).toInt()
                    _tmpIsDeleted = _tmp != 0
                    val _tmpVersion: kotlin.Long?
                    if (statement.isNull(versionIndex)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = statement.getLong(versionIndex)
                    }
                    // key must be non-null for the assertion to pass. A row can only match when
                    // key equals a non-null text, so every row this query returns has a key.
                    _item = Parameter(_tmpId, _tmpKey!!, _tmpValue, _tmpIsDeleted, _tmpVersion)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }

        else -> {
            // Any kind not listed above, including negative values, runs the same
            // active-parameters lookup as kind 15 and returns its list.
            val connection = value as androidx.sqlite.SQLiteConnection
            val statement = connection.prepare("SELECT * FROM parameters WHERE `key` = ?  AND parameters.is_deleted = 0")
            try {
                if (text == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, text)
                }
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val keyIndex = getColumnIndexOrThrow(statement, "key")
                val valueIndex = getColumnIndexOrThrow(statement, "value")
                val isDeletedIndex = getColumnIndexOrThrow(statement, "is_deleted")
                val versionIndex = getColumnIndexOrThrow(statement, "version")
                // The list stays empty when no active parameter has this key.
                val _result: MutableList<Parameter> = ArrayList()
                while (statement.step()) {
                    val _item: Parameter
                    val _tmpId: kotlin.Long
                    _tmpId = statement.getLong(idIndex)
                    val _tmpKey: String?
                    if (statement.isNull(keyIndex)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = statement.getText(keyIndex)
                    }
                    val _tmpValue: String?
                    if (statement.isNull(valueIndex)) {
                        _tmpValue = null
                    } else {
                        _tmpValue = statement.getText(valueIndex)
                    }
                    val _tmpIsDeleted: kotlin.Boolean
                    val _tmp: kotlin.Int
                    _tmp = statement.getLong(isDeletedIndex).toInt()
                    _tmpIsDeleted = _tmp != 0
                    val _tmpVersion: kotlin.Long?
                    if (statement.isNull(versionIndex)) {
                        _tmpVersion = null
                    } else {
                        _tmpVersion = statement.getLong(versionIndex)
                    }
                    // As in kind 15, the key assertion holds because only rows whose key equals
                    // the bound text reach this point.
                    _item = Parameter(_tmpId, _tmpKey!!, _tmpValue, _tmpIsDeleted, _tmpVersion)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }
    }
}
