/*
 * Runs one of 29 fixed behaviours, chosen by the integer `$id` given at construction, each time
 * invoke is called with a single argument. Most branches take a SQLiteConnection, prepare one SQL
 * statement, step through its rows, map columns into an entity, a list or a scalar, and close the
 * statement in a finally block so a throwing read still releases it. Other branches build a
 * kotlinx.serialization descriptor, format a map entry or a byte as text, test for null, or only
 * cast their argument and return Unit. The argument must match the type its branch casts to, or
 * the cast throws. No state is kept between calls apart from `$id`.
 */
package app.database

import androidx.compose.ui.layout.Placeable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.inject.provider.ConversationEntity
import app.inject.provider.FailSendingMessageEntity
import app.core.net.PopUpDbEntity
import app.trigger.db.TriggerDbEntity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.cyroren.pz.valueobject.AppealType
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Client
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import spay.sdk.api.InitializationResult
import ui.image.PainterProvider
import java.util.Arrays

/**
 * Each instance is tied to one branch for its whole life, because `$id` is a val, and two
 * instances with the same id behave alike. Implementing Function1<Any?, Any?> lets an instance be
 * passed wherever a one-argument function is expected. The caller must know which argument type
 * each id needs and which result type it returns.
 */
class DatabaseQuery(
  @JvmField val `$id`: Int
  ) : Function1<Any?, Any?> {
  /**
   * Depending on `$id`, the result is Unit, null, a String, a Boolean, a Long, an entity, a list
   * or the argument itself, so the caller must cast it back. Statement-based branches let
   * exceptions from prepare, step or column lookup propagate, but only after the statement is
   * closed.
   */
  public override operator fun invoke(p1: Any?): Any? {
      when (`$id`) {
      0 -> {
        // Builds a class-like descriptor for JSON elements. The builder assigns element indices in
        // call order, so JsonPrimitive is 0 and JsonArray is 4. Reordering these calls would
        // change those indices.
        p1 as ClassSerialDescriptorBuilder
        // Registers five names on p1. Each name is paired with its own n_2, which computes the
        // element's descriptor on first use.
        p1.element("JsonPrimitive", n_2 { JsonPrimitive.serializer().descriptor })
        p1.element("JsonNull", n_2 { JsonNull.serializer().descriptor })
        // JsonLiteral gets no serializer lookup here. Instead a primitive STRING descriptor is
        // created directly under that fully qualified serial name.
        p1.element("JsonLiteral", n_2 { PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING) })
        p1.element("JsonObject", n_2 { JsonObject.serializer().descriptor })
        p1.element("JsonArray", n_2 { JsonArray.serializer().descriptor })
        return Unit
      }
      1 -> {
        // The cast checks only that p1 is a Map.Entry. The String and JsonElement types are
        // checked when key and value are read into typed locals on the next two lines.
        p1 as Map.Entry<String, JsonElement>
        val key: String = p1.key
        val `value`: JsonElement = p1.value
        val sb: StringBuilder = StringBuilder()
        // The key is written quoted, as a JSON string. Then ":" and the value's string form follow.
        sb.append(JsonPrimitive(key).toString())
        // Example: key a with value JsonPrimitive(1) gives "a":1, and key a with
        // JsonPrimitive("x") gives "a":"x". The value keeps its own JSON form, so a nested object
        // or array appears as JSON text.
        return sb.append(":")
        .append(`value`)
        .toString()
      }
      2 -> {
        // Does nothing beyond the cast. A null or a value of another type makes the cast throw;
        // otherwise it returns Unit.
        p1 as Placeable.PlacementScope
        return Unit
      }
      3 -> {
        p1 as PainterProvider
        // Identity branch: returns the very PainterProvider instance it received, once the cast
        // succeeds.
        return p1
      }
      4 -> {
        // Cast-only branch, like branch 6. A non-Int or null argument throws at the cast; any Int
        // returns Unit.
        p1 as Int
        return Unit
      }
      5 -> {
        p1 as Byte
        // Produces two lowercase hex digits, zero-padded. For a Byte, %x adds 256 to negative
        // values, so 10 gives 0a, 127 gives 7f and -1 gives ff. Arrays.copyOf of the one-element
        // array passes the byte as the single format argument.
        return String.format("%02x", *Arrays.copyOf(arrayOf<Any>(p1), 1))
      }
      6 -> {
        // Cast-only branch, the same as branch 4.
        p1 as Int
        return Unit
      }
      7 -> {
        // Cast-only branch for a CalendarDay; the result is Unit.
        p1 as CalendarDay
        return Unit
      }
      8 -> {
        p1 as SQLiteConnection
        // Keeps only rows whose messageId appears among the messageIds of the newest rows by
        // created, up to the bound limit. Example: with 350 rows and distinct messageIds, the 300
        // newest stay and the 50 oldest are deleted. With 300 or fewer rows, nothing is removed.
        val _sql: String =
            "DELETE FROM bot_actions WHERE messageId NOT IN (SELECT messageId FROM bot_actions ORDER BY created DESC LIMIT ?)"
        // The prepared statement holds native resources, so every path below reaches the close in
        // finally.
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _argIndex: Int = 1
          // Bind indices start at 1, so the single ? placeholder is index 1.
          _stmt.bindLong(index = _argIndex, value = 300L)
          // A DELETE yields no rows, so one step runs it to completion. The step result is not
          // needed.
          _stmt.step()
        }
         finally {
          _stmt.close()
        }
        // Returns null rather than Unit; branch 26, also a DELETE, returns Unit.
        return null
      }
      9 -> {
        p1 as SQLiteConnection
        // Maps only the id column of each expirationmessage row into a ConversationEntity. Any
        // other columns in the table are ignored.
        val _sql: String = "SELECT * FROM expirationmessage"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          // The column index is resolved by name once, before stepping. A result set without an id
          // column throws here, before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _result: MutableList<ConversationEntity> = mutableListOf<ConversationEntity>()
          // step returns true while a row is available, so an empty table yields an empty list
          // rather than null.
          while (_stmt.step()) {
            val _item: ConversationEntity
            val _tmpId: String?
            if (_stmt.isNull(index = _columnIndexOfId)) {
              _tmpId = null
            }
             else {
              _tmpId = _stmt.getText(index = _columnIndexOfId)
            }
            _item = ConversationEntity(_tmpId)
            _result.add(_item)
          }
          // The finally block still runs after this return, so the statement is closed before the
          // list reaches the caller.
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      10 -> {
        p1 as SQLiteConnection
        // Only rows whose inSendingProcess is exactly 0 match. So every returned item gets
        // inSendingProcess false, never null or true.
        val _sql: String = "SELECT * FROM failsendingmessage WHERE inSendingProcess = 0"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          // All sixteen column indices are resolved before the loop. One missing column makes the
          // whole call throw without returning any rows.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfRandomId: Int = getColumnIndexOrThrow(_stmt, "randomId")
          val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversationId")
          val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
          val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
          val _columnIndexOfBodyJson: Int = getColumnIndexOrThrow(_stmt, "bodyJson")
          val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfSentVia: Int = getColumnIndexOrThrow(_stmt, "sentVia")
          val _columnIndexOfFirst: Int = getColumnIndexOrThrow(_stmt, "first")
          val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfReplyType: Int = getColumnIndexOrThrow(_stmt, "replyType")
          val _columnIndexOfMessageFrom: Int = getColumnIndexOrThrow(_stmt, "messageFrom")
          val _columnIndexOfAttachPath: Int = getColumnIndexOrThrow(_stmt, "attachPath")
          val _columnIndexOfInSendingProcess: Int = getColumnIndexOrThrow(_stmt, "inSendingProcess")
          val _result: MutableList<FailSendingMessageEntity> = mutableListOf<FailSendingMessageEntity>()
          while (_stmt.step()) {
            val _item: FailSendingMessageEntity
            val _tmpId: String?
            if (_stmt.isNull(index = _columnIndexOfId)) {
              _tmpId = null
            }
             else {
              _tmpId = _stmt.getText(index = _columnIndexOfId)
            }
            // Only id goes through the constructor. Every other column is assigned to a settable
            // property afterwards, so each field keeps null when its column is NULL.
            _item = FailSendingMessageEntity(_tmpId)
            if (_stmt.isNull(index = _columnIndexOfRandomId)) {
              _item.randomId = null
            }
             else {
              _item.randomId = _stmt.getText(index = _columnIndexOfRandomId)
            }
            if (_stmt.isNull(index = _columnIndexOfConversationId)) {
              _item.conversationId = null
            }
             else {
              _item.conversationId = _stmt.getText(index = _columnIndexOfConversationId)
            }
            if (_stmt.isNull(index = _columnIndexOfCreated)) {
              _item.created = null
            }
             else {
              _item.created = _stmt.getText(index = _columnIndexOfCreated)
            }
            if (_stmt.isNull(index = _columnIndexOfBody)) {
              _item.body = null
            }
             else {
              _item.body = _stmt.getText(index = _columnIndexOfBody)
            }
            if (_stmt.isNull(index = _columnIndexOfBodyJson)) {
              _item.bodyJson = null
            }
             else {
              _item.bodyJson = _stmt.getText(index = _columnIndexOfBodyJson)
            }
            val _tmp: Int?
            if (_stmt.isNull(index = _columnIndexOfRead)) {
              _tmp = null
            }
             else {
              // toInt keeps only the low 32 bits. That changes nothing for 0 and 1, but 4294967296
              // would become 0 and so false.
              _tmp = _stmt.getLong(index = _columnIndexOfRead).toInt()
            }
            _item.read = _tmp?.let {
                it != 0
            }
            if (_stmt.isNull(index = _columnIndexOfType)) {
              _item.type = null
            }
             else {
              _item.type = _stmt.getText(index = _columnIndexOfType)
            }
            if (_stmt.isNull(index = _columnIndexOfSentVia)) {
              _item.sentVia = null
            }
             else {
              _item.sentVia = _stmt.getText(index = _columnIndexOfSentVia)
            }
            val _tmp_1: Int?
            if (_stmt.isNull(index = _columnIndexOfFirst)) {
              _tmp_1 = null
            }
             else {
              _tmp_1 = _stmt.getLong(index = _columnIndexOfFirst).toInt()
            }
            _item.first = _tmp_1?.let {
                it != 0
            }
            if (_stmt.isNull(index = _columnIndexOfDirection)) {
              _item.direction = null
            }
             else {
              _item.direction = _stmt.getText(index = _columnIndexOfDirection)
            }
            if (_stmt.isNull(index = _columnIndexOfStatus)) {
              _item.status = null
            }
             else {
              _item.status = _stmt.getText(index = _columnIndexOfStatus)
            }
            if (_stmt.isNull(index = _columnIndexOfReplyType)) {
              _item.replyType = null
            }
             else {
              _item.replyType = _stmt.getText(index = _columnIndexOfReplyType)
            }
            if (_stmt.isNull(index = _columnIndexOfMessageFrom)) {
              _item.messageFrom = null
            }
             else {
              _item.messageFrom = _stmt.getText(index = _columnIndexOfMessageFrom)
            }
            if (_stmt.isNull(index = _columnIndexOfAttachPath)) {
              _item.attachPath = null
            }
             else {
              _item.attachPath = _stmt.getText(index = _columnIndexOfAttachPath)
            }
            val _tmp_2: Int?
            if (_stmt.isNull(index = _columnIndexOfInSendingProcess)) {
              _tmp_2 = null
            }
             else {
              _tmp_2 = _stmt.getLong(index = _columnIndexOfInSendingProcess).toInt()
            }
            _item.inSendingProcess = _tmp_2?.let {
                it != 0
            }
            // Rows are added in the order SQLite returns them. The query has no ORDER BY, so no
            // particular order is guaranteed.
            _result.add(_item)
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      11 -> {
        // True only for a null argument. Any non-null value of any type gives false, and no cast
        // is done.
        return p1 == null
      }
      12 -> {
        p1 as InitializationResult
        // Cast-only branch for an InitializationResult; the result is Unit.
        return Unit
      }
      13 -> {
        p1 as SQLiteConnection
        // Reads every popupdbentity row. id, state, bodyJson and backgroundColor are passed with
        // !!, so a NULL in any of them throws and the whole list is lost after the statement is
        // closed.
        val _sql: String = "SELECT * FROM popupdbentity"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
          val _columnIndexOfBodyJson: Int = getColumnIndexOrThrow(_stmt, "bodyJson")
          val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
          val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "backgroundColor")
          val _result: MutableList<PopUpDbEntity> = mutableListOf<PopUpDbEntity>()
          while (_stmt.step()) {
            val _item: PopUpDbEntity
            val _tmpId: String?
            if (_stmt.isNull(index = _columnIndexOfId)) {
              _tmpId = null
            }
             else {
              _tmpId = _stmt.getText(index = _columnIndexOfId)
            }
            val _tmpState: String?
            if (_stmt.isNull(index = _columnIndexOfState)) {
              _tmpState = null
            }
             else {
              _tmpState = _stmt.getText(index = _columnIndexOfState)
            }
            val _tmpBodyJson: String?
            if (_stmt.isNull(index = _columnIndexOfBodyJson)) {
              _tmpBodyJson = null
            }
             else {
              _tmpBodyJson = _stmt.getText(index = _columnIndexOfBodyJson)
            }
            val _tmpExpirationTime: Long
            // There is no null check here. SQLite reads a NULL integer as 0, so a NULL
            // expirationTime becomes 0L instead of throwing.
            _tmpExpirationTime = _stmt.getLong(index = _columnIndexOfExpirationTime)
            val _tmpBackgroundColor: String?
            if (_stmt.isNull(index = _columnIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null
            }
             else {
              _tmpBackgroundColor = _stmt.getText(index = _columnIndexOfBackgroundColor)
            }
            // The arguments are named, so each column value reaches the field of its name.
            _item =
                PopUpDbEntity(expirationTime = _tmpExpirationTime, id = _tmpId!!, state = _tmpState!!, bodyJson = _tmpBodyJson!!, backgroundColor = _tmpBackgroundColor!!)
            _result.add(_item)
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      14 -> {
        p1 as SQLiteConnection
        // Same query and mapping as branch 13. For the same table contents, the two branches
        // return equal lists.
        val _sql: String = "SELECT * FROM popupdbentity"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
          val _columnIndexOfBodyJson: Int = getColumnIndexOrThrow(_stmt, "bodyJson")
          val _columnIndexOfExpirationTime: Int = getColumnIndexOrThrow(_stmt, "expirationTime")
          val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "backgroundColor")
          val _result: MutableList<PopUpDbEntity> = mutableListOf<PopUpDbEntity>()
          while (_stmt.step()) {
            val _item: PopUpDbEntity
            val _tmpId: String?
            if (_stmt.isNull(index = _columnIndexOfId)) {
              _tmpId = null
            }
             else {
              _tmpId = _stmt.getText(index = _columnIndexOfId)
            }
            val _tmpState: String?
            if (_stmt.isNull(index = _columnIndexOfState)) {
              _tmpState = null
            }
             else {
              _tmpState = _stmt.getText(index = _columnIndexOfState)
            }
            val _tmpBodyJson: String?
            if (_stmt.isNull(index = _columnIndexOfBodyJson)) {
              _tmpBodyJson = null
            }
             else {
              _tmpBodyJson = _stmt.getText(index = _columnIndexOfBodyJson)
            }
            val _tmpExpirationTime: Long
            // As in branch 13, a NULL expirationTime reads as 0L.
            _tmpExpirationTime = _stmt.getLong(index = _columnIndexOfExpirationTime)
            val _tmpBackgroundColor: String?
            if (_stmt.isNull(index = _columnIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null
            }
             else {
              _tmpBackgroundColor = _stmt.getText(index = _columnIndexOfBackgroundColor)
            }
            // Named arguments, as in the other popupdbentity read.
            _item =
                PopUpDbEntity(expirationTime = _tmpExpirationTime, id = _tmpId!!, state = _tmpState!!, bodyJson = _tmpBodyJson!!, backgroundColor = _tmpBackgroundColor!!)
            _result.add(_item)
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      15 -> {
        p1 as SQLiteConnection
        // Reads all trigger rows in the order SQLite returns them. id, url and comparison are
        // passed with !!, so a NULL in any of them throws.
        val _sql: String = "SELECT * FROM triggerdbentity"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfComparison: Int = getColumnIndexOrThrow(_stmt, "comparison")
          val _result: MutableList<TriggerDbEntity> = mutableListOf<TriggerDbEntity>()
          while (_stmt.step()) {
            val _item: TriggerDbEntity
            val _tmpId: String?
            if (_stmt.isNull(index = _columnIndexOfId)) {
              _tmpId = null
            }
             else {
              _tmpId = _stmt.getText(index = _columnIndexOfId)
            }
            val _tmpKind: Int
            // kind is read with no null check, so NULL becomes 0. toInt keeps the low 32 bits, so
            // a stored 4294967297 would become 1.
            _tmpKind = _stmt.getLong(index = _columnIndexOfKind).toInt()
            val _tmpUrl: String?
            if (_stmt.isNull(index = _columnIndexOfUrl)) {
              _tmpUrl = null
            }
             else {
              _tmpUrl = _stmt.getText(index = _columnIndexOfUrl)
            }
            val _tmpComparison: String?
            if (_stmt.isNull(index = _columnIndexOfComparison)) {
              _tmpComparison = null
            }
             else {
              _tmpComparison = _stmt.getText(index = _columnIndexOfComparison)
            }
            // Positional arguments: the order id, kind, url, comparison must match
            // TriggerDbEntity's constructor parameters.
            _item = TriggerDbEntity(_tmpId!!,_tmpKind,_tmpUrl!!,_tmpComparison!!)
            _result.add(_item)
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      16 -> {
        p1 as SQLiteConnection
        // There is no WHERE clause, so every trigger row is removed. Branch 15 returns an empty
        // list afterwards.
        val _sql: String = "DELETE FROM triggerdbentity"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          _stmt.step()
        }
         finally {
          _stmt.close()
        }
        // Returns null, like branch 8.
        return null
      }
      17 -> {
        p1 as Map.Entry<*, *>
        // Unlike branch 1, nothing is quoted. Key a with value 1 gives a:1, and a null key or
        // value prints as the text null.
        return "${p1.key}:${p1.value}"
      }
      18 -> {
        // Cast-only branch for a String; a null or non-String argument throws.
        p1 as String
        return Unit
      }
      19 -> {
        p1 as SQLiteConnection
        // Selects a single column, so the column index is 0 and no lookup by name is needed.
        val _sql: String = "SELECT id FROM app_message"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _result: MutableList<Long?> = mutableListOf<Long?>()
          while (_stmt.step()) {
            val _item: Long?
            if (_stmt.isNull(index = 0)) {
              _item = null
            }
             else {
              _item = _stmt.getLong(index = 0)
            }
            _result.add(_item)
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      20 -> {
        p1 as SQLiteConnection
        val _sql: String =
            "SELECT * FROM appeal_types WHERE appeal_types.is_deleted == 0 ORDER BY appeal_types.id ASC"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
          val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
          val _result: MutableList<AppealType> = mutableListOf<AppealType>()
          while (_stmt.step()) {
            val _item: AppealType
            val _tmpId: Long
            // id is read with no null check, so a NULL id would read as 0.
            _tmpId = _stmt.getLong(index = _columnIndexOfId)
            val _tmpTitle: String?
            if (_stmt.isNull(index = _columnIndexOfTitle)) {
              _tmpTitle = null
            }
             else {
              _tmpTitle = _stmt.getText(index = _columnIndexOfTitle)
            }
            val _tmpDescription: String?
            if (_stmt.isNull(index = _columnIndexOfDescription)) {
              _tmpDescription = null
            }
             else {
              _tmpDescription = _stmt.getText(index = _columnIndexOfDescription)
            }
            val _tmpEmail: String?
            if (_stmt.isNull(index = _columnIndexOfEmail)) {
              _tmpEmail = null
            }
             else {
              _tmpEmail = _stmt.getText(index = _columnIndexOfEmail)
            }
            val _tmpVersion: Long?
            if (_stmt.isNull(index = _columnIndexOfVersion)) {
              _tmpVersion = null
            }
             else {
              _tmpVersion = _stmt.getLong(index = _columnIndexOfVersion)
            }
            val _tmpIsDeleted: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(index = _columnIndexOfIsDeleted).toInt()
            _tmpIsDeleted = _tmp != 0
            // title and description are passed with !!, so a NULL in either throws; email and
            // version may stay null. Arguments are positional and must match AppealType's
            // constructor order.
            _item =
                AppealType(_tmpId,_tmpTitle!!,_tmpDescription!!,_tmpEmail,_tmpVersion,_tmpIsDeleted)
            _result.add(_item)
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      21 -> {
        p1 as SQLiteConnection
        // MAX over an empty table still returns one row holding NULL, so the isNull check gives
        // null. With versions 3 and 7 stored, the result is 7.
        val _sql: String = "SELECT MAX(version) FROM appeal_types"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _result: Long?
          if (_stmt.step()) {
            val _tmp: Long?
            if (_stmt.isNull(index = 0)) {
              _tmp = null
            }
             else {
              _tmp = _stmt.getLong(index = 0)
            }
            _result = _tmp
          }
           else {
            // An aggregate query always yields one row, so in practice this no-row path is not
            // taken. An empty table instead returns null through the isNull check.
            _result = null
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      22 -> {
        p1 as SQLiteConnection
        // Returns the id of one new_current_city row, or null when the table is empty. There is no
        // ORDER BY, so when several rows exist SQLite decides which one LIMIT 1 returns.
        val _sql: String = "SELECT new_current_city.id FROM new_current_city LIMIT 1"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _result: Long?
          if (_stmt.step()) {
            val _tmp: Long?
            if (_stmt.isNull(index = 0)) {
              _tmp = null
            }
             else {
              _tmp = _stmt.getLong(index = 0)
            }
            _result = _tmp
          }
           else {
            _result = null
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      23 -> {
        p1 as SQLiteConnection
        // Returns null when the table is empty. Otherwise it maps a single row to a City.
        val _sql: String = "SELECT * FROM new_current_city LIMIT 1"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
          val _columnIndexOfIsShowBonusProgramm: Int =
              getColumnIndexOrThrow(_stmt, "is_show_bonus_programm")
          val _columnIndexOfIsAvailableChat: Int = getColumnIndexOrThrow(_stmt, "is_available_chat")
          val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
          val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
          val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
          val _result: City?
          if (_stmt.step()) {
            val _tmpId: Long
            _tmpId = _stmt.getLong(index = _columnIndexOfId)
            val _tmpName: String?
            if (_stmt.isNull(index = _columnIndexOfName)) {
              _tmpName = null
            }
             else {
              _tmpName = _stmt.getText(index = _columnIndexOfName)
            }
            val _tmpTimezone: Long
            // timezone and is_show_bonus_programm are read with no null check, so NULL becomes 0,
            // and for the flag that means false. is_available_chat can stay null.
            _tmpTimezone = _stmt.getLong(index = _columnIndexOfTimezone)
            val _tmpIsShowBonusProgramm: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(index = _columnIndexOfIsShowBonusProgramm).toInt()
            _tmpIsShowBonusProgramm = _tmp != 0
            val _tmpIsAvailableChat: Boolean?
            val _tmp_1: Int?
            if (_stmt.isNull(index = _columnIndexOfIsAvailableChat)) {
              _tmp_1 = null
            }
             else {
              _tmp_1 = _stmt.getLong(index = _columnIndexOfIsAvailableChat).toInt()
            }
            _tmpIsAvailableChat = _tmp_1?.let {
                it != 0
            }
            val _tmpLatitude: Double?
            if (_stmt.isNull(index = _columnIndexOfLatitude)) {
              _tmpLatitude = null
            }
             else {
              _tmpLatitude = _stmt.getDouble(index = _columnIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_stmt.isNull(index = _columnIndexOfLongitude)) {
              _tmpLongitude = null
            }
             else {
              _tmpLongitude = _stmt.getDouble(index = _columnIndexOfLongitude)
            }
            val _tmpPhone: String?
            if (_stmt.isNull(index = _columnIndexOfPhone)) {
              _tmpPhone = null
            }
             else {
              _tmpPhone = _stmt.getText(index = _columnIndexOfPhone)
            }
            // name is the only field passed with !!, so a NULL name throws. The eight positional
            // arguments must match City's constructor order.
            _result =
                City(_tmpId,_tmpName!!,_tmpTimezone,_tmpIsShowBonusProgramm,_tmpIsAvailableChat,_tmpLatitude,_tmpLongitude,_tmpPhone)
          }
           else {
            _result = null
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      24 -> {
        p1 as SQLiteConnection
        // Same query and result as branch 22.
        val _sql: String = "SELECT new_current_city.id FROM new_current_city LIMIT 1"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _result: Long?
          if (_stmt.step()) {
            val _tmp: Long?
            if (_stmt.isNull(index = 0)) {
              _tmp = null
            }
             else {
              _tmp = _stmt.getLong(index = 0)
            }
            _result = _tmp
          }
           else {
            _result = null
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      25 -> {
        p1 as SQLiteConnection
        // Same query and mapping as branch 23.
        val _sql: String = "SELECT * FROM new_current_city LIMIT 1"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
          val _columnIndexOfIsShowBonusProgramm: Int = getColumnIndexOrThrow(_stmt,
              "is_show_bonus_programm")
          val _columnIndexOfIsAvailableChat: Int = getColumnIndexOrThrow(_stmt,
              "is_available_chat")
          val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
          val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
          val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
          val _result: City?
          if (_stmt.step()) {
            val _tmpId: Long
            _tmpId = _stmt.getLong(index = _columnIndexOfId)
            val _tmpName: String?
            if (_stmt.isNull(index = _columnIndexOfName)) {
              _tmpName = null
            }
             else {
              _tmpName = _stmt.getText(index = _columnIndexOfName)
            }
            val _tmpTimezone: Long
            _tmpTimezone = _stmt.getLong(index = _columnIndexOfTimezone)
            val _tmpIsShowBonusProgramm: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(index = _columnIndexOfIsShowBonusProgramm).toInt()
            _tmpIsShowBonusProgramm = _tmp != 0
            val _tmpIsAvailableChat: Boolean?
            val _tmp_1: Int?
            if (_stmt.isNull(index = _columnIndexOfIsAvailableChat)) {
              _tmp_1 = null
            }
             else {
              _tmp_1 = _stmt.getLong(index = _columnIndexOfIsAvailableChat).toInt()
            }
            _tmpIsAvailableChat = _tmp_1?.let {
                it != 0
            }
            val _tmpLatitude: Double?
            if (_stmt.isNull(index = _columnIndexOfLatitude)) {
              _tmpLatitude = null
            }
             else {
              _tmpLatitude = _stmt.getDouble(index = _columnIndexOfLatitude)
            }
            val _tmpLongitude: Double?
            if (_stmt.isNull(index = _columnIndexOfLongitude)) {
              _tmpLongitude = null
            }
             else {
              _tmpLongitude = _stmt.getDouble(index = _columnIndexOfLongitude)
            }
            val _tmpPhone: String?
            if (_stmt.isNull(index = _columnIndexOfPhone)) {
              _tmpPhone = null
            }
             else {
              _tmpPhone = _stmt.getText(index = _columnIndexOfPhone)
            }
            _result =
                City(_tmpId,_tmpName!!,_tmpTimezone,_tmpIsShowBonusProgramm,_tmpIsAvailableChat,_tmpLatitude,_tmpLongitude,_tmpPhone)
          }
           else {
            _result = null
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      26 -> {
        p1 as SQLiteConnection
        // Removes every new_current_city row. Afterwards, branches 22 to 25 return null.
        val _sql: String = "DELETE FROM new_current_city"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          _stmt.step()
        }
         finally {
          _stmt.close()
        }
        // Returns Unit, whereas the DELETE branches 8 and 16 return null.
        return Unit
      }
      27 -> {
        p1 as SQLiteConnection
        // Reads one client row, or returns null when the table is empty. phone is the only field
        // passed with !!, so a NULL phone throws while a NULL name is kept.
        val _sql: String = "SELECT * FROM client LIMIT 1"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
          val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birth_date")
          val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
          val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
          val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "card_number")
          val _columnIndexOfCardType: Int = getColumnIndexOrThrow(_stmt, "card_type")
          val _columnIndexOfBonuses: Int = getColumnIndexOrThrow(_stmt, "bonuses")
          val _columnIndexOfIsBlockOrdersPush: Int =
              getColumnIndexOrThrow(_stmt, "is_block_orders_push")
          val _columnIndexOfIsBlockAdvertPush: Int =
              getColumnIndexOrThrow(_stmt, "is_block_advert_push")
          val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
          val _columnIndexOfProfileType: Int = getColumnIndexOrThrow(_stmt, "profile_type")
          val _columnIndexOfEmailConfirmed: Int = getColumnIndexOrThrow(_stmt, "email_confirmed")
          val _result: Client?
          if (_stmt.step()) {
            val _tmpId: Long
            _tmpId = _stmt.getLong(index = _columnIndexOfId)
            val _tmpName: String?
            if (_stmt.isNull(index = _columnIndexOfName)) {
              _tmpName = null
            }
             else {
              _tmpName = _stmt.getText(index = _columnIndexOfName)
            }
            val _tmpPhone: String?
            if (_stmt.isNull(index = _columnIndexOfPhone)) {
              _tmpPhone = null
            }
             else {
              _tmpPhone = _stmt.getText(index = _columnIndexOfPhone)
            }
            val _tmpEmail: String?
            if (_stmt.isNull(index = _columnIndexOfEmail)) {
              _tmpEmail = null
            }
             else {
              _tmpEmail = _stmt.getText(index = _columnIndexOfEmail)
            }
            val _tmpBirthDate: Long
            // birth_date is read with no null check, so a NULL birth_date becomes 0L.
            _tmpBirthDate = _stmt.getLong(index = _columnIndexOfBirthDate)
            val _tmpGender: String?
            if (_stmt.isNull(index = _columnIndexOfGender)) {
              _tmpGender = null
            }
             else {
              _tmpGender = _stmt.getText(index = _columnIndexOfGender)
            }
            val _tmpPhotoUrl: String?
            if (_stmt.isNull(index = _columnIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null
            }
             else {
              _tmpPhotoUrl = _stmt.getText(index = _columnIndexOfPhotoUrl)
            }
            val _tmpCardNumber: String?
            if (_stmt.isNull(index = _columnIndexOfCardNumber)) {
              _tmpCardNumber = null
            }
             else {
              _tmpCardNumber = _stmt.getText(index = _columnIndexOfCardNumber)
            }
            val _tmpCardType: String?
            if (_stmt.isNull(index = _columnIndexOfCardType)) {
              _tmpCardType = null
            }
             else {
              _tmpCardType = _stmt.getText(index = _columnIndexOfCardType)
            }
            val _tmpBonuses: Double
            // bonuses is read as a Double with no null check. NULL becomes 0.0, and a stored
            // integer such as 5 reads as 5.0.
            _tmpBonuses = _stmt.getDouble(index = _columnIndexOfBonuses)
            val _tmpIsBlockOrdersPush: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(index = _columnIndexOfIsBlockOrdersPush).toInt()
            // The push-blocking flags are non-null. 0 gives false and any other value gives true;
            // a NULL reads as 0 and so as false.
            _tmpIsBlockOrdersPush = _tmp != 0
            val _tmpIsBlockAdvertPush: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(index = _columnIndexOfIsBlockAdvertPush).toInt()
            _tmpIsBlockAdvertPush = _tmp_1 != 0
            val _tmpMessage: String?
            if (_stmt.isNull(index = _columnIndexOfMessage)) {
              _tmpMessage = null
            }
             else {
              _tmpMessage = _stmt.getText(index = _columnIndexOfMessage)
            }
            val _tmpProfileType: String?
            if (_stmt.isNull(index = _columnIndexOfProfileType)) {
              _tmpProfileType = null
            }
             else {
              _tmpProfileType = _stmt.getText(index = _columnIndexOfProfileType)
            }
            val _tmpEmailConfirmed: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(index = _columnIndexOfEmailConfirmed)) {
              _tmp_2 = null
            }
             else {
              _tmp_2 = _stmt.getLong(index = _columnIndexOfEmailConfirmed).toInt()
            }
            // email_confirmed keeps three states: null when the column is NULL, false for 0, true
            // for anything else.
            _tmpEmailConfirmed = _tmp_2?.let {
                it != 0
            }
            // Fifteen positional arguments; their order must match Client's constructor.
            _result =
                Client(_tmpId,_tmpName,_tmpPhone!!,_tmpEmail,_tmpBirthDate,_tmpGender,_tmpPhotoUrl,_tmpCardNumber,_tmpCardType,_tmpBonuses,_tmpIsBlockOrdersPush,_tmpIsBlockAdvertPush,_tmpMessage,_tmpProfileType,_tmpEmailConfirmed)
          }
           else {
            _result = null
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      28 -> {
        p1 as SQLiteConnection
        // COUNT always returns one non-NULL row. The result is true when at least one client has a
        // NULL or empty card_number, and false otherwise. For example, 3 such rows give true and 0
        // give false.
        val _sql: String = "SELECT COUNT(*) FROM client WHERE card_number IS NULL or card_number = ''"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _result: Boolean?
          if (_stmt.step()) {
            val _tmp: Int?
            if (_stmt.isNull(index = 0)) {
              _tmp = null
            }
             else {
              _tmp = _stmt.getLong(index = 0).toInt()
            }
            _result = _tmp?.let {
                it != 0
            }
          }
           else {
            // COUNT always produces a row, so in practice this null path is not taken.
            _result = null
          }
          return _result
        }
         finally {
          _stmt.close()
        }
      }
      else -> {
        // Any id without its own branch lands here and runs the same client read as branch 27. An
        // unexpected id does not fail at the when; it fails at this cast only if p1 is not a
        // SQLiteConnection.
        p1 as SQLiteConnection
        val _sql: String = "SELECT * FROM client LIMIT 1"
        val _stmt: SQLiteStatement = p1.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
          val _columnIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birth_date")
          val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
          val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
          val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "card_number")
          val _columnIndexOfCardType: Int = getColumnIndexOrThrow(_stmt, "card_type")
          val _columnIndexOfBonuses: Int = getColumnIndexOrThrow(_stmt, "bonuses")
          val _columnIndexOfIsBlockOrdersPush: Int = getColumnIndexOrThrow(_stmt,
              "is_block_orders_push")
          val _columnIndexOfIsBlockAdvertPush: Int = getColumnIndexOrThrow(_stmt,
              "is_block_advert_push")
          val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
          val _columnIndexOfProfileType: Int = getColumnIndexOrThrow(_stmt, "profile_type")
          val _columnIndexOfEmailConfirmed: Int = getColumnIndexOrThrow(_stmt,
              "email_confirmed")
          val _result: Client?
          if (_stmt.step()) {
            val _tmpId: Long
            _tmpId = _stmt.getLong(index = _columnIndexOfId)
            val _tmpName: String?
            if (_stmt.isNull(index = _columnIndexOfName)) {
              _tmpName = null
            }
             else {
              _tmpName = _stmt.getText(index = _columnIndexOfName)
            }
            val _tmpPhone: String?
            if (_stmt.isNull(index = _columnIndexOfPhone)) {
              _tmpPhone = null
            }
             else {
              _tmpPhone = _stmt.getText(index = _columnIndexOfPhone)
            }
            val _tmpEmail: String?
            if (_stmt.isNull(index = _columnIndexOfEmail)) {
              _tmpEmail = null
            }
             else {
              _tmpEmail = _stmt.getText(index = _columnIndexOfEmail)
            }
            val _tmpBirthDate: Long
            _tmpBirthDate = _stmt.getLong(index = _columnIndexOfBirthDate)
            val _tmpGender: String?
            if (_stmt.isNull(index = _columnIndexOfGender)) {
              _tmpGender = null
            }
             else {
              _tmpGender = _stmt.getText(index = _columnIndexOfGender)
            }
            val _tmpPhotoUrl: String?
            if (_stmt.isNull(index = _columnIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null
            }
             else {
              _tmpPhotoUrl = _stmt.getText(index = _columnIndexOfPhotoUrl)
            }
            val _tmpCardNumber: String?
            if (_stmt.isNull(index = _columnIndexOfCardNumber)) {
              _tmpCardNumber = null
            }
             else {
              _tmpCardNumber = _stmt.getText(index = _columnIndexOfCardNumber)
            }
            val _tmpCardType: String?
            if (_stmt.isNull(index = _columnIndexOfCardType)) {
              _tmpCardType = null
            }
             else {
              _tmpCardType = _stmt.getText(index = _columnIndexOfCardType)
            }
            val _tmpBonuses: Double
            _tmpBonuses = _stmt.getDouble(index = _columnIndexOfBonuses)
            val _tmpIsBlockOrdersPush: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(index = _columnIndexOfIsBlockOrdersPush).toInt()
            _tmpIsBlockOrdersPush = _tmp != 0
            val _tmpIsBlockAdvertPush: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(index = _columnIndexOfIsBlockAdvertPush).toInt()
            _tmpIsBlockAdvertPush = _tmp_1 != 0
            val _tmpMessage: String?
            if (_stmt.isNull(index = _columnIndexOfMessage)) {
              _tmpMessage = null
            }
             else {
              _tmpMessage = _stmt.getText(index = _columnIndexOfMessage)
            }
            val _tmpProfileType: String?
            if (_stmt.isNull(index = _columnIndexOfProfileType)) {
              _tmpProfileType = null
            }
             else {
              _tmpProfileType = _stmt.getText(index = _columnIndexOfProfileType)
            }
            val _tmpEmailConfirmed: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(index = _columnIndexOfEmailConfirmed)) {
              _tmp_2 = null
            }
             else {
              _tmp_2 = _stmt.getLong(index = _columnIndexOfEmailConfirmed).toInt()
            }
            _tmpEmailConfirmed = _tmp_2?.let {
                it != 0
            }
            // Same mapping as branch 27: a NULL phone throws at !!, and every other nullable
            // column can pass through as null.
            _result =
                Client(_tmpId,_tmpName,_tmpPhone!!,_tmpEmail,_tmpBirthDate,_tmpGender,_tmpPhotoUrl,_tmpCardNumber,_tmpCardType,_tmpBonuses,_tmpIsBlockOrdersPush,_tmpIsBlockAdvertPush,_tmpMessage,_tmpProfileType,_tmpEmailConfirmed)
          }
           else {
            _result = null
          }
          return _result
        }
         finally {
          // Runs whether a row was found, none was found, or a read threw, so the statement is
          // always released.
          _stmt.close()
        }
      }
    }
  }
}
