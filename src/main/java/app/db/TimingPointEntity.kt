package app.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "tp_tbl",
    indices = [Index(value = ["timingEventId"])],
    foreignKeys = [ForeignKey(
        entity = TimingEventDBEntity::class,
        parentColumns = ["ownId"],
        childColumns = ["timingEventId"],
        onDelete = ForeignKey.CASCADE)])
/**
 * Deleting a TimingEventDBEntity cascades to its timing points through timingEventId. The index on that
 * column lets the cascade and the parent lookups avoid a full table scan.
 */
data class TimingPointDBEntity(
    @PrimaryKey(autoGenerate = true)val ownId: Long,
    val timingEventId: Long,
    val pointName : String,
    val timeStamp : String,
    val index: Int,
    val vpn: Boolean,
    val internet: Boolean,
    val connectionType: String?,
    val cellularProvider: String?,
    val foreground : Boolean,
    val internalIP : String?,
    val geoLatitude : String?,
    val geoLongitude : String?,
    val batteryLevel : String?,
    val freeRam : Long?,
    val freeHdd : Long?,
    val fps : String?,
    val properties: Map<String, Any>?
)
