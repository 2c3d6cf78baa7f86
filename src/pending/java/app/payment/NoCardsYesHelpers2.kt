/*
 * A helpers screen state holding only a list of banner data, with no element type fixed.
 */
package app.payment

import java.util.ArrayList

data class NoCardsYesHelpers(
    val bannerData: ArrayList<*>,
) : HelpersScreenState()
