/*
 * Formats a Long count of hundredths as text with a comma before the last two digits and spaces
 * between thousand groups. It then passes that text and a currency string into a string resource
 * pattern.
 */
package app.payment

import spay.sdk.R

object AmountFormatter {
	fun unboxOrZero(value: Int?): Int {
		return if (value == null) {
			0
		} else value
	}

	fun formatAmount(l: Long): String {
		var valueOf: String
		if (l == 0L) {
			return "0"
		}
		val negative = l < 0
		val digits = l.toString().removePrefix("-")
		val sb: StringBuilder
		// The sign is removed first and put back at the end. So 5 gives "0,05", 12 gives "0,12",
		// 100 gives "1,00" trimmed to "1", and -5 gives "-0,05".
		val reducedSumMinus500 = if (digits.length == 2) {
			"0," + digits
		} else {
			if (digits.length > 2) {
				sb = StringBuilder(digits)
				sb.insert(digits.length - 2, ",")
				// Thousands separators, inserted from right to left.
				if (sb.length > 6) {
					var i = sb.length - 6
					// For "12345678,90", i starts at 5 and last is 2, so spaces go in at 5 and
					// then 2, giving "12 345 678,90".
					val last = (i downTo 1 step 3).last
					if (last <= i) {
						while (true) {
							sb.insert(i, ' ')
							if (i == last) {
								break
							}
							i -= 3
						}
					}
				}
				valueOf = sb.toString()
				valueOf.removeSuffix(",00")
			} else {
				val stringBuilder = StringBuilder("0,0")
				stringBuilder.append(digits)
				stringBuilder.toString()
			}
		}
		return if (negative) "-$reducedSumMinus500" else reducedSumMinus500
	}

	fun formatWithCurrency(l: Long, s: String): ResourceText {
		return ResourceText(R.string.spay_currency_pattern, listOf(*arrayOf<Any>(
			formatAmount(l), s)))
	}
}

/** The amount, given in hundredths, as AmountFormatter.formatAmount writes it. */
val Long.formatAmount: String
    get() = AmountFormatter.formatAmount(this)
