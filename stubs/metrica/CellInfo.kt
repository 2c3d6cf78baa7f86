/*
 * Stand-ins for the AppMetrica (Yandex Metrica) internals behind its public CellularNetworkInfo:
 * the cell info listener and the cell description it receives, and the info string the listener
 * fills (the library keeps them package-private or private).
 */
package metrica

class CellDescription(
    private val cellId: Int?,
    private val lac: Int?,
    private val countryCode: Int?,
    private val operatorId: Int?,
    private val networkType: String?,
    private val operatorName: String?,
    private val signalStrength: Int?
) {
    fun b(): Int? = cellId
    fun e(): Int? = lac
    fun k(): Int? = countryCode
    fun l(): Int? = operatorId
    fun m(): String? = networkType
    fun n(): String? = operatorName
    fun p(): Int? = signalStrength
}

class CellInfoSource(private val cell: CellDescription?) {
    fun b(): CellDescription? = cell
}

interface CellInfoListener {
    fun a(zj: CellInfoSource)
}

class CellularNetworkInfo {
    @JvmField var a: String = ""
}
