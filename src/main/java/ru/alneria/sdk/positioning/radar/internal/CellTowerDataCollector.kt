/*
 * Reads the telephony manager's list of visible cells and turns each LTE, GSM, WCDMA, CDMA or
 * (from Android Q) NR entry into a CellTower. Entries whose cell ID is the platform's unavailable
 * marker are dropped, and unavailable area codes or timing advance become null. collect() then
 * wraps the surviving towers in a MobileNetwork, with MCC and MNC parsed from the operator string.
 * The permission check always passes, so collect() returns null only when allCellInfo is null.
 */
package ru.alneria.sdk.positioning.radar.internal

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.telephony.CellIdentityNr
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi

internal class CellTowerDataCollector(
    private val context: Context,
    private val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
) : DataCollector<MobileNetwork> {

    /**
     * The cast narrows the generic cell identity so that the NR-only nci and tac fields can be
     * read.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun createNrCellTower(nr: CellInfoNr): CellTower? {
        val nrId = nr.cellIdentity as CellIdentityNr
        val strength = nr.cellSignalStrength
        val dbm = strength.dbm.toDouble()
        val nci = nrId.nci
        // Long.MAX_VALUE is the platform's unavailable value for the 64-bit NR cell ID; returning
        // null lets mapNotNull in collect() drop the cell.
        if (nci == Long.MAX_VALUE) return null
        val cid = nci
        // timestampMillis exists only from API R. Older devices get the current elapsedRealtime
        // instead, which uses the same since-boot time base.
        val timestamp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            nr.timestampMillis.toInt()
        } else {
            SystemClock.elapsedRealtime().toInt()
        }
        // The NR tracking area code goes into the locationAreaCode field.
        val lac = nrId.tac.let { if (it == Int.MAX_VALUE) null else it }
        // The fifth positional argument fills ageMs with the current elapsedRealtime reading. NR
        // towers carry no timing advance.
        return CellTower(
            cid,
            dbm,
            timestamp,
            lac,
            SystemClock.elapsedRealtime(),
            networkType = "NR"
        )
    }

    private fun createLteCellTower(lte: CellInfoLte): CellTower? {
        val identity = lte.cellIdentity
        val strength = lte.cellSignalStrength
        val dbm = strength.dbm.toDouble()
        val cid = identity.ci
        // Int.MAX_VALUE marks an unavailable LTE cell identity, so the cell is skipped.
        if (cid == Int.MAX_VALUE) return null
        val timestamp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            lte.timestampMillis.toInt()
        } else {
            SystemClock.elapsedRealtime().toInt()
        }
        val lac = identity.tac.let { if (it == Int.MAX_VALUE) null else it }
        // LTE is the only radio type here that records a timing advance.
        val timingAdvance = strength.timingAdvance.let { if (it == Int.MAX_VALUE) null else it }
        return CellTower(
            cid.toLong(),
            dbm,
            timestamp,
            lac,
            SystemClock.elapsedRealtime(),
            timingAdvance,
            "LTE"
        )
    }

    private fun createGsmCellTower(gsm: CellInfoGsm): CellTower? {
        val identity = gsm.cellIdentity
        val strength = gsm.cellSignalStrength
        val dbm = strength.dbm.toDouble()
        val cid = identity.cid
        if (cid == Int.MAX_VALUE) return null
        val timestamp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            gsm.timestampMillis.toInt()
        } else {
            SystemClock.elapsedRealtime().toInt()
        }
        // An unavailable GSM location area code is stored as null, but the tower is kept.
        val lac = identity.lac.let { if (it == Int.MAX_VALUE) null else it }
        return CellTower(cid.toLong(), dbm, timestamp, lac, SystemClock.elapsedRealtime(), networkType = "GSM")
    }

    private fun createWcdmaCellTower(wcdma: CellInfoWcdma): CellTower? {
        val identity = wcdma.cellIdentity
        val strength = wcdma.cellSignalStrength
        val dbm = strength.dbm.toDouble()
        val cid = identity.cid
        if (cid == Int.MAX_VALUE) return null
        val timestamp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wcdma.timestampMillis.toInt()
        } else {
            SystemClock.elapsedRealtime().toInt()
        }
        val lac = identity.lac.let { if (it == Int.MAX_VALUE) null else it }
        return CellTower(cid.toLong(), dbm, timestamp, lac, SystemClock.elapsedRealtime(), networkType = "WCDMA")
    }

    private fun createCdmaCellTower(cdma: CellInfoCdma): CellTower? {
        val identity = cdma.cellIdentity
        val strength = cdma.cellSignalStrength
        val dbm = strength.dbm.toDouble()
        // CDMA has no cell ID, so the base station ID serves as one.
        val cid = identity.basestationId
        if (cid == Int.MAX_VALUE) return null
        val timestamp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cdma.timestampMillis.toInt()
        } else {
            SystemClock.elapsedRealtime().toInt()
        }
        // The CDMA network ID takes the place of the area code.
        val lac = identity.networkId.let { if (it == Int.MAX_VALUE) null else it }
        return CellTower(cid.toLong(), dbm, timestamp, lac, SystemClock.elapsedRealtime(), networkType = "CDMA")
    }

    /**
     * Always true, so the guard at the start of collect() never returns early.
     */
    override fun hasPermissions(): Boolean {
        return true
    }

    override fun requiredPermissions(): List<String> {
        return emptyList()
    }

    @Suppress("DEPRECATION")
    override fun collect(): MobileNetwork? {
        // A null allCellInfo makes the whole result null, while an empty list still yields a
        // MobileNetwork with no towers.
        if (!hasPermissions()) return null
        return telephonyManager.allCellInfo?.mapNotNull {
            // The two branches differ only in handling NR, whose classes need API Q; any other
            // cell type maps to null and is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                when (it) {
                    is CellInfoLte -> createLteCellTower(it)
                    is CellInfoGsm -> createGsmCellTower(it)
                    is CellInfoWcdma -> createWcdmaCellTower(it)
                    is CellInfoCdma -> createCdmaCellTower(it)
                    is CellInfoNr -> createNrCellTower(it)
                    else -> null
                }
            } else {
                when (it) {
                    is CellInfoLte -> createLteCellTower(it)
                    is CellInfoGsm -> createGsmCellTower(it)
                    is CellInfoWcdma -> createWcdmaCellTower(it)
                    is CellInfoCdma -> createCdmaCellTower(it)
                    else -> null
                }
            }
        }?.let {
            // Operator code: first three digits are the MCC, the rest is the MNC
            val mcc = telephonyManager.networkOperator?.safeSubstring(0, 3)?.toIntOrNull()
            // Arguments are passed as towers, MNC, then MCC. For example, "25001" gives MCC 250
            // and MNC 1, with the leading zero lost. An empty or short operator string makes
            // safeSubstring return "", and toIntOrNull then yields null.
            MobileNetwork(
                it,
                telephonyManager.networkOperator?.safeSubstring(3)?.toIntOrNull(),
                mcc
            )
        }
    }
}
