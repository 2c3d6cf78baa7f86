/*
 * Carries a Spasibo on/off flag and a bonus count that may be absent.
 */
package app.payment

data class BonusesInfo(
    val isSpasiboEnabled: Boolean,
    val count: Int?
)
