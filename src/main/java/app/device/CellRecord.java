/*
 * Converts a platform CellInfo snapshot into an immutable record of one cell, independent of the
 * radio technology. The record holds the cell's identity (technology, cell ID, area code, operator
 * codes), the measurement time, the serving status, and the signal level and strength.
 * fromCellInfo first works out the wall-clock time of the measurement and the connection status.
 * It then tests each concrete CellInfo subclass in turn and builds the record with bit masks for
 * that technology, mapping the platform's Integer.MAX_VALUE or Long.MAX_VALUE "unavailable" values
 * to -1 or null. Signal strength in dBm is passed through clampDbm, and records compare equal on
 * technology, cell ID and area code alone.
 */
package app.device;

import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class CellRecord implements SerializableValue {

    /**
     * Access technology of the cell: GSM, LTE, CDMA, UMTS, NR or TD-SCDMA.
     */
    public final String technology;

    /**
     * Cell ID, -1 if unknown.
     * <br>For GSM, CDMA networks: 16 bit, 0 .. 65535.
     * <br>For LTE, UMTS, TD-SCDMA: 28 bit, 0 .. 268435455.
     * <br>For NR: 36 bit.
     */
    public final long cellId;

    /**
     * Location area code for GSM, UMTS, TD-SCDMA; tracking area code for LTE and NR;
     * network ID for CDMA. -1 if unknown.
     */
    public final int areaCode;

    /**
     * Mobile country code as text, or null when unknown; for CDMA, fromCellInfo stores the system
     * ID here instead.
     */
    public final String mcc;

    /**
     * Mobile network code as text, or null when unknown; fromCellInfo passes null for CDMA.
     */
    public final String mnc;

    /**
     * Timestamp in milliseconds, which represents the time the measurement was taken.
     */
    public final long timeMillis;

    /**
     * Set by fromCellInfo to Primary for a primary serving or registered cell, Secondary for a
     * secondary serving cell, and None otherwise.
     */
    public final ConnectionStatus connectionStatus;


    /*- SignalStrength -*/

    public final int signalLevel;

    /**
     * Signal strength in dBm.
     * <p>Lies in -150 .. -1, or is 0 if the reading was outside that range.
     */
    public final int signalDbm;

    // region POJO

    public CellRecord(String technology, long cellId, int areaCode,
                      String mcc, String mnc,
                      long timeMillis, ConnectionStatus connectionStatus,
                      int signalLevel, int signalDbm) {
        // Values are stored as given, with no range checks; the masking, the -1 and null markers
        // and the dBm clamping all happen in fromCellInfo.
        this.technology = technology;
        this.cellId = cellId;
        this.areaCode = areaCode;
        this.mcc = mcc;
        this.mnc = mnc;
        this.timeMillis = timeMillis;
        this.connectionStatus = connectionStatus;
        this.signalLevel = signalLevel;
        this.signalDbm = signalDbm;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        // Identity is technology, cellId and areaCode only, so two readings of the same cell at
        // different times or signal strengths are equal; technology must be non-null for this
        // comparison.
        return o != null
                && getClass() == o.getClass()
                && (cellId == ((CellRecord) o).cellId)
                && (areaCode == ((CellRecord) o).areaCode)
                && (technology.equals(((CellRecord) o).technology));
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the three fields that equals compares, so equal records always get equal
        // hash codes.
        return Objects.hash(technology, cellId, areaCode);
    }
    // endregion


    /**
     * Ensure that the RSSI reading is in range of [-150, -1].
     *
     * @param value a raw reading
     * @return 0 if value outside the range, value otherwise
     */
    public static int clampDbm(final int value) {
        // Example: -85 stays -85, while -160 and 0 both fall outside the range and become 0, so 0
        // also means "no valid reading".
        return value >= -150 && value <= -1 ? value : 0;
    }

    /**
     * Returns null when info matches none of the handled subclasses; a null cell identity raises
     * NullPointerException through requireNonNull.
     */
    public static CellRecord fromCellInfo(CellInfo info,
                                          long nowMillis, long wallTimeMillis) {
        // getTimeStamp is in nanoseconds since boot, so nowMillis must come from that same
        // boot-time clock for the difference to be the reading's age; for example, nowMillis
        // 10,000 and a timestamp of 7,000,000,000 ns give an age of 3,000 ms.
        final var elapsedMillis = nowMillis - TimeUnit.NANOSECONDS.toMillis(info.getTimeStamp());
        // The age is subtracted from the caller's wall-clock time: with wallTimeMillis 1,000,000
        // and an age of 3,000, timeMillis is 997,000.
        final var timeMillis = wallTimeMillis - elapsedMillis;

        var connectionStatus = ConnectionStatus.None;
        // getCellConnectionStatus exists only from API 28; on older releases, isRegistered alone
        // decides, and it can only yield Primary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            switch (info.getCellConnectionStatus()) {
                case CellInfo.CONNECTION_PRIMARY_SERVING:
                    connectionStatus = ConnectionStatus.Primary;
                    break;
                case CellInfo.CONNECTION_SECONDARY_SERVING:
                    connectionStatus = ConnectionStatus.Secondary;
                    break;
                default:
                    // A status other than primary or secondary serving still counts as Primary
                    // when the platform marks the cell as registered.
                    if (info.isRegistered()) {
                        connectionStatus = ConnectionStatus.Primary;
                    }
            }
        } else {
            if (info.isRegistered()) {
                connectionStatus = ConnectionStatus.Primary;
            }
        }

        if (info instanceof CellInfoGsm) {
            final var gsm = (CellInfoGsm) info;
            final var identity = gsm.getCellIdentity();

            final int cid = Objects.requireNonNull(identity).getCid();
            // Integer.MAX_VALUE is the platform's "unavailable" value and becomes -1; otherwise
            // only the low 16 bits are kept, so 0x12345 becomes 0x2345.
            final int cellId = cid == Integer.MAX_VALUE ? -1 : 0xFFFF & cid;

            final String mcc;
            final String mnc;
            // From API 28 the codes are read as strings; earlier, the int getters are used,
            // Integer.MAX_VALUE turns into null, and leading zeros are lost, so an MNC of 01
            // becomes "1".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mcc = identity.getMccString();
                mnc = identity.getMncString();
            } else {
                int value = identity.getMcc();
                mcc = value != Integer.MAX_VALUE ? String.valueOf((Integer) value) : null;

                value = identity.getMnc();
                mnc = value != Integer.MAX_VALUE ? String.valueOf((Integer) value) : null;
            }

            final int lac = identity.getLac();
            // The location area code is cut to 16 bits like the cell ID, and an unknown value
            // becomes -1.
            final int areaCode = lac == Integer.MAX_VALUE ? -1 : 0xFFFF & lac;

            CellSignalStrengthGsm signal = gsm.getCellSignalStrength();

            // The dBm value is clamped, while the level is passed through unchanged.
            return new CellRecord(
                    "GSM", cellId, areaCode, mcc, mnc,
                    timeMillis, connectionStatus,
                    signal.getLevel(), clampDbm(signal.getDbm()));
        } else if (info instanceof CellInfoLte) {
            final var lte = (CellInfoLte) info;
            final var identity = lte.getCellIdentity();

            final int ci = Objects.requireNonNull(identity).getCi();
            // LTE cell identities keep 28 bits, so values up to 268435455 pass the mask intact.
            final int cellId = ci == Integer.MAX_VALUE ? -1 : 0x0FFFFFFF & ci;

            final String mcc;
            final String mnc;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mcc = identity.getMccString();
                mnc = identity.getMncString();
            } else {
                int value = identity.getMcc();
                mcc = value != Integer.MAX_VALUE ? String.valueOf((Integer) value) : null;

                value = identity.getMnc();
                mnc = value != Integer.MAX_VALUE ? String.valueOf((Integer) value) : null;
            }

            final int tac = identity.getTac();
            // The tracking area code is cut to 16 bits.
            final int areaCode = tac == Integer.MAX_VALUE ? -1 : 0xFFFF & tac;

            final CellSignalStrengthLte signal = lte.getCellSignalStrength();
            return new CellRecord(
                    "LTE", cellId, areaCode, mcc, mnc,
                    timeMillis, connectionStatus,
                    signal.getLevel(), clampDbm(signal.getDbm()));
        } else if (info instanceof CellInfoCdma) {
            final var cdma = (CellInfoCdma) info;
            final var identity = cdma.getCellIdentity();

            // The base station ID, masked to 16 bits, fills cellId for CDMA.
            final int bsid = Objects.requireNonNull(identity).getBasestationId();
            final int cellId = bsid == Integer.MAX_VALUE ? -1 : 0xFFFF & bsid;

            final int networkId = identity.getNetworkId();
            // The CDMA network ID fills areaCode.
            final int nid = networkId == Integer.MAX_VALUE ? -1 : 0xFFFF & networkId;

            final int systemId = identity.getSystemId();
            // The system ID goes into the mcc slot as text, and mnc is left null.
            final String sid = systemId == Integer.MAX_VALUE ? null : String.valueOf((Integer) systemId);

            final CellSignalStrengthCdma signal = cdma.getCellSignalStrength();
            return new CellRecord(
                    "CDMA", cellId, nid, sid, null,
                    timeMillis, connectionStatus,
                    signal.getLevel(), clampDbm(signal.getDbm()));
        } else if (info instanceof CellInfoWcdma) {
            final var wcdma = (CellInfoWcdma) info;
            final var identity = wcdma.getCellIdentity();

            final int cid = Objects.requireNonNull(identity).getCid();
            // UMTS cell IDs keep 28 bits, and the record's technology is labelled "UMTS".
            final int cellId = cid == Integer.MAX_VALUE ? -1 : 0x0FFFFFFF & cid;

            final String mcc;
            final String mnc;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mcc = identity.getMccString();
                mnc = identity.getMncString();
            } else {
                int value = identity.getMcc();
                mcc = value != Integer.MAX_VALUE ? String.valueOf((Integer) value) : null;

                value = identity.getMnc();
                mnc = value != Integer.MAX_VALUE ? String.valueOf((Integer) value) : null;
            }

            final int lac = identity.getLac();
            final int areaCode = lac == Integer.MAX_VALUE ? -1 : 0xFFFF & lac;

            final CellSignalStrengthWcdma signalStrength = wcdma.getCellSignalStrength();

            return new CellRecord(
                    "UMTS", cellId, areaCode, mcc, mnc,
                    timeMillis, connectionStatus,
                    signalStrength.getLevel(), clampDbm(signalStrength.getDbm()));
        }

        // CellInfoNr and CellInfoTdscdma are tested only on API 29 and later; anything still
        // unmatched falls through to the final null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (info instanceof CellInfoNr) {
                final var nr = (CellInfoNr) info;
                // getCellIdentity returns the general CellIdentity type here, so it is cast to
                // reach getNci and getTac.
                final var identity = (CellIdentityNr) nr.getCellIdentity();

                final long nci = Objects.requireNonNull(identity).getNci();
                // NR uses a long ID: Long.MAX_VALUE becomes -1L, and the mask keeps 36 bits, up to
                // 68719476735.
                final long cellId = nci == Long.MAX_VALUE ? -1L : 0xFFFFFFFFFL & nci;

                final String mcc = identity.getMccString();
                final String mnc = identity.getMncString();

                final int tac = identity.getTac();
                // The NR tracking area code keeps 24 bits, wider than the 16 kept for LTE.
                final int areaCode = tac == Integer.MAX_VALUE ? -1 : 0xFFFFFF & tac;

                final CellSignalStrength signal = nr.getCellSignalStrength();
                return new CellRecord(
                        "NR", cellId, areaCode, mcc, mnc,
                        timeMillis, connectionStatus,
                        signal.getLevel(), clampDbm(signal.getDbm()));
            } else if (info instanceof CellInfoTdscdma) {
                final var tdscdma = (CellInfoTdscdma) info;
                final var identity = tdscdma.getCellIdentity();

                final int cid = Objects.requireNonNull(identity).getCid();
                final int cellId = cid == Integer.MAX_VALUE ? -1 : 0x0FFFFFFF & cid;

                // API 29 or later is certain inside this block, so the string getters are used
                // with no fallback.
                final String mcc = identity.getMccString();
                final String mnc = identity.getMncString();

                final int lac = identity.getLac();
                final int areaCode = lac == Integer.MAX_VALUE ? -1 : 0xFFFF & lac;

                final CellSignalStrength signal = tdscdma.getCellSignalStrength();
                return new CellRecord(
                        "TD-SCDMA", cellId, areaCode, mcc, mnc,
                        timeMillis, connectionStatus,
                        signal.getLevel(), clampDbm(signal.getDbm()));
            }
        }

        // Unknown technology kind
        return null;
    }
}
