package dates

import java.text.DateFormatSymbols
import java.util.Locale

/**
 * The Russian month and day names the order dates are written with ("dd MMMM yyyy г."). [kind]
 * tells the callers apart; the orders list builds kind 2.
 */
class DateSymbols(val kind: Int) : DateFormatSymbols(Locale("ru"))
