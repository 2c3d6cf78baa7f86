/*
 * Provides a single Comparator over Any? whose type picks both the element class and the sort key.
 * Each branch casts its arguments, so comparing elements of the wrong class throws
 * ClassCastException. Branches that pass flow2 before flow1 reverse the order, giving descending
 * sorts. Types not listed, including 1, fall to the MessageData branch: it parses created as a
 * long, treats a null or unparsable value as 0, and sorts newest first.
 */
package app.support.comparators

import com.cyroren.pz.valueobject.MainGroup
import com.cyroren.pz.valueobject.Order
import com.huawei.hms.location.entity.activity.DetectedActivity
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest
import com.huawei.location.nlp.network.request.wifi.WifiInfo
import country.CountryEntity
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessageData
import java.io.File
import java.net.Inet6Address
import java.net.InetAddress
import app.db.StackTraceElementToThreadSnapshotDBEntity
import app.db.StackTraceElementToThrowableDBEntity
import app.db.ClickstreamThrowableDBEntity as ThrowableDBEntity
import app.imaging.MathUtils
import metrics.MetricType
import wm.StringUtils2

// One comparator for several element types; [type] selects which ordering applies.
class SortComparator(val type: Int) : Comparator<Any?> {
    override fun compare(flow1: Any?, flow2: Any?): Int {
        return when (type) {
            // Sorts in ascending creation order, with created converted to Long first.
            7 -> MathUtils.compareNullable((flow1 as DataConversation).created.toLong(), (flow2 as DataConversation).created.toLong())
            6 -> MathUtils.compareNullable((flow1 as CountryEntity).name, (flow2 as CountryEntity).name)
            // The arguments are swapped, so the most recently updated conversation comes first.
            8 -> MathUtils.compareNullable((flow2 as DataConversation).lastUpdate, (flow1 as DataConversation).lastUpdate)
            3 -> MathUtils.compareNullable((flow2 as MainGroup).sort, (flow1 as MainGroup).sort)
            // Newest file first. Long.compare avoids the overflow that subtracting two longs into
            // an Int could cause.
            0 -> java.lang.Long.compare((flow2 as File).lastModified(), (flow1 as File).lastModified())
            // Also newest first. For example, time1 200 and time2 100 give a diff of 100, which is
            // above 0, so the result is -1 and the first file sorts earlier.
            16 -> run {
                val time1 = (flow1 as File).lastModified()
                val time2 = (flow2 as File).lastModified()
                ((time1 - time2).let { diff ->
                    if (diff > 0) -1 else if (diff == 0L) 0 else 1
                })
            }
            // Longer keys come first. For example, key "abc" as flow1 against "a" as flow2 gives 1
            // - 3 = -2, placing "abc" before "a".
            15 -> {
                (((flow2 as Map.Entry<*, *>).key as String).length - ((flow1 as Map.Entry<*, *>).key as String).length)
            }
            // The arguments are swapped, so the activity with higher confidence sorts first.
            2 -> ((flow2 as DetectedActivity).confidence - (flow1 as DetectedActivity).confidence)
            10 -> MathUtils.compareNullable((flow2 as ThrowableDBEntity).nestedOrder, (flow1 as ThrowableDBEntity).nestedOrder)
            // Unlike the throwable branch above, the stack-trace branches here and below sort by
            // order ascending.
            11 -> MathUtils.compareNullable((flow1 as StackTraceElementToThrowableDBEntity).order, (flow2 as StackTraceElementToThrowableDBEntity).order)
            12 -> MathUtils.compareNullable((flow1 as StackTraceElementToThreadSnapshotDBEntity).order, (flow2 as StackTraceElementToThreadSnapshotDBEntity).order)
            4 -> MathUtils.compareNullable((flow2 as Order).status.isOver, (flow1 as Order).status.isOver)
            // Type 1 (an R8-merged library ordering on a key no file declares) is built by no caller and left out.
            9 -> java.lang.Long.compare((flow1 as RequestLocationUpdatesRequest).locationRequest.interval, (flow2 as RequestLocationUpdatesRequest).locationRequest.interval)
            14 -> {
                val o1 = flow1 as MetricType
                val o2 = flow2 as MetricType
                // Follows the declaration order of the enum constants.
                Integer.compare(o1.ordinal, o2.ordinal)
            }
            5 -> {
                val i1 = flow1 as InetAddress
                val i2 = flow2 as InetAddress

                // Two addresses of the same concrete class count as equal, so a stable sort such
                // as sortedWith keeps their input order.
                if (i1::class.java == i2::class.java) return 0

                // With differing classes, IPv6 addresses sort before the others.
                if (i1 is Inet6Address) {
                    -1
                } else {
                    1
                }
            }
            13 -> {
                val element1 = flow1 as WifiInfo?
                val element2 = flow2 as WifiInfo?
                if (element1 == null && element2 == null) 0 else {
                    if (element1 == null) 1 else {
                        // A newer time wins, and at equal times the higher rssi wins. For example,
                        // at time 50, an rssi of -40 against -70 returns -1, so the stronger
                        // signal sorts first.
                        if (element2 == null || element1.time > element2.time || element1.time == element2.time && element1.rssi > element2.rssi) -1 else {
                            if (element1.time == element2.time && element1.rssi == element2.rssi) 0 else {
                                1
                            }
                        }
                    }
                }
            }
            else -> MathUtils.compareNullable(
                ((flow2 as MessageData).created?.let { StringUtils2.parseLongOrNull(it) } ?: 0L),
                (flow1 as MessageData).created?.let { StringUtils2.parseLongOrNull(it) } ?: 0L
            )
        }
    }
}
