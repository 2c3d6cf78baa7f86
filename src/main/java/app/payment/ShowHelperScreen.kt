/*
 * Event asking for the helper screen in a given HelperScreenMode; equality and hash depend only on
 * that mode.
 */
package app.payment

data class ShowHelperScreen(val helperScreenMode: HelperScreenMode): SealedEvent() {
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ShowHelperScreen) return false

		if (helperScreenMode != other.helperScreenMode) return false

		return true
	}

	override fun hashCode(): Int {
		return helperScreenMode.hashCode()
	}
}
